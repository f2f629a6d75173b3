/*
 * A bottom-sheet dialog fragment with two share entries and an exit entry. onCreateDialog inflates
 * the layout, routes all three taps to this fragment's onClick and installs the view as the sheet
 * content. A tap on a share entry passes an int code to the registered listener and then dismisses
 * the sheet; a tap on exit only dismisses it.
 */
package com.privaria.hshlife.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privaria.hshlife.R;

public class QrCodeShareBottomDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * These codes are passed to OnDialogClickListener.share: 0 for the share_wechat entry and 1
     * for the share_qq entry.
     */
    public static final int SHARE_WECHAT = 0;
    public static final int SHARE_QQ = 1;
    /**
     * This must be set through setOnClickListener before a share entry can be tapped, because
     * onClick calls it without a null check.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public void setOnClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_bottom_share_qrcode, null);
        TextView shareWechat = view.findViewById(R.id.share_wechat);
        TextView shareQq = view.findViewById(R.id.share_qq);
        TextView shareExit = view.findViewById(R.id.share_exit);

        shareWechat.setOnClickListener(this);
        shareQq.setOnClickListener(this);
        shareExit.setOnClickListener(this);

        dialog.setContentView(view);
        // This lookup works only after setContentView, which puts the content into the
        // design_bottom_sheet container. That container's background is then set to R.color.tm in
        // place of the sheet's default background.
        FrameLayout bottomSheet = dialog.getWindow().findViewById(android.support.design.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(R.color.tm);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case falls through the switch, and nothing happens.
        switch (v.getId()) {
            case R.id.share_wechat:
                // The listener gets the code before dismiss() runs, while the fragment is still
                // attached.
                mOnDialogClickListener.share(SHARE_WECHAT);
                dismiss();
                break;
            case R.id.share_qq:
                mOnDialogClickListener.share(SHARE_QQ);
                dismiss();
                break;
            case R.id.share_exit:
                dismiss();
                break;
        }
    }

    public interface OnDialogClickListener {
        void share(int type);
    }
}
