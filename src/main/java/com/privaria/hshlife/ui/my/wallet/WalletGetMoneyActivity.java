/*
 * Lets the user request a withdrawal from the wallet. On startup it shows the balance passed in
 * the "balance" extra and fetches the bank list into mBankListModel. Tapping the bank field opens
 * SelectBankDialog with that model and stores the chosen entry. Tapping commit checks the inputs
 * and sends a signed withdrawCash request, closing the screen when it succeeds.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitFactory;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.my.wallet.model.BankListModel;
import com.privaria.hshlife.ui.my.wallet.model.RechargeModel;
import com.privaria.hshlife.widget.SelectBankDialog;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.widget.DecimalEditText;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * @Desc 申请提现
 * @Path com.privaria.hshlife.ui.my.wallet.WalletGetMoneyActivity
 */
public class WalletGetMoneyActivity extends CtrlActivity {

    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.get_money)
    DecimalEditText mGetMoney;
    @BindView(R.id.bank)
    TextView mBank;
    @BindView(R.id.bank_no)
    EditText mBankNo;
    @BindView(R.id.bank_name)
    EditText mBankName;
    @BindView(R.id.bank_card_no)
    EditText mBankCardNo;
    @BindView(R.id.commit)
    TextView mCommit;

    /**
     * Null means no bank has been chosen yet, and withdrawCash refuses to send while it is null.
     */
    private BankListModel.BankListBean mBankListBean = null;
    /**
     * Stays null until the bank list request succeeds, so a dialog opened before then receives
     * null.
     */
    private BankListModel mBankListModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_get_money;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        mTopBar.setTitle("申请提现");

        initBankList();
        // The balance string comes from WalletMainActivity, which puts its last fetched balance
        // under this key.
        mBalance.setText("￥" + getIntent().getStringExtra("balance"));
    }

    private void initBankList() {
        Map<String, Object> maps = new HashMap<>();
        maps.put(Constants.METHOD, "pm.ppt.wallet.bankList");
        maps.putAll(Constants.getAllSystemParam());
        maps.put("memberId", LitePal.findFirst(User.class).getUid());
        maps.put("sign", SecretUtils.sign(maps, Constants.SECRET_VALUE));
        showProgress();
        RetrofitFactory.getInstence().API()
                .getBankList(maps)
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(new RetrofitObserverA<ResponseHead<BankListModel>>(this) {
                    @Override
                    protected void onSuccess(ResponseHead<BankListModel> data) {
                        // Only stored; the list is read when the bank dialog is next opened.
                        mBankListModel = data.getData();
                    }
                });
    }

    @OnClick({R.id.commit, R.id.bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank:
                // The dialog gets the model as it stands at the moment of the tap.
                SelectBankDialog dialog = new SelectBankDialog(mContext, mBankListModel);
                dialog.show();
                // The chosen bank's name is shown in the bank field, and the entry is kept for its
                // dict number in the request.
                dialog.setOnClickListener(bankListBean -> {
                    mBank.setText(bankListBean.getDictName());
                    mBankListBean = bankListBean;
                });
                break;
            case R.id.commit:
                withdrawCash();
                break;
        }
    }

    /**
     * Checks in a fixed order (amount, bank choice, card number, holder name, ID number), shows
     * the message for the first empty one and returns. For example, with an amount entered but no
     * bank chosen, only "请选择提现银行" appears and nothing is sent. Only emptiness is checked, so a
     * value made of spaces passes.
     */
    private void withdrawCash() {
        String money = mGetMoney.getText().toString();
        String bank_no = mBankNo.getText().toString();
        String bank_name = mBankName.getText().toString();
        String bank_card_no = mBankCardNo.getText().toString();

        if (StringUtils.isEmpty(money)) {
            showMsg("请输入提现金额");
            return;
        }
        if (mBankListBean == null) {
            showMsg("请选择提现银行");
            return;
        }
        if (StringUtils.isEmpty(bank_no)) {
            showMsg("请输入银行卡号");
            return;
        }
        if (StringUtils.isEmpty(bank_name)) {
            showMsg("请输入持卡人姓名");
            return;
        }
        if (StringUtils.isEmpty(bank_card_no)) {
            showMsg("请输入持卡人身份证号");
            return;
        }

        Map<String, Object> maps = new HashMap<>();
        maps.put(Constants.METHOD, "pm.ppt.wallet.withdrawCash");
        maps.putAll(Constants.getAllSystemParam());
        maps.put("memberId", LitePal.findFirst(User.class).getUid());
        maps.put("amount", money);
        // "bankNo" carries the chosen bank's dict number, while the card number typed into mBankNo
        // goes under "bankAccount".
        maps.put("bankNo", mBankListBean.getDictNo());
        maps.put("bankAccount", bank_no);
        maps.put("cardHolder", bank_name);
        maps.put("idCard", bank_card_no);
        // Added last so the sign covers every parameter above.
        maps.put("sign", SecretUtils.sign(maps, Constants.SECRET_VALUE));
        showProgress();
        RetrofitFactory.getInstence().API()
                .withdrawCash(maps)
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(new RetrofitObserverA<ResponseHead<RechargeModel>>(this) {
                    @Override
                    protected void onSuccess(ResponseHead<RechargeModel> data) {
                        // Closing returns to WalletMainActivity, whose onStart fetches the balance
                        // again.
                        finish();
                    }
                });
    }

}
