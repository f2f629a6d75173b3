/*
 * Shows one category's shops in a two-column grid with pull-to-refresh and paging, and toggles a
 * shop's collected state from its card. newInstance packs categoryId, belong and title into the
 * arguments, and initData reads them for each request. Refresh resets mCurrentPage to 1 and
 * load-more increments it before initData runs. The response replaces the list on page 1 and
 * appends on later pages, and totalPage decides whether more pages remain. A tap on a card opens
 * ShopActivity for that shop.
 */
package com.privaria.hshlife.ui.takeout.category;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.CtrlFragment;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.entity.TakeOutHomeCategoryList;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class HomeCategoryFragment extends CtrlFragment {


  public String title;
  @BindView(R.id.recycler)
  RecyclerView mRecycler;
  @BindView(R.id.srl)
  SmartRefreshLayout mSrl;
  private TakeOutCategoryListAdapter mAdapter;
  /**
   * Sent as pageNum and starts at 1; only the refresh and load-more listeners and the load-more
   * error path change it.
   */
  private int mCurrentPage = 1;
  /**
   * Sent as the page size with every request.
   */
  private String pageSize = "10";

  public HomeCategoryFragment() {
  }

  public static HomeCategoryFragment newInstance(String categoryId, String belong, String title) {
    Bundle args = new Bundle();
    args.putString("categoryId", categoryId);
    args.putString("belong", belong);
    args.putString("title", title);
    HomeCategoryFragment fragment = new HomeCategoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initEventAndData() {
    // title is only stored here; the request reads categoryId and belong straight from the
    // arguments.
    title = getArguments().getString("title");
    initList();
  }

  private void initList() {
    mSrl.setOnRefreshListener(refreshLayout -> {
      mCurrentPage = 1;
      initData();
      // Turns load-more back on right away; the response may set no-more-data again.
      mSrl.setNoMoreData(false);
    });
    mSrl.setOnLoadMoreListener(refreshLayout -> {
      mCurrentPage++;
      initData();
    });

    mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
    mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_20);
        // Even positions form the left column and odd positions the right. Each card gets the
        // dp_px_15 offset on its outer edge and dp_px_5 on its inner edge, so two dp_px_5 offsets
        // separate the columns.
        if (parent.getChildLayoutPosition(view) % 2 == 1) {
          outRect.left = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_5);
          outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_15);
        } else {
          outRect.left = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_15);
          outRect.right = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_5);
        }
      }
    });
    // Reuses an existing adapter, so its rows survive when initList runs again on the same
    // fragment.
    if (mAdapter == null) {
      mAdapter = new TakeOutCategoryListAdapter(null);
    }

    mRecycler.setAdapter(mAdapter);

    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      TakeOutHomeCategoryList.CafeteriaListBean bean = mAdapter.getItem(position);
      switch (view.getId()) {
        case R.id.collection:
          // Type "0" is a shop collection: it sends no name or item id, the shop id, and
          // getIsMhigh as cateType.
          getCollection("0", "", bean.getShopId(), "", bean.getIsMhigh(), position);
          break;
        case R.id.root_view:
          // Opens the shop screen with the shop's title and its id under "cafeteriaId".
          Intent intent = new Intent(mContext, ShopActivity.class);
          intent.putExtra("title", bean.getShopTitle());
          intent.putExtra("cafeteriaId", bean.getShopId());
          startActivity(intent);
          break;
      }
    });

  }

  @Override
  protected void lazyLoadShow(boolean isFirshIN) {
    // Loads only when isFirshIN is false; a call with true makes no request.
    if (!isFirshIN) {
      initData();
    }
  }

  private void initData() {
    Map<String, String> map = new HashMap<>();
    // Sends the user's location and city code from AppHolder along with the paging values and the
    // category arguments.
    map.put("userId", LitePal.findFirst(User.class).getUid());
    map.put("overType", "1");
    map.put("version", AppUtils.getAppVersionName());
    map.put("longitude", AppHolder.getInstance()
            .longitude);
    map.put("latitude", AppHolder.getInstance()
            .latitude);
    map.put("belong", getArguments().getString("belong"));
    map.put("cityId", AppHolder.getInstance()
            .adcode);
    map.put("categoryId", getArguments().getString("categoryId"));
    map.put("pageNum", mCurrentPage + "");
    map.put("pageSize", pageSize);

    // The blocking progress is shown only when neither a refresh nor a load-more is running, since
    // in those cases the refresh layout already shows its own indicator.
    if (!mSrl.isRefreshing() && !mSrl.isLoading()) {
      mActivity.showProgress();

    }
    addSubscribe(
            RetrofitFactoryV1.getInstence().mApiService
                    .cafeteriaList(RetrofitFactoryV1.produceParams(map))
                    .compose(RxUtil.rxObservableSchedulerHelper())
                    .subscribe(bean -> {
                      // Page 1 replaces the rows and ends a refresh; later pages append and end a
                      // load-more.
                      if (mCurrentPage == 1) {
                        mAdapter.setNewData(bean.getCafeteriaList());
                        if (mSrl.isRefreshing())
                          mSrl.finishRefresh();
                      } else if (mCurrentPage > 1) {
                        mAdapter.addData(bean.getCafeteriaList());
                        if (mSrl.isLoading())
                          mSrl.finishLoadMore();
                      }
                      // A totalPage of 0 (no shops) also sets no-more-data.
                      if (bean.getTotalPage() <= mCurrentPage) {
                        // Reached when totalPage is at most mCurrentPage; with totalPage 3, pages
                        // 1 and 2 take the else branch and page 3 turns load-more off.
                        mSrl.setNoMoreData(true);
                      } else {
                        mSrl.setNoMoreData(false);
                      }
                      mActivity.hideProgress();
                      // Sets the inherited isLoad flag, and only after a successful response.
                      isLoad = true;
                    }, throwable -> {
                      LogUtils.e(throwable.getMessage());
                      mActivity.hideProgress();
                      // Ends whichever indicator is running, so the layout does not stay in a
                      // loading state after an error.
                      if (mSrl.isRefreshing())
                        mSrl.finishRefresh();
                      // A failed load-more asks for the same page next time.
                      if (mSrl.isLoading()) {
                        mCurrentPage--;
                        mSrl.finishLoadMore();
                      }
                    }));
  }


  /**
   * 收藏
   *
   * @param type       0.点击店铺收藏   1点击商品收藏
   * @param name       商品名称
   * @param cafeteria  店铺id
   * @param itemId     商品id
   * @param cateType   商品标签
   * @param cafeterypo 店铺在mAdapter的位置
   */

  private void getCollection(String type, String name, String cafeteria, String itemId, String cateType, int cafeterypo) {
    // Always sends userId, type, name and cateType; cafeteriaId and itemId are sent only when
    // non-empty, so the shop click sends no itemId.
    Map<String, String> map = new HashMap<>();
    map.put("userId", LitePal.findFirst(User.class).getUid());
    map.put("type", type);
    map.put("name", name);
    if (!TextUtils.isEmpty(cafeteria)) {
      map.put("cafeteriaId", cafeteria);
    }
    if (!TextUtils.isEmpty(itemId)) {
      map.put("itemId", itemId);
    }
    map.put("cateType", cateType);
    // Captures the row's bean before the request, so the result updates that bean even if
    // positions shift in the meantime.
    TakeOutHomeCategoryList.CafeteriaListBean item = mAdapter.getItem(cafeterypo);
    mActivity.showProgress();
    addSubscribe(
            RetrofitFactoryV1.getInstence().mApiService
                    .goodLifeCollection(RetrofitFactoryV1.produceParams(map))
                    .compose(RxUtil.rxObservableSchedulerHelper())
                    .subscribe(bean -> {
                      // Result "1700" marks the bean collected ("1") and "1703" marks it
                      // uncollected ("0"); any other result leaves it as it was.
                      if (bean.getResult()
                              .equals("1700")) {
                        item.setIsCollected("1");
                      } else if (bean.getResult()
                              .equals("1703")) {
                        item.setIsCollected("0");
                      }

                      // A refresh meanwhile has replaced the row, and then none is redrawn.
                      if (mAdapter.getData().indexOf(item) >= 0) {
                        mAdapter.notifyItemChanged(mAdapter.getData().indexOf(item));
                      }

                      mActivity.hideProgress();
                    }, throwable -> {
                      // Errors are logged at info level and the bean stays unchanged.
                      LogUtils.i(throwable.getMessage());
                      mActivity.hideProgress();
                    }));


  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_home_category;
  }
}
