// Stand-in for the third-party drawer behaviour library's layout, which can't be had here.
// While a drawer slides open, the content view is scaled, rounded and raised in proportion to the offset.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

public class AdvanceDrawerLayout extends DrawerLayout {

    /** Per gravity as given (START, END, LEFT, RIGHT): scale, corner radius (dp), elevation (dp). */
    private final HashMap<Integer, float[]> settings = new HashMap<>();
    private float radius;

    public AdvanceDrawerLayout(Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                slide(drawerView, slideOffset);
            }
        });
    }

    public void setViewScale(int gravity, float scale) {
        setting(gravity)[0] = scale;
    }

    public void setRadius(int gravity, float radiusDp) {
        setting(gravity)[1] = radiusDp;
    }

    public void setViewElevation(int gravity, float elevationDp) {
        setting(gravity)[2] = elevationDp;
    }

    private float[] setting(int gravity) {
        float[] s = settings.get(gravity);
        if (s == null) settings.put(gravity, s = new float[]{1f, 0f, 0f});
        return s;
    }

    private int side(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private void slide(View drawerView, float offset) {
        int side = side(((LayoutParams) drawerView.getLayoutParams()).gravity);
        float[] s = null;
        for (Integer g : settings.keySet()) if (side(g) == side) s = settings.get(g);
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(((LayoutParams) child.getLayoutParams()).gravity) == 0) content = child;
        }
        if (s == null || content == null) return;
        float density = getResources().getDisplayMetrics().density;
        float scale = 1f - (1f - s[0]) * offset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        radius = s[1] * density * offset;
        if (content.getOutlineProvider() != rounded) content.setOutlineProvider(rounded);
        content.setClipToOutline(radius > 0);
        content.invalidateOutline();
        content.setElevation(s[2] * density * offset);
    }

    private final ViewOutlineProvider rounded = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    };
}
