package com.calrenor.realrewards.Wheel;

/** One slot of the wheel: its label and fill colour. */
public class LuckyItem {
    public String topText;
    public int color;
}
