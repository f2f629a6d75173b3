/*
 * Collects invoice details for an order, for either a normal invoice or a VAT special invoice, and
 * returns them as an InvoiceInfo under the "invoiceInfo" key with RESULT_OK. initEventAndData
 * looks up the views by id and then registers this activity as the click listener of eight of
 * them. onClick dispatches by view id, and its branches share three fields. The tab clicks set
 * type and swap the visible form, and the detail and meals buttons set billForm or billForm2. Each
 * save button validates its own form, builds the result from these fields and finishes.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;

public class SelectInvoiceActivity extends CtrlActivity implements View.OnClickListener {

    private TextView normaltv;
    private TextView vattv;
    private LinearLayout ll_normal;
    private LinearLayout ll_vat;
    private ImageView backbut;
    private LinearLayout ll_normalcontent;
    private LinearLayout ll_vatcontent;
    private EditText ed_title;
    private Button detailbut;
    private Button mealsbut;
    private Button normalsubmit;
    private EditText ed_company;
    private EditText ed_regaddress;
    private EditText ed_regphone;
    private EditText ed_bank;
    private EditText ed_bankaccount;
    private EditText ed_name;
    private EditText ed_userphone;
    private EditText ed_identificationcode;
    private Button detailbut2;
    private Button mealsbut2;
    private Button vatsubmit;
    private TextView toptitle;
    private TextView liner1;
    private TextView liner2;
    /**
     * 0 while the normal tab is chosen and 1 for the VAT tab; it starts at 0, the same value the
     * normal tab sets.
     */
    private int type=0;
    /**
     * Detail or meals choice for the normal form (0 detail, 1 meals); billForm2 holds the same
     * choice for the VAT form, so switching tabs keeps each form's choice apart.
     */
    private int billForm=0;
    private int billForm2=0;

    @Override
    protected void initEventAndData() {
    // Back also returns RESULT_OK, with an InvoiceInfo whose type is -1, so the caller must treat
    // type -1 as "no invoice chosen" rather than rely on the result code.
    mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
        InvoiceInfo info = new InvoiceInfo();
        info.type = -1;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("invoiceInfo", info);
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    });
        mTopBar.setTitle("发票信息");

        //正常发票view
        normaltv=findViewById(R.id.normaltv);
        // Views are looked up directly rather than through a binding class, so every field stays
        // null until this method runs.
        liner1=findViewById(R.id.liner1);
        ll_normal=findViewById(R.id.normal_invoice);
        ed_title=findViewById(R.id.ed_title);
        detailbut=findViewById(R.id.detailbut);
        mealsbut=findViewById(R.id.mealsbut);
        normalsubmit=findViewById(R.id.btn_save);
        ll_normalcontent=findViewById(R.id.normal_content);
        //增值税专用发票view
        vattv=findViewById(R.id.vattv);
        liner2=findViewById(R.id.liner2);
        ll_vat=findViewById(R.id.VAT);
        ed_company=findViewById(R.id.ed_company);
        ed_regaddress=findViewById(R.id.ed_regaddress);
        ed_regphone=findViewById(R.id.ed_regphone);
        ed_bank=findViewById(R.id.ed_bank);
        ed_bankaccount=findViewById(R.id.ed_bankaccount);
        ed_name=findViewById(R.id.ed_name);
        ed_userphone=findViewById(R.id.ed_userphone);
        ed_identificationcode=findViewById(R.id.ed_identificationcode);
        detailbut2=findViewById(R.id.detailbut2);
        mealsbut2=findViewById(R.id.mealsbut2);
        vatsubmit=findViewById(R.id.btn_save2);
        ll_vatcontent=findViewById(R.id.vat_content);

        // Must come after all the lookups above, because setListener calls methods on these
        // fields.
        setListener();

    }

    /**
     * All eight registered views share this activity as their listener, and onClick tells them
     * apart by id.
     */
    public void setListener(){
        ll_normal.setOnClickListener(this);
        ll_vat.setOnClickListener(this);
        vatsubmit.setOnClickListener(this);
        normalsubmit.setOnClickListener(this);
        detailbut2.setOnClickListener(this);
        mealsbut2.setOnClickListener(this);
        detailbut.setOnClickListener(this);
        mealsbut.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        InvoiceInfo info;
        Intent intent;
        Bundle bundle;
        switch (view.getId()){
            case R.id.normal_invoice:
                // Choosing the normal tab shows the normal form, hides the VAT form and moves the
                // highlight colour and underline to the normal tab; the VAT case below mirrors
                // this.
                type=0;
                ll_vatcontent.setVisibility(View.GONE);
                ll_normalcontent.setVisibility(View.VISIBLE);
                vattv.setTextColor(this.getResources().getColor(R.color.text_gray3));
                liner2.setVisibility(View.GONE);
                normaltv.setTextColor(this.getResources().getColor(R.color.tab_bar_select));
                liner1.setVisibility(View.VISIBLE);
                break;
            case R.id.VAT:
                type=1;
                ll_vatcontent.setVisibility(View.VISIBLE);
                ll_normalcontent.setVisibility(View.GONE);
                vattv.setTextColor(this.getResources().getColor(R.color.tab_bar_select));
                liner2.setVisibility(View.VISIBLE);
                normaltv.setTextColor(this.getResources().getColor(R.color.text_gray3));
                liner1.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                // Whitespace-only input counts as empty: a title of "  " trims to length 0, shows
                // the prompt and leaves the screen open.
                if (ed_title != null && ed_title.getText().toString().trim().length() == 0) {
                    showMsg("请输入票头抬头");
                    return;
                }
                info = new InvoiceInfo();
                // The title is stored untrimmed, even though only its trimmed form was checked.
                info.title = ed_title.getText().toString();
                info.type = type;
                info.billForm = billForm;
                // The VAT-only fields are filled with empty strings rather than left unset, so the
                // receiver always gets values for them.
                info.address = "";
                info.bank = "";
                info.bankAccount = "";
                info.companyName = "";
                info.mobile = "";
                info.rePhone = "";
                info.taker = "";
                info.taxerid = "";
                intent = new Intent();
                bundle = new Bundle();
                bundle.putSerializable("invoiceInfo", info);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_save2:
                // The checks run in form order and stop at the first empty field, so only one
                // prompt is shown per tap.
                if (ed_company != null && ed_company.getText().toString().trim().length() == 0) {
                    showMsg("请输入单位名称");
                    return;
                }
                if (ed_identificationcode != null && ed_identificationcode.getText().toString().trim().length() == 0) {
                    showMsg("请输入纳税人识别码");
                    return;
                }
                if (ed_regaddress != null && ed_regaddress.getText().toString().trim().length() == 0) {
                    showMsg("请输入注册地址");
                    return;
                }
                if (ed_regphone != null && ed_regphone.getText().toString().trim().length() == 0) {
                    showMsg("请输入注册电话");
                    return;
                }
                if (ed_bank != null && ed_bank.getText().toString().trim().length() == 0) {
                    showMsg("请输入开户银行");
                    return;
                }
                if (ed_bankaccount != null && ed_bankaccount.getText().toString().trim().length() == 0) {
                    showMsg("请输入银行帐号");
                    return;
                }
                if (ed_name != null && ed_name.getText().toString().trim().length() == 0) {
                    showMsg("请输入收票人姓名");
                    return;
                }
                if (ed_userphone != null && ed_userphone.getText().toString().trim().length() == 0) {
                    showMsg("请输入收票人手机号");
                    return;
                }
                // After the empty check, the recipient's phone must also pass RegexUtils' simple
                // mobile number test.
                if (!RegexUtils.isMobileSimple(ed_userphone.getText().toString().trim())) {
                    showMsg("请输入正确的收票人手机号");
                    return;
                }
                info = new InvoiceInfo();
                // A VAT invoice carries no title; the company name takes its place.
                info.title = "";
                info.type = type;
                // As in the normal branch, values are saved untrimmed.
                info.address = ed_regaddress.getText().toString();
                info.bank = ed_bank.getText().toString();
                info.bankAccount = ed_bankaccount.getText().toString();
                // Uses billForm2, the VAT form's own detail or meals choice, not the one from the
                // normal form.
                info.billForm = billForm2;
                info.companyName = ed_company.getText().toString();
                info.mobile = ed_userphone.getText().toString();
                info.rePhone = ed_regphone.getText().toString();
                info.taker = ed_name.getText().toString();
                info.taxerid = ed_identificationcode.getText().toString();
                intent = new Intent();
                bundle = new Bundle();
                bundle.putSerializable("invoiceInfo", info);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Selecting detail sets billForm to 0 and swaps the look of the pair: the chosen
            // button gets the primary textview background with white text, and the other gets the
            // button border with the tab_bar_select text colour; the three cases below follow the
            // same pattern.
            case R.id.detailbut:
                billForm=0;
                detailbut.setBackgroundResource(R.drawable.common_textview_border_primary);
                detailbut.setTextColor(this.getResources().getColor(R.color.white));
                mealsbut .setBackgroundResource(R.drawable.common_button_border_primary);
                mealsbut.setTextColor(this.getResources().getColor(R.color.tab_bar_select));
                break;
            case R.id.detailbut2:
                billForm2=0;
                detailbut2.setBackgroundResource(R.drawable.common_textview_border_primary);
                detailbut2.setTextColor(this.getResources().getColor(R.color.white));
                mealsbut2 .setBackgroundResource(R.drawable.common_button_border_primary);
                mealsbut2.setTextColor(this.getResources().getColor(R.color.tab_bar_select));
                break;
            case R.id.mealsbut:
                billForm=1;
                mealsbut .setBackgroundResource(R.drawable.common_textview_border_primary);
                mealsbut.setTextColor(this.getResources().getColor(R.color.white));
                detailbut.setBackgroundResource(R.drawable.common_button_border_primary);
                detailbut.setTextColor(this.getResources().getColor(R.color.tab_bar_select));
                break;
            case R.id.mealsbut2:
                billForm2=1;
                mealsbut2 .setBackgroundResource(R.drawable.common_textview_border_primary);
                mealsbut2.setTextColor(this.getResources().getColor(R.color.white));
                detailbut2.setBackgroundResource(R.drawable.common_button_border_primary);
                detailbut2.setTextColor(this.getResources().getColor(R.color.tab_bar_select));
                break;
           // Clicks from any other view are ignored.
           default:
                break;
        }
    }

        /**
         * Layout that holds every view id looked up in initEventAndData.
         */
        @Override
        protected int getLayout() {
        return R.layout.activity_select_invoice;
        }
}
