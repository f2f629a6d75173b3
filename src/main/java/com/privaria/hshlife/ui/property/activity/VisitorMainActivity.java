/*
 * Shows the visitor pass screen: a top bar, a list of visitor entries and a button that leads to a
 * QR code screen. initList fills the list with three fixed VisitorMainModel items whose boolean
 * flags alternate true, false, true. Tapping the create button opens a SelectAreaDialog, and the
 * dialog's callback starts VisitorQrActivity.
 */
package com.privaria.hshlife.ui.property.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.ui.property.adapter.VisitorMainAdapter;
import com.privaria.hshlife.ui.property.model.VisitorMainModel;
import com.privaria.hshlife.widget.SelectAreaDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class VisitorMainActivity extends CtrlActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.create_qr)
    TextView mCreateQr;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private VisitorMainAdapter mVisitorMainAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_visitor_main;
    }

    @Override
    protected void initEventAndData() {
        // This activity uses its own bound mTopbar for the back button and title.
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("访客通行");
        initList();
    }

    private void initList() {
        List<VisitorMainModel> list = new ArrayList<>();
        list.add(new VisitorMainModel(true));
        list.add(new VisitorMainModel(false));
        list.add(new VisitorMainModel(true));
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the last one included, gets a bottom gap equal to the dp_px_18
                // dimension; the other sides keep what the base class sets.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_px_18);
            }
        });
        // The adapter is kept in a field so that listeners can be attached after it is set on the
        // list.
        mVisitorMainAdapter = new VisitorMainAdapter(list);
        mRecycler.setAdapter(mVisitorMainAdapter);
        mVisitorMainAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                default:
                    break;
            }
        });
    }

    @OnClick(R.id.create_qr)
    public void onViewClicked() {
        // A new dialog is built on each tap. Its listener is set right after show and starts
        // VisitorQrActivity when the dialog's callback fires.
        SelectAreaDialog selectAreaDialog = new SelectAreaDialog(mContext);
        selectAreaDialog.show();
        selectAreaDialog.setOnClickListener(() -> startActivity((new Intent(mContext, VisitorQrActivity.class))));
    }
}
