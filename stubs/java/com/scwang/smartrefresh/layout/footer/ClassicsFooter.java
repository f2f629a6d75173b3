/* Small working version of SmartRefreshLayout's ClassicsFooter for this build: a 50dp bar with one line of text
   that follows the load-more state ("上拉加载更多", "释放立即加载", "正在加载...", "没有更多数据了"). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends FrameLayout implements RefreshFooter {
    private final TextView title;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a line of text is built; the library's ClassicsFooter also shows an arrow and a
        // progress icon.
        title = new TextView(context);
        title.setTextSize(16);
        title.setText("上拉加载更多");
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // The stored style is never read by this stub's layout, unlike the library, which moves
        // the footer according to it.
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
    public void onLoadState(int state, boolean noMoreData) {
        if (noMoreData) {
            title.setText("没有更多数据了");
            return;
        }
        switch (state) {
            case 2:
                title.setText("释放立即加载");
                break;
            case 3:
                title.setText("正在加载...");
                break;
            default:
                title.setText("上拉加载更多");
        }
    }

    @Override
    public void setPrimaryColors(int primary, int accent) {
        if (primary != 0) setBackgroundColor(primary);
        if (accent != 0) title.setTextColor(accent);
    }
}
