/* Small working version of SmartRefreshLayout's ClassicsHeader for this build: a 60dp bar with one line of text
   that follows the pull/refresh state ("下拉可以刷新", "释放立即刷新", "正在刷新..."). */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends FrameLayout implements RefreshHeader {
    private final TextView title;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextSize(16);
        title.setText("下拉可以刷新");
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        this.spinnerStyle = style;
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshState(int state) {
        switch (state) {
            case 2:
                title.setText("释放立即刷新");
                break;
            case 3:
                title.setText("正在刷新...");
                break;
            default:
                title.setText("下拉可以刷新");
        }
    }

    @Override
    public void setPrimaryColors(int primary, int accent) {
        if (primary != 0) setBackgroundColor(primary);
        if (accent != 0) title.setTextColor(accent);
    }
}
