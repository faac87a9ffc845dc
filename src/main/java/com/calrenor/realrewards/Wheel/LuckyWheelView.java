package com.calrenor.realrewards.Wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of coloured slices with a fixed pointer at the top. Slice 0 is centred under the pointer
 * at angle 0; the wheel turns clockwise by {@code angle} degrees.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 3;
    private boolean touchEnabled = true;
    private float angle, touchAngle;
    private ValueAnimator animator;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        edge.setStyle(Paint.Style.STROKE);
        edge.setColor(Color.DKGRAY);
        edge.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setFakeBoldText(true);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns {@code round} full turns and stops with slice {@code index} under the pointer. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (items.isEmpty() || (animator != null && animator.isRunning())) return;
        float sweep = 360f / items.size();
        angle = (angle % 360 + 360) % 360;
        // slice i is centred under the pointer when angle + i * sweep is a multiple of 360
        float end = round * 360f + ((360 - index * sweep) % 360 + 360) % 360;
        while (end < angle) end += 360;
        animator = ValueAnimator.ofFloat(angle, end);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (listener != null) listener.LuckyRoundItemSelected(index);
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !isEnabled() || (animator != null && animator.isRunning())) {
            return super.onTouchEvent(event);
        }
        float a = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            angle += a - touchAngle;
            invalidate();
        }
        touchAngle = a;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        if (n == 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
        float sweep = 360f / n;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < n; i++) {
            LuckyItem item = items.get(i);
            float start = -90 - sweep / 2 + i * sweep;
            fill.setColor(item.color);
            canvas.drawArc(oval, start, sweep, true, fill);
            canvas.drawArc(oval, start, sweep, true, edge);
            int c = item.color;
            double luminance = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255;
            text.setColor(luminance > 0.55 ? Color.BLACK : Color.WHITE);
            text.setTextSize(r * 0.12f);
            float maxWidth = (float) (Math.toRadians(sweep) * r * 0.75f);
            float width = text.measureText(item.topText);
            if (width > maxWidth) text.setTextSize(r * 0.12f * maxWidth / width);
            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            canvas.drawText(item.topText, cx, cy - r * 0.75f, text);
            canvas.restore();
        }
        canvas.restore();
        float p = r * 0.12f;
        pointer.reset();
        pointer.moveTo(cx - p / 2, cy - r - p * 0.4f);
        pointer.lineTo(cx + p / 2, cy - r - p * 0.4f);
        pointer.lineTo(cx, cy - r + p * 0.6f);
        pointer.close();
        fill.setColor(Color.RED);
        canvas.drawPath(pointer, fill);
        canvas.drawPath(pointer, edge);
    }
}
