/*
 * Offers three actions for one house: open the stick screen, open the user's rental list, or
 * entrust the house after a confirm dialog. The house id and rentalType are read once at start
 * from the launching intent's extras, and rentalType 2 hides the bottom bar. Entrusting posts a
 * signed updateState request with doType 2 for the first stored user and shows a message on
 * success.
 */
package com.privaria.hshlife.ui.home.rental;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.ApiServerResponse;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitObserverA;
import com.privaria.hshlife.retrofit2.SecretUtils;
import com.privaria.hshlife.ui.my.rental.MyRentalActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class RentalOperationActivity extends CtrlActivity {
    @BindView(R.id.bottomLay)
    PercentLinearLayout bottomLay;
    private String houseId;
    private Integer rentalType;
    @Override
    protected void initEventAndData() {
        // Expects extras with "houseId" and "rentalType". getInt returns 0 when "rentalType" is
        // absent, and 0 leaves the bottom bar visible.
        Bundle bundle = getIntent().getExtras();
        houseId = bundle.getString("houseId");
        rentalType = bundle.getInt("rentalType");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(getString(R.string.rental_main));
        if(rentalType == 2){
            bottomLay.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.sticky_information, R.id.release_detail, R.id.free_entrust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sticky_information:
                // The stick screen receives only the house id, under "houseId".
                Bundle bundle = new Bundle();
                bundle.putString("houseId",houseId);
                startActivity(new Intent(mContext,RentalStickActivity.class).putExtras(bundle));
                break;
            case R.id.release_detail:
                startActivity(new Intent(mContext, MyRentalActivity.class));
                break;
            case R.id.free_entrust:
                // Entrusting is never sent directly; it only goes through the confirm dialog.
                showMessageNegativeDialog();
                break;
        }
    }

    private void showMessageNegativeDialog() {
        // Only the second action calls goEntrust, and it dismisses the dialog after the call; the
        // first action just dismisses it.
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setMessage("是否确认委托？")
                .addAction("否", (dialog, index) -> dialog.dismiss())
                .addAction(0, "是", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    goEntrust();
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private void goEntrust(){
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.house.updateState");
        // memberId is the uid of the first User row in the local LitePal database, so a stored
        // user is expected here.
        map.put("memberId",LitePal.findFirst(User.class).getUid());
        map.put("houseId",houseId);
        // doType 2 selects the entrust update in this updateState call.
        map.put("doType",2);
        map.putAll(Constants.getAllSystemParam());
        // Signed last, so the signature covers memberId, houseId, doType and the system params.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        ApiServerResponse.getInstence().CommonPostinfo(map, new RetrofitObserverA<ResponseHead>(this) {
            @Override
            protected void onSuccess(ResponseHead head) {
                showMsg("委托成功");
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.rental_operation;
    }
}
