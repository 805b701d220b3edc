// Replacement of GcsSloop's ArcSeekBar API used by this app: an arc slider, styled by com.gcssloop.arcseekbar.R attrs.
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gcssloop.arcseekbar.R;

public class ArcSeekBar extends View {
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mArcWidth, mOpenAngle, mRotateAngle, mThumbRadius, mDefaultEdge;
    private final int mBackgroundColor, mFrontColor;
    private int mMinValue, mMaxValue, mProgress;
    private float mCenterX, mCenterY, mRadius;
    private boolean mTracking;
    private OnProgressChangeListener mListener;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mDefaultEdge = 260 * d;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar);
        mArcWidth = ta.getDimension(R.styleable.ArcSeekBar_arc_width, 40 * d);
        mOpenAngle = ta.getFloat(R.styleable.ArcSeekBar_arc_open_angle, 120);   // gap of the arc, degrees
        mRotateAngle = ta.getFloat(R.styleable.ArcSeekBar_arc_rotate_angle, 90); // gap centre, 90 = bottom
        mMinValue = ta.getInt(R.styleable.ArcSeekBar_arc_min, 0);
        mMaxValue = ta.getInt(R.styleable.ArcSeekBar_arc_max, 100);
        mProgress = clamp(ta.getInt(R.styleable.ArcSeekBar_arc_progress, mMinValue));
        mBackgroundColor = ta.getColor(R.styleable.ArcSeekBar_arc_progress_background, 0xFFE5E5E5);
        mFrontColor = ta.getColor(R.styleable.ArcSeekBar_arc_progress_front, 0xFF4FC3F7);
        mThumbRadius = ta.getDimension(R.styleable.ArcSeekBar_arc_thumb_radius, 15 * d);
        mThumbPaint.setColor(ta.getColor(R.styleable.ArcSeekBar_arc_thumb_color, Color.WHITE));
        mThumbPaint.setStrokeWidth(ta.getDimension(R.styleable.ArcSeekBar_arc_thumb_width, 2 * d));
        // arc_thumb_mode: 0 STROKE, 1 FILL, 2 FILL_STROKE
        mThumbPaint.setStyle(ta.getInt(R.styleable.ArcSeekBar_arc_thumb_mode, 0) == 0 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
        float shadow = ta.getDimension(R.styleable.ArcSeekBar_arc_thumb_shadow_radius, 0);
        if (shadow > 0) mThumbPaint.setShadowLayer(shadow, 0, 0, ta.getColor(R.styleable.ArcSeekBar_arc_thumb_shadow_color, Color.GRAY));
        ta.recycle();
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(mArcWidth);
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(ArcSeekBar seekBar, int progress, boolean isUser);

        void onStartTrackingTouch(ArcSeekBar seekBar);

        void onStopTrackingTouch(ArcSeekBar seekBar);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    public void setMaxValue(int max) {
        mMaxValue = max;
        mProgress = clamp(mProgress);
        invalidate();
    }

    public void setMinValue(int min) {
        mMinValue = min;
        mProgress = clamp(mProgress);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    /** Like the library, a progress set from code is reported too, with isUser false. */
    public void setProgress(int progress) {
        mProgress = clamp(progress);
        invalidate();
        if (mListener != null) mListener.onProgressChanged(this, mProgress, false);
    }

    private int clamp(int p) {
        return Math.max(mMinValue, Math.min(mMaxValue, p));
    }

    private float fraction() {
        return mMaxValue == mMinValue ? 0 : (mProgress - mMinValue) / (float) (mMaxValue - mMinValue);
    }

    private float startAngle() {
        return mRotateAngle + mOpenAngle / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) mDefaultEdge, widthMeasureSpec), resolveSize((int) mDefaultEdge, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int cw = w - getPaddingLeft() - getPaddingRight(), ch = h - getPaddingTop() - getPaddingBottom();
        mCenterX = getPaddingLeft() + cw / 2f;
        mCenterY = getPaddingTop() + ch / 2f;
        mRadius = Math.min(cw, ch) / 2f - Math.max(mArcWidth / 2, mThumbRadius + mThumbPaint.getStrokeWidth());
        mOval.set(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sweep = 360 - mOpenAngle;
        mArcPaint.setColor(mBackgroundColor);
        canvas.drawArc(mOval, startAngle(), sweep, false, mArcPaint);
        if (mProgress > mMinValue) {
            mArcPaint.setColor(mFrontColor);
            canvas.drawArc(mOval, startAngle(), sweep * fraction(), false, mArcPaint);
        }
        double a = Math.toRadians(startAngle() + sweep * fraction());
        canvas.drawCircle(mCenterX + mRadius * (float) Math.cos(a), mCenterY + mRadius * (float) Math.sin(a), mThumbRadius, mThumbPaint);
    }

    // Degrees from the arc start, clockwise, of a touch point (0..360).
    private float angleFromStart(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        return ((angle - startAngle()) % 360 + 360) % 360;
    }

    // Progress fraction of a touch point; a point in the gap goes to the nearer end.
    private float touchFraction(float diff) {
        float sweep = 360 - mOpenAngle;
        if (diff <= sweep) return diff / sweep;
        return diff - sweep < 360 - diff ? 1 : 0;
    }

    private void trackTo(float f) {
        int p = mMinValue + Math.round(f * (mMaxValue - mMinValue));
        if (p == mProgress) return;
        mProgress = p;
        invalidate();
        if (mListener != null) mListener.onProgressChanged(this, p, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the arc band (or its ends) starts tracking; it jumps there.
                float band = mArcWidth / 2 + mThumbRadius;
                float diff = angleFromStart(x, y), tol = (float) Math.toDegrees(band / mRadius);
                if (Math.abs(Math.hypot(x - mCenterX, y - mCenterY) - mRadius) > band
                        || (diff > 360 - mOpenAngle + tol && diff < 360 - tol)) return false;
                mTracking = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this);
                trackTo(touchFraction(diff));
                break;
            case MotionEvent.ACTION_MOVE:
                float f = touchFraction(angleFromStart(x, y));
                if (mTracking && Math.abs(f - fraction()) <= 0.5f) trackTo(f); // no jump across the gap
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTracking && mListener != null) mListener.onStopTrackingTouch(this);
                mTracking = false;
                break;
        }
        return true;
    }
}
