// Replacement of MagicIndicator's CircleNavigator used by this app: one outlined dot per page, the current one filled.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    private final float mRadius, mSpacing, mStroke;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCircleCount;
    private int mCircleColor = Color.LTGRAY;
    private int mCurrentIndex;
    private float mOffset; // fraction of the way to the next page while scrolling

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Dots get a 3.5dp radius in this stub, while the library's default radius is 3dp (its 8dp
        // spacing and 1dp stroke match these).
        mRadius = 3.5f * density;
        mSpacing = 8 * density;
        mStroke = density;
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing + mStroke * 2)
                + getPaddingLeft() + getPaddingRight();
        int h = (int) (mRadius * 2 + mStroke * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    // Centre x of dot i; the row is centred in the view.
    private float circleX(int i) {
        float row = mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - row) / 2;
        return left + mRadius + i * (mRadius * 2 + mSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleCount == 0) return;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setColor(mCircleColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStroke);
        for (int i = 0; i < mCircleCount; i++) canvas.drawCircle(circleX(i), y, mRadius, mPaint);
        int next = Math.min(mCurrentIndex + 1, mCircleCount - 1);
        float x = circleX(mCurrentIndex) + (circleX(next) - circleX(mCurrentIndex)) * mOffset;
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleCount == 0) return;
        mCurrentIndex = Math.min(position, mCircleCount - 1);
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mCircleCount == 0) return;
        mCurrentIndex = Math.min(position, mCircleCount - 1);
        mOffset = 0;
        invalidate();
    }
}
