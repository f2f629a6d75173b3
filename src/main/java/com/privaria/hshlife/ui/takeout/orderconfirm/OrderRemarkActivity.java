/*
 * Edits an order note. The field is prefilled from the "text" intent extra with the cursor at its
 * end, and the ok button returns the edited note under the same "text" key with RESULT_OK.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;

public class OrderRemarkActivity extends CtrlActivity {


    @BindView(R.id.text)
    EditText mText;

    @Override
    protected void initEventAndData() {
        // Back finishes without calling setResult, so the caller receives no note and Android's
        // default cancelled result.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle("备注");
        String text = getIntent().getStringExtra("text");
        mText.setText(text);
        // The caller must supply the "text" extra; if it is absent, text is null and the length
        // call throws.
        mText.setSelection(text.length());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_remark;
    }


    @OnClick(R.id.ok)
    public void onViewClicked() {
        String note = mText.getText().toString();
        Intent intent = new Intent();
        // The note is returned as typed, spaces included; an empty field gives an empty string.
        intent.putExtra("text", StringUtils.null2Length0(note));
        setResult(RESULT_OK, intent);
        finish();
    }

}
