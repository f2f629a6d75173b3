/* Small working version of QMUI's QMUITopBar for this build: a bar (RelativeLayout, 56dp minimum) with a centred
   title or centre view, a back button stacked from the left and text/image buttons stacked from the right. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QMUITopBar extends RelativeLayout {
    private TextView mTitleView;
    private View mCenterView;
    private View mLastLeftView;
    private View mLastRightView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Theme and XML attributes for the bar, such as its height, background, title colour or
     * separator, are not read. The bar only gets a 56dp minimum height, where the library takes
     * these values from its qmui_topbar theme attributes.
     */
    public QMUITopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(56));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setSingleLine(true);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setTextColor(0xFF333333);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mTitleView, lp);
        }
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return mTitleView;
    }

    public void setCenterView(View view) {
        if (mCenterView == view) return;
        if (mCenterView != null) removeView(mCenterView);
        if (mTitleView != null) mTitleView.setVisibility(GONE);
        mCenterView = view;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(view, lp);
    }

    /** Adds a back arrow at the left (content description "返回") and returns it for its click listener. */
    public ImageButton addLeftBackImageButton() {
        ImageButton button = new ImageButton(getContext());
        // The button gets a generated id and a drawn chevron. The library uses its own fixed
        // left-back id and a themed back drawable.
        button.setId(View.generateViewId());
        button.setImageDrawable(new BackArrowDrawable(dp(10), dp(18), dp(2)));
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setBackgroundColor(0);
        button.setContentDescription("返回");
        LayoutParams lp = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        if (mLastLeftView == null) lp.addRule(ALIGN_PARENT_LEFT);
        else lp.addRule(RIGHT_OF, mLastLeftView.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(button, lp);
        mLastLeftView = button;
        return button;
    }

    public Button addRightTextButton(String text, int id) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Text size, colour and padding are fixed here. The library takes them from its top bar
        // theme attributes.
        button.setTextColor(0xFF333333);
        button.setBackgroundColor(0);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(12), 0, dp(12), 0);
        addRightView(button, LayoutParams.WRAP_CONTENT);
        return button;
    }

    public ImageButton addRightImageButton(int drawableResId, int id) {
        ImageButton button = new ImageButton(getContext());
        button.setId(id);
        button.setImageResource(drawableResId);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setBackgroundColor(0);
        addRightView(button, dp(48));
        return button;
    }

    private void addRightView(View view, int width) {
        LayoutParams lp = new LayoutParams(width, LayoutParams.MATCH_PARENT);
        if (mLastRightView == null) lp.addRule(ALIGN_PARENT_RIGHT);
        else lp.addRule(LEFT_OF, mLastRightView.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        mLastRightView = view;
    }

    /** A "<" chevron. */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int width;
        private final int height;

        BackArrowDrawable(int width, int height, int stroke) {
            this.width = width;
            this.height = height;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(0xFF333333);
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect b = getBounds();
            Path path = new Path();
            path.moveTo(b.right, b.top);
            path.lineTo(b.left, b.exactCenterY());
            path.lineTo(b.right, b.bottom);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
