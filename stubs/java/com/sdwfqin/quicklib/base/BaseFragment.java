/* Small working version of quicklib's BaseFragment for this build: inflates getLayout(), binds the views with
   ButterKnife, runs initEventAndData() and then registers with EventBus when the screen asks for it.
   Visibility: onVisibleToUserChanged(true) the first time the fragment's view is resumed while visible to the
   user, then onVisibleToUserChanged(visible) on every later change of setUserVisibleHint (pages of a ViewPager)
   or of hidden (show/hide), both to visible and to not visible; by default it calls lazyLoadShow(visible).
   Gives the screens a toast (showMsg), a progress dialog and a CompositeDisposable cleared with the view. */
package com.sdwfqin.quicklib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected Context mContext;
    /** The host activity when it is a BaseActivity (it is for every screen of the app), else null. */
    protected BaseActivity mActivity;
    private Unbinder mUnbinder;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ProgressDialog mProgressDialog;
    /** Whether lazyLoadShow(true) has run for the current view. */
    private boolean mShown;

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    /** Called when the fragment becomes visible (true) or stops being visible (false); see the class comment. */
    protected void lazyLoadShow(boolean isVisible) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mShown = false;
        initEventAndData();
        // Registered after initEventAndData, so a sticky event finds the screen set up.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mShown && getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && !isHidden()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getUserVisibleHint()) {
            dispatchVisible(!hidden);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (!isResumed() || getView() == null) {
            return;
        }
        if (!mShown) {
            if (visible) {
                mShown = true;
                onVisibleToUserChanged(true);
            }
        } else {
            onVisibleToUserChanged(visible);
        }
    }

    /** The fragment became visible (true) or stopped being visible (false); by default calls lazyLoadShow(isVisibleToUser). */
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        lazyLoadShow(isVisibleToUser);
    }

    /** Screens that return true receive Events in receiveEvent / receiveStickyEvent. */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected void receiveEvent(Event event) {
    }

    protected void receiveStickyEvent(Event event) {
    }

    public void showMsg(String msg) {
        Context context = mContext != null ? mContext : getContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgress() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void addSubscribe(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        hideProgress();
        mProgressDialog = null;
        mCompositeDisposable.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
