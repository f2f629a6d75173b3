/* Small working version of SmartRefreshLayout for this build: a FrameLayout around one content view that
   runs pull-down-to-refresh and pull-up-to-load-more. A drag down while the content is at its top (or a drag up
   while it is at its end) past the header/footer height, or autoRefresh()/autoLoadMore(), enters the refreshing or
   loading state and calls the listener at once; finishRefresh()/finishLoadMore() return to idle. The header and
   footer come from the static default creators (ClassicsHeader/ClassicsFooter otherwise) and are shown only while
   pulled, refreshing or loading. No animations: state changes are immediate. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mPrimaryColor;
    private int mAccentColor;

    private final int mTouchSlop;
    private float mDownY;
    private int mDragMode; // 1 pulling down (refresh), -1 pulling up (load more), 0 none
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderFooter();
    }

    private void ensureHeaderFooter() {
        if (mHeader == null) {
            // Without a default creator this stub falls back to ClassicsHeader and ClassicsFooter,
            // while the library's own fallbacks are different header and footer classes.
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            View v = mHeader.getView();
            v.setVisibility(GONE);
            // Header and footer here sit over the content's top and bottom edges and are only
            // shown or hidden, whereas the library lays them out beyond the content and slides
            // them into view.
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            View v = mFooter.getView();
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        applyColors();
    }

    private void applyColors() {
        if (mHeader != null) mHeader.setPrimaryColors(mPrimaryColor, mAccentColor);
        if (mFooter != null) mFooter.setPrimaryColors(mPrimaryColor, mAccentColor);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) return child;
        }
        return null;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != VISIBLE) return null;
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View content = getContent();
        View scrollable = findScrollable(content);
        View target = scrollable != null ? scrollable : content;
        return target != null && target.canScrollVertically(direction);
    }

    private boolean canPullDown() {
        return mEnableRefresh && !mRefreshing && !mLoading && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        return mEnableLoadMore && !mRefreshing && !mLoading && !contentCanScroll(1);
    }

    private int headerHeight() {
        return mHeader == null ? 0 : Math.max(mHeader.getView().getMinimumHeight(), mHeader.getView().getHeight());
    }

    private int footerHeight() {
        return mFooter == null ? 0 : Math.max(mFooter.getView().getMinimumHeight(), mFooter.getView().getHeight());
    }

    /** Decides on a move whether a pull starts; returns true once this layout owns the gesture. */
    private boolean startDragIfPulled(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragMode = 1;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragMode = -1;
        }
        return mDragMode != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return mDragMode != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == 0 && !startDragIfPulled(ev.getY())) return true;
                ensureHeaderFooter();
                // The content follows the finger directly and snaps back with no animation on
                // release, unlike the library, which animates these moves.
                mOffset = (ev.getY() - mDownY) / 2f;
                if (mDragMode == 1) {
                    mOffset = Math.max(0, mOffset);
                    mHeader.getView().setVisibility(VISIBLE);
                    mHeader.onRefreshState(mOffset >= headerHeight() ? 2 : 1);
                } else {
                    mOffset = Math.min(0, mOffset);
                    mFooter.getView().setVisibility(VISIBLE);
                    mFooter.onLoadState(-mOffset >= footerHeight() ? 2 : 1, mNoMoreData);
                }
                View content = getContent();
                if (content != null) content.setTranslationY(mOffset);
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragMode == 1 && mOffset >= headerHeight()) {
                    startRefresh();
                } else if (mDragMode == -1 && -mOffset >= footerHeight() && !mNoMoreData) {
                    startLoadMore();
                } else if (mDragMode != 0) {
                    resetViews();
                }
                mDragMode = 0;
                mOffset = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragMode != 0) resetViews();
                mDragMode = 0;
                mOffset = 0;
                return true;
            default:
                return true;
        }
    }

    private void resetViews() {
        View content = getContent();
        if (content != null) content.setTranslationY(0);
        if (mHeader != null && !mRefreshing) {
            mHeader.getView().setVisibility(GONE);
            mHeader.onRefreshState(0);
        }
        if (mFooter != null && !mLoading) {
            mFooter.getView().setVisibility(GONE);
            mFooter.onLoadState(0, mNoMoreData);
        }
    }

    private void startRefresh() {
        ensureHeaderFooter();
        mRefreshing = true;
        mHeader.getView().setVisibility(VISIBLE);
        // The content jumps straight to the open position and the listener runs inside this call,
        // while the library first animates the header open.
        mHeader.onRefreshState(3);
        View content = getContent();
        if (content != null) content.setTranslationY(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        ensureHeaderFooter();
        mLoading = true;
        mFooter.getView().setVisibility(VISIBLE);
        mFooter.onLoadState(3, mNoMoreData);
        View content = getContent();
        if (content != null) content.setTranslationY(-footerHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        if (colorIds.length > 0) mPrimaryColor = ContextCompat.getColor(getContext(), colorIds[0]);
        if (colorIds.length > 1) mAccentColor = ContextCompat.getColor(getContext(), colorIds[1]);
        applyColors();
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.onLoadState(mLoading ? 3 : 0, noMoreData);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Views return to idle at once here; the library plays a closing animation before the
        // header goes back.
        mRefreshing = false;
        resetViews();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        resetViews();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    /** Enters the refreshing state and calls the refresh listener now; false if refresh is off or busy. */
    @Override
    public boolean autoRefresh() {
        // The listener runs before autoRefresh returns, whereas the library's autoRefresh starts
        // an opening animation and enters refreshing when it ends.
        if (!mEnableRefresh || mRefreshing || mLoading) return false;
        startRefresh();
        return true;
    }

    /** Enters the loading state and calls the load-more listener now; false if load-more is off, busy or at the end. */
    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) return false;
        startLoadMore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }
}
