/* Small working version of QMUI's QMUIDialog for this build: an android.app.Dialog (so Robolectric's
   ShadowDialog.getLatestDialog() finds it) built by MessageDialogBuilder / EditTextDialogBuilder with a title,
   a message or an input field, and a row of real Buttons, one per QMUIDialogAction. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }

    /** A dialog with a title, a message and the actions. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent, Context context) {
            if (mMessage == null || mMessage.length() == 0) return;
            TextView message = new TextView(context);
            message.setText(mMessage);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            message.setTextColor(0xFF666666);
            int pad = dp(context, 24);
            message.setPadding(pad, dp(context, 12), pad, dp(context, 12));
            parent.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** A dialog with a title, one input field (getEditText) and the actions. */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        public EditTextDialogBuilder setPlaceholder(CharSequence placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, LinearLayout parent, Context context) {
            if (mEditText.getParent() != null) ((android.view.ViewGroup) mEditText.getParent()).removeView(mEditText);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = dp(context, 24);
            lp.setMargins(margin, dp(context, 8), margin, dp(context, 8));
            parent.addView(mEditText, lp);
        }
    }
}
