/* Small working version of QMUI's QMUIRadiusImageView for this build: an ImageView whose picture is clipped to a
   circle (app:qmui_is_circle) or rounded corners (app:qmui_corner_radius), with an optional border
   (app:qmui_border_width, app:qmui_border_color). The attributes are declared in stubs/res/values/qmui.xml. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class QMUIRadiusImageView extends ImageView {
    private boolean mCircle;
    private float mCornerRadius;
    private float mBorderWidth;
    private int mBorderColor = 0xFFDDDDDD;
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only attributes written on the view's own XML tag are read, matched by name. Values
            // given through a style or theme are ignored, unlike the library, which resolves them
            // with obtainStyledAttributes.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("qmui_is_circle".equals(name)) {
                    mCircle = attrs.getAttributeBooleanValue(i, false);
                } else if ("qmui_corner_radius".equals(name)) {
                    mCornerRadius = dimension(context, attrs, i);
                } else if ("qmui_border_width".equals(name)) {
                    mBorderWidth = dimension(context, attrs, i);
                } else if ("qmui_border_color".equals(name)) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    mBorderColor = res != 0 ? context.getResources().getColor(res) : attrs.getAttributeIntValue(i, mBorderColor);
                }
            }
        }
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    private static float dimension(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) return context.getResources().getDimension(res);
        String value = attrs.getAttributeValue(index);
        if (value == null) return 0;
        float density = context.getResources().getDisplayMetrics().density;
        try {
            // Plain numbers and px are taken as pixels, and dp or dip are multiplied by density,
            // so 2dp at density 3 gives 6. Any other unit, such as sp, fails to parse and gives 0,
            // where the library's resolved attribute would convert it.
            if (value.endsWith("dp") || value.endsWith("dip")) return Float.parseFloat(value.replaceAll("di?p$", "")) * density;
            if (value.endsWith("px")) return Float.parseFloat(value.substring(0, value.length() - 2));
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mCircle && mCornerRadius <= 0) {
            super.onDraw(canvas);
            drawBorder(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        float radius = mCircle ? Math.min(getWidth(), getHeight()) / 2f : mCornerRadius;
        mClip.reset();
        mClip.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        drawBorder(canvas);
    }

    private void drawBorder(Canvas canvas) {
        if (mBorderWidth <= 0) return;
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);
        float half = mBorderWidth / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = mCircle ? Math.min(mRect.width(), mRect.height()) / 2f : mCornerRadius;
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
    }
}
