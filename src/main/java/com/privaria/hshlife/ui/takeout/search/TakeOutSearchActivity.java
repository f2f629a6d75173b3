/*
 * Search screen for takeout shops. A text watcher keeps the query in searchString and switches the
 * delete icon and the search button colour as the text changes. Pressing search sends the query
 * with fixed filters, the AppHolder location and city code, and the page number. A reply with
 * result "3000" is flattened from its groups into one shop list that replaces the adapter's data;
 * any other reply, or a failed request, shows a message instead. Tapping a shop opens ShopActivity
 * with that shop's title and id.
 */
package com.privaria.hshlife.ui.takeout.search;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.shopdetail.ShopActivity;
import com.privaria.hshlife.utils.qiniu.StringUtils;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TakeOutSearchActivity extends CtrlActivity {

    @BindView(R.id.takeout_back)
    ImageButton mTakeoutBack;
    @BindView(R.id.search_init_button)
    Button mSearchInitButton;
    @BindView(R.id.icon_search)
    ImageView mIconSearch;
    @BindView(R.id.delete_edit_icon)
    ImageView mDeleteEditIcon;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Created with no data in initList; each successful search replaces its contents.
     */
    private TakeOutSearchAdapter mAdapter;
    /**
     * Sent unchanged as "belong" with every search.
     */
    private String belong = "1";

    /**
     * Sent as the "type" parameter.
     */
    private String category = "0";

    /**
     * Last text seen by the watcher; it stays null until the first edit, so a search before typing
     * sends a null "content".
     */
    private String searchString;

    /**
     * Sent unchanged as "searchType".
     */
    private String searchType = "sy";

    /**
     * Sent as "currentPage" in string form, so 1 becomes "1".
     */
    public int mCurrentPage = 1;

    @Override
    protected void initEventAndData() {
        setEditListener();
        initList();
    }

    private void initList() {
        // BaseQuickAdapter takes null data as an empty list, so nothing shows until a search
        // returns.
        mAdapter = new TakeOutSearchAdapter(null);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a bottom gap of dp_px_2 pixels, which acts as the divider
                // between shops.
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.dp_px_2);
            }
        });
        mRecycler.setAdapter(mAdapter);

        // The position indexes the adapter's current data, so it always points into the latest
        // search result.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 外卖商家详情
            TakeOutSearchBean.CafeteriaListBean.ListBean item = mAdapter.getItem(position);

            Intent intent = new Intent(mContext, ShopActivity.class);
            // Passes the shop's title and id under the keys "title" and "cafeteriaId".
            intent.putExtra("title", item.getTitle());
            intent.putExtra("cafeteriaId", item.getId());
            startActivity(intent);

        });
    }

    private void setEditListener() {
        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than only the changed slice.
                searchString = mEditSearch.getText().toString();
                // A blank query, as judged by StringUtils.isBlank, hides the delete icon and greys
                // the button; otherwise the icon shows and the button takes the primary colour.
                if (StringUtils.isBlank(searchString)) {
                    mDeleteEditIcon.setVisibility(View.GONE);
                    mSearchInitButton.setBackgroundColor(getResources().getColor(R.color.text_gray3));
                } else {
                    mDeleteEditIcon.setVisibility(View.VISIBLE);
                    mSearchInitButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
                // 只输入空白时清空输入框
                if (searchString != null && !searchString.equals("") && searchString.trim().equals("")) {
                    // Whitespace-only input such as "  " is wiped here, and setText re-enters this
                    // watcher with an empty query.
                    mEditSearch.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void searchMore() {

        // Each value is put in as-is and the whole map is handed to produceParams before the call.
        HashMap map = new HashMap<>();
        map.put("content", searchString);
        map.put("searchType", searchType);
        map.put("belong", belong);
        // mapx carries the longitude and mapy the latitude held in AppHolder.
        map.put("mapx", AppHolder.getInstance().longitude);
        map.put("mapy", AppHolder.getInstance().latitude);
        map.put("overType", "1");
        map.put("distance", "");
        map.put("currentPage", mCurrentPage + "");
        map.put("type", category);
        map.put("cityId", AppHolder.getInstance().adcode);
        // Shown before the request; both the success and the error handler hide it again.
        showProgress();

        addSubscribe(RetrofitFactoryV1.getInstence().mApiService
                .takeoutSearch(RetrofitFactoryV1.produceParams(map))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(bean -> {
                    // Only result "3000" counts as success; any other code shows the server's
                    // error text and leaves the previous rows in place.
                    if (bean.getResult().equals("3000")) {
                        List<TakeOutSearchBean.CafeteriaListBean.ListBean> list = new ArrayList<>();

                        // Flattens the groups in order, so groups holding 3 and 2 shops give a
                        // list of 5, with the first group's shops first.
                        for (int i = 0; i < bean.getCafeteriaList().size(); i++) {
                            list.addAll(bean.getCafeteriaList().get(i).getList());
                            // 一层一个的遍历

                        }
                        // Replaces rather than appends, so earlier results are dropped.
                        mAdapter.setNewData(list);
                    } else {
                        showMsg(bean.getError());
                    }
                    hideProgress();
                }, throwable -> {
                    hideProgress();
                    // Logs the failure message and shows a generic network error.
                    LogUtils.i(throwable.getMessage());
                    showMsg("网络连接失败，请检查网络后重试");
                }));

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_take_out_search;
    }

    @OnClick({R.id.takeout_back, R.id.delete_edit_icon, R.id.search_init_button})
    public void onViewClicked(View view) {
        // One handler serves the back, search and delete views, told apart by id.
        switch (view.getId()) {
            case R.id.takeout_back:

                finish();

                break;
            case R.id.search_init_button:

                searchMore();

                break;
            case R.id.delete_edit_icon:

                // Clearing the text also fires the watcher, which updates the icon and the button
                // colour.
                mEditSearch.setText("");

                break;
        }
    }
}
