/*
 * Draws five 24 dp stars with 6 dp gaps and fills them in orange up to starMark, using a clip
 * rectangle to cut a partly filled star. setStarMark is the one place that clamps and rounds the
 * mark. Both callers and onTouchEvent go through it, and onTouchEvent turns the touch x into a
 * mark only while clickable is on. integerMark is read on each setStarMark call, so changing it
 * does not re-round a mark that is already stored.
 */
package com.privaria.hshlife.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.privaria.hshlife.R;

/**
 * A row of five stars showing a mark from 0 to 5. When clickable(true), a tap or drag sets the mark
 * from the touch position (whole stars with setIntegerMark(true), else to one decimal).
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private final int mStarSize;
    private final int mSpacing;
    private float starMark;
    private boolean integerMark;
    private boolean clickable;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (24 * density);
        mSpacing = (int) (6 * density);
    }

    public void clickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * Clamps the mark to 0..5 (rounding up to a whole star in integer mode) and redraws.
     */
    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // Integer mode rounds up, so 2.1 becomes 3. Otherwise the mark is rounded to one decimal,
        // so 2.46 becomes 2.5.
        starMark = integerMark ? (float) Math.ceil(mark) : Math.round(mark * 10) / 10f;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mSpacing);
            buildStar(left, getPaddingTop());
            mPaint.setColor(getResources().getColor(R.color.gray1));
            canvas.drawPath(mStar, mPaint);
            // Fill fraction of star i. A mark of 3.4 gives 1 for stars 0 to 2 and 0.4 for star 3;
            // star 4 gets 0 and is skipped.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // save and restore keep this clip from cutting off the outlines of the stars that
                // follow.
                canvas.clipRect(left, getPaddingTop(), left + mStarSize * fill, getPaddingTop() + mStarSize);
                mPaint.setColor(getResources().getColor(R.color.orange));
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inside the square at (left, top). */
    private void buildStar(float left, float top) {
        mStar.reset();
        float r = mStarSize / 2f, cx = left + r, cy = top + r;
        for (int k = 0; k < 10; k++) {
            // Ten points, every 36 degrees starting straight up, alternating the full radius and
            // 0.4 of it. Sine is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float px = cx + (float) (radius * Math.cos(angle)), py = cy - (float) (radius * Math.sin(angle));
            if (k == 0) mStar.moveTo(px, py);
            else mStar.lineTo(px, py);
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) return super.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star plus its gap counts as one unit of mark. With 48 px stars and 12 px gaps,
            // a touch 135 px in gives 2.25; decimal mode adds 0.05 and rounds to 2.3, and integer
            // mode rounds 2.25 up to 3.
            setStarMark(x / (mStarSize + mSpacing) + (integerMark ? 0 : 0.05f));
        }
        // Consumes every action while clickable, so the view keeps getting the moves and the
        // release of the gesture.
        return true;
    }
}
