/* Small working version of QMUI's QMUIDialogAction for this build: one dialog button (text, optional icon and a
   prop that picks its colour: positive blue, neutral grey, negative red) whose click calls its ActionListener
   with the dialog and the action's index. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final int mIconRes;
    private final CharSequence mText;
    private final int mProp;
    private final ActionListener mListener;

    public QMUIDialogAction(int iconRes, CharSequence text, int prop, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    /** Builds the button of this action inside the given dialog; index is the action's position in the dialog. */
    Button buildButton(Context context, final QMUIDialog dialog, final int index) {
        Button button = new Button(context);
        button.setText(mText);
        button.setAllCaps(false);
        button.setBackgroundColor(0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(mProp == ACTION_PROP_NEGATIVE ? 0xFFFA3A3A : mProp == ACTION_PROP_NEUTRAL ? 0xFF666666 : 0xFF1E88E5);
        if (mIconRes != 0) button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        button.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(dialog, index);
        });
        return button;
    }
}
