/*
 * Shows a static screen by inflating the activity_informative layout when the activity is created;
 * it keeps no state and handles no input.
 */
package com.calrenor.realrewards.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calrenor.realrewards.R;

public class InformativeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informative);
    }
}
