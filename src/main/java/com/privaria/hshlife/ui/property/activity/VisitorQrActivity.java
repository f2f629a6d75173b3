/*
 * Shows a QR code for a visitor pass and lets the user share it. It sets up the top bar and draws
 * a QR code from a fixed string into mQrImg. Tapping share_qr opens QrCodeShareBottomDialog, and
 * the type picked there, together with mQrTitle's current text, is handed to OnekeyShare.
 */
package com.privaria.hshlife.ui.property.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.widget.QrCodeShareBottomDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.sdwfqin.qrscan.QrCreateTool;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class VisitorQrActivity extends CtrlActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.qr_bg)
    ImageView mQrBg;
    @BindView(R.id.qr_title)
    TextView mQrTitle;
    @BindView(R.id.qr_img)
    ImageView mQrImg;
    @BindView(R.id.share_qr)
    TextView mShareQr;

    @Override
    protected void initEventAndData() {
        mTopbar.setTitle("查看通行证");
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // The dimension is resolved to a whole pixel count, which codeSide then uses as the side
        // length of the drawn code.
        int px300 = getResources().getDimensionPixelSize(R.dimen.dp_px_300);
        QrCreateTool.builder("二维图热狗热狗特人")
                .codeSide(px300)
                .into(mQrImg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_visitor_qr;
    }
    @OnClick(R.id.share_qr)
    public void onViewClicked() {
        QrCodeShareBottomDialog dialog = new QrCodeShareBottomDialog();
        dialog.setOnClickListener(type -> {
            OnekeyShare oks = new OnekeyShare();
            // Any type other than SHARE_QQ falls back to the Wechat platform, including any
            // further option the dialog might report.
            oks.setPlatform(type == QrCodeShareBottomDialog.SHARE_QQ ? "QQ" : "Wechat");
            // The title is read when the share option is picked, so whatever mQrTitle shows at
            // that moment is what gets sent.
            oks.setTitle(mQrTitle.getText().toString());
            oks.show(mContext);
        });
        dialog.show(getSupportFragmentManager(), "share");
    }
}
