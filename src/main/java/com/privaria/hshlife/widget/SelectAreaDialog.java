/*
 * A centered dialog that shows a list inside a card. The card is sized to 80% of the screen width
 * and 50% of the screen height. onCreate sets the content, binds the views through Butter Knife
 * and then builds the list. Tapping any row calls the listener's submit with no information about
 * the row and closes the dialog. The close icon only dismisses it.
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
import com.privaria.hshlife.widget.adapter.SelectAreaDialogAdapter;
import com.privaria.hshlife.widget.model.SelectAreaModel;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaDialog extends Dialog {

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.root_view)
    CardView mRootView;

    private Context mContext;
    private OnDialogClickListener mOnDialogClickListener;
    private SelectAreaDialogAdapter mAdapter;

    public SelectAreaDialog(@NonNull Context context) {
        super(context, R.style.transactionDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this call before setContentView; once content has been added,
        // requesting a window feature throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_area);
        // Binding must follow setContentView, because the generated SelectAreaDialog_ViewBinding
        // looks up close, recycler and root_view in the window's decor view.
        ButterKnife.bind(this);

        // Both sizes are cast, which truncates them: on a 1080 x 1920 screen the card becomes 864
        // x 960 px. The params are changed in onCreate, before the card is first laid out.
        mRootView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        mRootView.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        initList();
    }

    private void initList() {
        List<SelectAreaModel> mList = new ArrayList<>();
        // The list is filled with five SelectAreaModel rows, each constructed with false.
        for (int i = 0; i < 5; i++) {
            mList.add(new SelectAreaModel(false));
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new SelectAreaDialogAdapter(mList);
        mRecycler.setAdapter(mAdapter);

        // The tapped position is not passed on. If no listener has been set, a tap does nothing
        // and the dialog stays open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.submit();
                dismiss();
            }
        });
    }


    /**
     * Butter Knife's generated binding connects this method to the close view through a debouncing
     * click listener.
     */
    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void submit();
    }
}
