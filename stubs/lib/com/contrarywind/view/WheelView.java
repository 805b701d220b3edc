// Replacement of Android-PickerView 4.x's API (com.contrarywind.view.WheelView) used by this app: a touch-scrolled picker wheel.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/** Shows the items' toString() with the selected one centred; drag, fling or tap selects. */
public class WheelView extends View {

    private static final int VISIBLE = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private ArrayWheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int initPosition;
    // Fractional index of the item at the centre line.
    private float position;
    private float downY, lastY;
    private VelocityTracker velocity;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** The wheel starts at the item given by the last setCurrentItem (0 if none), also after a new adapter. */
    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        if (animator != null) animator.cancel();
        position = Math.max(0, Math.min(initPosition, adapter.getItemsCount() - 1));
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        position = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With no adapter this stub returns the last setCurrentItem value, whereas the library
        // returns 0.
        return count == 0 ? initPosition : mod(Math.round(position), count);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private static int mod(int i, int n) {
        return ((i % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        int first = (int) Math.floor(position) - VISIBLE / 2 - 1;
        for (int k = first; k <= first + VISIBLE + 2; k++) {
            if (!cyclic && (k < 0 || k >= count)) continue;
            float y = centerY + (k - position) * itemHeight;
            boolean center = Math.abs(k - position) < 0.5f;
            paint.setColor(center ? 0xFF2A2A2A : 0xFFA8A8A8);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(adapter.getItem(mod(k, count))), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getY() - lastY) / itemHeight;
                if (!cyclic) position = Math.max(0, Math.min(position, count - 1));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float target;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap moves the tapped item to the centre.
                    target = Math.round(position + (event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    target = Math.round(position - velocity.getYVelocity() * 0.25f / itemHeight);
                }
                if (!cyclic) target = Math.max(0, Math.min(target, count - 1));
                velocity.recycle();
                velocity = null;
                settle(target);
                break;
        }
        return true;
    }

    private void settle(final float target) {
        animator = ValueAnimator.ofFloat(position, target).setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                position = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (cancelled) return;
                position = mod((int) target, adapter.getItemsCount());
                invalidate();
                if (listener != null) listener.onItemSelected((int) position);
            }
        });
        animator.start();
    }
}
