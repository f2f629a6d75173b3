/* Small working version of quicklib's BaseActivity for this build: sets the content view from getLayout(), binds
   the views with ButterKnife (the committed *_ViewBinding classes), registers with EventBus when the screen asks
   for it, then runs initEventAndData(). Gives the screens a toast (showMsg), a progress dialog and a
   CompositeDisposable that is cleared when the screen is destroyed. */
package com.sdwfqin.quicklib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.sdwfqin.quicklib.utils.AppManager;
import com.sdwfqin.quicklib.utils.eventbus.Event;
import com.sdwfqin.quicklib.utils.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Context mContext;
    private Unbinder mUnbinder;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ProgressDialog mProgressDialog;

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.addActivity(this);
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        // Registered before initEventAndData, so an event the screen triggers there is not missed.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initEventAndData();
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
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
    protected void onDestroy() {
        hideProgress();
        mCompositeDisposable.clear();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mUnbinder != null) {
            // Unbound just after onDestroy returns: some screens still use their bound views after
            // calling super.onDestroy() (e.g. to destroy a map view).
            final Unbinder unbinder = mUnbinder;
            mUnbinder = null;
            new Handler(Looper.getMainLooper()).post(unbinder::unbind);
        }
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
