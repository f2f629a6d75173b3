/*
 * Shows the signed-in user's delivery addresses and lets the user pick, edit, delete, add, or set
 * the default one. The list reloads in onStart, so it refreshes whenever the screen comes back
 * from the add or edit screen. Deleting removes the row locally, while setting a default reloads
 * the whole list. In select mode, a tap on a row's left area returns that AddressListBean to the
 * caller under "data" with RESULT_OK; otherwise the same tap opens the edit screen. Every server
 * call shows the progress indicator and hides it on both success and error.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.quicklib.utils.RxUtil;

import org.litepal.LitePal;

public class TakeOverAddressActivity extends CtrlActivity {



  @BindView(R.id.recyclerview)
  RecyclerView mRecycler;
  private TakeOverAddressAdapter mAdapter;
  private User mUser;
  /**
   * Sent as belong when deleting or setting a default, and passed on to the add and edit screens;
   * read from the "belong" extra, which defaults to 1.
   */
  private int mBelong;
  /**
   * True, which is also the default when the extra is absent, makes a row tap return the address
   * to the caller instead of opening the editor.
   */
  private boolean mSelect;

  @Override
  protected int getLayout() {
    return R.layout.activity_take_over_address;
  }

  @Override
  protected void initEventAndData() {
    mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    mTopBar.setTitle("收货地址");

    mBelong = getIntent().getIntExtra("belong", 1);
    mSelect = getIntent().getBooleanExtra("select", true);
    // Cached for onSetDefaultAddress; initData and deleteAddress look the user up again each time
    // they run.
    mUser = LitePal.findFirst(User.class, true);

    mRecycler.setLayoutManager(new LinearLayoutManager( mContext));
    mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the top offset is set, so every row, the first included, gets a gap above it.
        outRect.top=getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
      }
    });


    // Starts empty; rows arrive from initData through setNewData.
    mAdapter = new TakeOverAddressAdapter(null);
    mRecycler.setAdapter(mAdapter);

    // Handles the child clicks that TakeOverAddressAdapter registers on each row; position is the
    // row's adapter position at the time of the click.
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      AddressListBean bean = mAdapter.getItem(position);
      switch (view.getId()) {
        case R.id.ll_list_left:
          if(mSelect){
            Intent intent =new Intent()  ;
            intent.putExtra("data",bean);
            setResult(RESULT_OK,intent);
            finish();
            break;
          }
          // not in select mode: open the address for editing
        case R.id.iv_edit:
          // isChange is true here and false from the add button, and the tapped bean goes along as
          // "data".
          Intent intent = new Intent(mContext, TakeOverAddAddressActivity.class);
          intent.putExtra("isChange", true);
          intent.putExtra("belong", mBelong);
          intent.putExtra("data", bean);
          startActivity(intent);
          break;
        case R.id.iv_delete:
          deleteAddress(bean.getId(), position);
          break;
        case R.id.cb_default_address:
          onSetDefaultAddress(bean);
          break;
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, not only the first, so an address added or edited on another screen
    // shows up on return.
    initData();
  }

  private void initData() {

    User user = null;
    if (CtrlUtils.isLogin(mContext)) {
      user = LitePal.findFirst(User.class);
    } else {
      // isLogin has opened the login screen; the list is the user's, so this screen closes.
      finish();
      return;
    }
    // Builds the JSON body by hand; for example, uid 42 gives {"userId":"42","belong":"0"}.
    StringBuffer params = new StringBuffer();
    params.append("{\"userId\":\"");
    params.append(user.getUid());
    params.append("\",\"belong\":\"");
    params.append(0);
    params.append("\"}");
    showProgress();
    addSubscribe(RetrofitFactoryV1.getInstence().mApiService
            .getTakeOutAddress(params.toString())
            .compose(RxUtil.rxObservableSchedulerHelper())
            .subscribe(m -> {
              hideProgress();
              // Only a result of "1200" replaces the list; any other result keeps the old rows and
              // shows no message.
              if (m.getResult().equals("1200")) {
                mAdapter.setNewData(m.getAddressList());
              }
            }, throwable -> {
              hideProgress();
            }));

  }

  /**
   * Opens the add screen with isChange false and no data extra; the new address appears when
   * onStart reloads the list.
   */
  @OnClick(R.id.btn_addAddress)
  public void onViewClicked() {
    Intent intent = new Intent(mContext, TakeOverAddAddressActivity.class);
    intent.putExtra("isChange", false);
    intent.putExtra("belong", mBelong);
    startActivity(intent);
  }

  /**
   * 删除地址
   *
   * @param addressId
   */
  private void deleteAddress(String addressId, final int position) {
    // The body uses single-quoted keys and values, for example
    // {'userId':'42','addressId':'7','belong':'1'}.
    StringBuffer params = new StringBuffer();
    params.append("{'userId':'");
    params.append(LitePal.findFirst(User.class).getUid());
    params.append("','addressId':'");
    params.append(addressId);
    params.append("','belong':'");
    params.append(mBelong);
    params.append("'}");
    showProgress();
    addSubscribe(
            RetrofitFactoryV1.getInstence().mApiService
                    .delAddress(params.toString())
                    .compose(RxUtil.rxObservableSchedulerHelper())
                    .subscribe(baseBean -> {
                      if (baseBean.getResult().equals("1200")) {
                        showMsg("删除成功");
                        // Removes only the local row at the position captured at click time; no
                        // reload follows.
                        mAdapter.remove(position);
                      } else {
                        // Any other result shows the server's error text and keeps the row.
                        showMsg(baseBean.getError());
                      }
                      hideProgress();
                    }, throwable -> {
                      hideProgress();
                    })
    );
  }

  /**
   * 设置默认地址
   *
   * @param bean
   */
  public void onSetDefaultAddress(final AddressListBean bean) {
    StringBuffer params = new StringBuffer();
    params.append("{'userId':'");
    // Uses the user cached in initEventAndData, whereas deleteAddress queries the database again.
    params.append(mUser.getUid());
    params.append("','addressId':'");
    params.append(bean.getId());
    params.append("','belong':'");
    params.append(mBelong);
    params.append("'}");

    showProgress();
    addSubscribe(RetrofitFactoryV1.getInstence().mApiService
            .defAddress(params.toString())
            .compose(RxUtil.rxObservableSchedulerHelper())
            .subscribe(m -> {
              if (m.getResult().equals("1200")) {
                showMsg("修改成功");
                // Reloads the whole list because each row's checkbox comes only from its bean's
                // isDefault, which only a fresh list can bring up to date.
                initData();
              } else {
                showMsg(m.getError());
              }
              hideProgress();
            }, throwable -> {
              hideProgress();
            }));
  }


}
