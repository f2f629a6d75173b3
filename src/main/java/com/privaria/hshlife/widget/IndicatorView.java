/*
 * Draws a row of dots, one per page, with the current dot in the primary colour. setIndicatorCount
 * changes how many dots there are and asks for a new measure. setCurrentIndicator only moves the
 * highlight and redraws. onMeasure and onDraw use the same formula for the width of the dots, so
 * the drawn row fits the measured size.
 */
package com.privaria.hshlife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.privaria.hshlife.R;

/**
 * Row of page dots under a pager: one dot per page, the current one in the primary colour.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mSpace;
    private final int mNormalColor;
    private final int mSelectColor;

    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius and gap are 3 dp and 6 dp, rounded to the nearest pixel; at density 2 they are 6
        // px and 12 px.
        mRadius = (int) (3 * density + 0.5f);
        mSpace = (int) (6 * density + 0.5f);
        mNormalColor = context.getResources().getColor(R.color.text_gray3);
        mSelectColor = context.getResources().getColor(R.color.colorPrimary);
    }

    /**
     * Sets the number of dots; the current dot is kept inside the new range.
     */
    public void setIndicatorCount(int count) {
        mCount = Math.max(count, 0);
        if (mCurrent >= mCount) {
            // Keeps the highlight in range when the count shrinks: current 4 with a new count of 3
            // becomes 2, and a count of 0 leaves it at 0.
            mCurrent = Math.max(mCount - 1, 0);
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        // Positions out of range are ignored, so a call made before setIndicatorCount has no
        // effect.
        if (position < 0 || position >= mCount) {
            return;
        }
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every dot's diameter plus the gaps between dots: 4 dots at radius 6 with gap 12 give
        // 4*12 + 3*12 = 84 px.
        int width = mCount == 0 ? 0 : mCount * 2 * mRadius + (mCount - 1) * mSpace;
        width += getPaddingLeft() + getPaddingRight();
        int height = 2 * mRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) {
            return;
        }
        // The dots are centred in whatever width the parent gave.
        int total = mCount * 2 * mRadius + (mCount - 1) * mSpace;
        // x starts at the first dot's centre. With width 100 and total 84 it is 8 + 6 = 14, and
        // each step adds one diameter and one gap.
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mSelectColor : mNormalColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpace;
        }
    }
}
