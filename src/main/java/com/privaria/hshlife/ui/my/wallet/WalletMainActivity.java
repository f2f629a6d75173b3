/*
 * Shows the wallet balance and links to the detail list, withdrawal and recharge screens. The
 * balance is fetched with a signed request on every onStart, so it refreshes when the user returns
 * from another screen. The fetched balance is kept as a string and passed to the withdrawal screen
 * as its "balance" extra.
 */
package com.privaria.hshlife.ui.my.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.UserBeanV2;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * @Desc 我的钱包
 * @Path com.privaria.hshlife.ui.my.wallet.WalletMainActivity
 */
public class WalletMainActivity extends CtrlActivity {

    @BindView(R.id.tv_h1)
    TextView mTvH1;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.get_money)
    TextView mGetMoney;
    @BindView(R.id.recharge)
    TextView mRecharge;

    /**
     * Null until the first balance response arrives, so opening withdrawal before then passes null
     * as the extra.
     */
    private String mBalance;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_main;
    }

    @Override
    protected void initEventAndData() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle("我的钱包");
        // The right-hand text button opens the income and expense list.
        mTopBar.addRightTextButton("明细", R.id.right).setOnClickListener(v -> {
            startActivity(new Intent(mContext, WalletDetailListActivity.class));
        });

    }

    @Override
    protected void onStart() {
        // Fetching here rather than in initEventAndData repeats the request each time the screen
        // becomes visible again, for example after a withdrawal finishes.
        getUseInfo();
        super.onStart();
    }

    @OnClick({R.id.get_money, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_money:
                Intent intent = new Intent(mContext, WalletGetMoneyActivity.class);
                intent.putExtra("balance", mBalance);
                startActivity(intent);
                break;
            case R.id.recharge:
                startActivity(new Intent(mContext, WalletRechargeActivity.class));
                break;
        }
    }

    /**
     * The sign is computed last, over the method name, system parameters and memberId, and assumes
     * a User row is stored locally.
     */
    private void getUseInfo() {
        Map<String, Object> maps = new HashMap<>();
        maps.put(Constants.METHOD, "pm.ppt.wallet.balance");
        maps.putAll(Constants.getAllSystemParam());
        maps.put("memberId", LitePal.findFirst(User.class).getUid());
        maps.put("sign", SecretUtils.sign(maps, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().getUserinfo(maps, new RetrofitObserverA<ResponseHead<UserBeanV2>>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(ResponseHead<UserBeanV2> data) {
                // Appending "" turns whatever getMoney returns into the string that is both shown
                // and passed on.
                mBalance = data.getData().getUserinfo().getMoney() + "";
                mMoney.setText(mBalance);
            }
        });
    }

}
