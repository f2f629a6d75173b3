/*
 * A centered list dialog for choosing one bank from a BankListModel. It uses the same layout, the
 * same card sizing of 80% width and 50% height, and the same Butter Knife binding order as
 * SelectAreaDialog. Tapping a row passes that row's bean to the listener's submit and dismisses
 * the dialog; the close icon only dismisses it.
 */
package com.privaria.hshlife.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.my.wallet.model.BankListModel;
import com.privaria.hshlife.widget.adapter.SelectBankDialogAdapter;

public class SelectBankDialog extends Dialog {

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.root_view)
    CardView mRootView;

    private Context mContext;
    private OnDialogClickListener mOnDialogClickListener;
    private SelectBankDialogAdapter mAdapter;
    /**
     * The model is stored at construction but read only in initList when onCreate runs, so it must
     * be non-null by the time the dialog is first shown.
     */
    private BankListModel mBankListModel;

    public SelectBankDialog(@NonNull Context context, BankListModel model) {
        super(context, R.style.transactionDialog);
        mContext = context;
        mBankListModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView; requesting a window feature after content has been
        // added throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is the same layout SelectAreaDialog uses, so both generated bindings look up the
        // same ids: close, recycler and root_view.
        setContentView(R.layout.dialog_select_area);
        ButterKnife.bind(this);

        // Truncated by the int cast: on a 720 x 1280 screen the card becomes 576 x 640 px.
        mRootView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        mRootView.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        initList();
    }

    private void initList() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter is built from whatever getBankList returns at the moment the dialog is
        // created.
        mAdapter = new SelectBankDialogAdapter(mBankListModel.getBankList());
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnDialogClickListener != null) {
                // The adapter's item at the tapped position is what the caller receives. If no
                // listener is set, a tap neither reports anything nor closes the dialog.
                mOnDialogClickListener.submit(mAdapter.getItem(position));
                dismiss();
            }
        });
    }


    /**
     * The generated SelectBankDialog_ViewBinding wires this method to the close view through a
     * debouncing click listener.
     */
    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void submit(BankListModel.BankListBean bean);
    }
}
