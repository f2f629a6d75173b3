/* Small working version of QMUI's QMUIDialogBuilder for this build: collects a title and actions, and create()
   builds the QMUIDialog: a vertical layout of title, the subclass's content, and a right-aligned row of action
   buttons. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    private final Context mContext;
    private CharSequence mTitle;
    private final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(CharSequence title) {
        mTitle = title;
        return (T) this;
    }

    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        return addAction(0, text, QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    @SuppressWarnings("unchecked")
    public T addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(iconRes, text, prop, listener));
        return (T) this;
    }

    public QMUIDialog create() {
        return create(com.qmuiteam.qmui.R.style.QMUI_Dialog);
    }

    public QMUIDialog create(int style) {
        QMUIDialog dialog = new QMUIDialog(mContext, style);
        Context context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Background, minimum width, padding, text sizes and colours are fixed numbers in this
        // stub, whereas QMUI takes the dialog's look from theme attributes.
        root.setBackgroundColor(0xFFFFFFFF);
        root.setMinimumWidth(dp(context, 280));
        root.setPadding(0, dp(context, 20), 0, dp(context, 8));
        if (mTitle != null && mTitle.length() > 0) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(0xFF000000);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            int pad = dp(context, 24);
            title.setPadding(pad, 0, pad, dp(context, 4));
            root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        onCreateContent(dialog, root, context);
        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(context);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            actions.setPadding(dp(context, 12), 0, dp(context, 12), 0);
            for (int i = 0; i < mActions.size(); i++) {
                actions.addView(mActions.get(i).buildButton(context, dialog, i),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(context, 48)));
            }
            root.addView(actions, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(root);
        return dialog;
    }

    /** Adds the builder's own content (message, input field) below the title. */
    protected abstract void onCreateContent(QMUIDialog dialog, LinearLayout parent, Context context);

    static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
