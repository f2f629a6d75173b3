/*
 * Lets the user choose a takeout delivery location from five sources. These are the user's saved
 * addresses fetched from the server, earlier search picks stored locally, a keyword place search
 * inside the selected city, the current device location, and a point picked on the map screen.
 * Each source ends by putting longitude, latitude, name and adcode strings into a bundle under the
 * "data" extra, setting RESULT_OK and finishing. A place search pick is also saved locally, so it
 * appears under history the next time the screen opens. The selected city lives in cityTag, which
 * the city popup changes and both the search and the adcode lookup read.
 */
package com.privaria.hshlife.ui.takeout.selectaddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.StringUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.MapActivity;
import com.privaria.hshlife.db.LocationData;
import com.privaria.hshlife.db.PoiSearchHistory;
import com.privaria.hshlife.db.User;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.quicklib.utils.RxUtil;
import com.sdwfqin.quicklib.utils.eventbus.Event;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 外卖选择服务小区
 */
public class GetTakeOutForPositionActivity extends MapActivity {
    @BindView(R.id.btn_goback)
    ImageButton mBtnGoback;
    @BindView(R.id.btn_cleanAll)
    Button mBtnCleanAll;
    @BindView(R.id.btn_baiduMap)
    Button mBtnBaiduMap;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.ed_takeout_search_content)
    EditText mEdTakeoutSearchContent;
    @BindView(R.id.tv_takeout_search)
    Button mTvTakeoutSearch;
    @BindView(R.id.start_user_position)
    LinearLayout mStartUserPosition;
    @BindView(R.id.tv_positioni_selector)
    TextView mTvPositioniSelector;

    @BindView(R.id.address_title_text)
    TextView mAddressTitleText;
    @BindView(R.id.address_title_layout)
    RelativeLayout mAddressTitleLayout;
    @BindView(R.id.top_liner)
    View mTopLiner;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.addressListView)
    RecyclerView mAddressListView;
    @BindView(R.id.bot_liner)
    View mBotLiner;
    @BindView(R.id.history_title_text)
    TextView mHistoryTitleText;
    @BindView(R.id.history_title_layout)
    RelativeLayout mHistoryTitleLayout;
    @BindView(R.id.bottom_liner)
    View mBottomLiner;
    @BindView(R.id.lv_positionListView)
    RecyclerView mLvPositionListView;
    @BindView(R.id.history_layout)
    LinearLayout mHistoryLayout;
    @BindView(R.id.recycler_poi)
    RecyclerView recycler_poi;
    @BindView(R.id.address_ne)
    NestedScrollView address_ne;

    /**
     * Created lazily in initSearch and released in onDestroy.
     */
    private PoiSearch mPoiSearch = null;
    private TakeOutAddressPoiHisAdapter mHisAdapter;
    private TakeOutAddressPoiAdapter mPoiAdapter;
    private TakeOutAddressAdapter mTakeOutAddressAdapter;
    /**
     * Default city; the city popup replaces it. It is both the search scope and the key into
     * serviceCityMap for the adcode.
     */
    private String cityTag = "济南";
    /**
     * Built on first use by initCityListPop and reused afterwards.
     */
    private PopupWindow popWindowForSortBy = null;
    private ListView popListView = null;
    /**
     * Created and filled in initEventAndData, before the popup that displays it can be built.
     */
    CityListAdapter cityListAdapter;

    @Override
    protected void initEventAndData() {
        // The saved-address request starts before the search and history lists are set up. Its
        // callback only touches the address list and layout, so that order does not matter.
        initTakeOutAddressList();
        getTakeOutAddressData();
        initSearch();
        initHisList();
        // History comes from every stored PoiSearchHistory row. With none, the whole history
        // section is hidden rather than shown empty.
        List<PoiSearchHistory> all = LitePal.findAll(PoiSearchHistory.class);
        if (all.size() > 0) {
            mHistoryLayout.setVisibility(View.VISIBLE);
            mHisAdapter.setNewData(all);
        } else {
            mHistoryLayout.setVisibility(View.GONE);
        }
        recycler_poi.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        recycler_poi.addItemDecoration(dividerItemDecoration);
        // The result list starts empty and is filled only by onGetPoiResult.
        mPoiAdapter = new TakeOutAddressPoiAdapter(null);
        recycler_poi.setAdapter(mPoiAdapter);
        // Besides returning the pick, this saves it as a PoiSearchHistory row. The adcode comes
        // from serviceCityMap by the current cityTag, so it reflects the city selected when the
        // item is tapped.
        mPoiAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiInfo item = mPoiAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("longitude", item.location.longitude + "");
            bundle.putString("latitude", item.location.latitude + "");
            bundle.putString("name", item.name);
            bundle.putString("adcode", AppHolder.getInstance().serviceCityMap.get(cityTag));
            PoiSearchHistory historyPoiInfo = new PoiSearchHistory();
            historyPoiInfo.setLongitude(item.location.longitude + "");
            historyPoiInfo.setLatitude(item.location.latitude + "");
            historyPoiInfo.setName(item.name);
            historyPoiInfo.setCity(AppHolder.getInstance().serviceCityMap.get(cityTag));
            historyPoiInfo.save();
            Intent intent = new Intent();
            intent.putExtra("data", bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // Fed from serviceCityList; showCityList checks that same list and does nothing while it
        // is null or empty.
        cityListAdapter = new CityListAdapter(this);
        cityListAdapter.setData(AppHolder.getInstance().serviceCityList);
    }

    private void initHisList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Reverse layout draws the last item of the list at the top of the screen.
        linearLayoutManager.setReverseLayout(true);
        mLvPositionListView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mLvPositionListView.addItemDecoration(dividerItemDecoration);
        mHisAdapter = new TakeOutAddressPoiHisAdapter(null);
        mLvPositionListView.setAdapter(mHisAdapter);
        // History rows already hold strings, including the adcode in the city column, so they are
        // passed back unchanged.
        mHisAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiSearchHistory item = mHisAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("longitude", item.getLongitude());
            bundle.putString("latitude", item.getLatitude());
            bundle.putString("name", item.getName());
            bundle.putString("adcode", item.getCity());
            Intent intent = new Intent();
            intent.putExtra("data", bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        // Reuses an existing instance, so calling this again only replaces the listener.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Closes the progress shown by the search button, whatever the outcome.
                hideProgress();
                switch (poiResult.error) {
                    case NO_ERROR:
                        List<PoiInfo> allPoi = poiResult.getAllPoi();
                        // An empty result swaps the search list out and brings the saved-address
                        // scroll view back.
                        if (null != allPoi && allPoi.size() > 0) {
                            address_ne.setVisibility(View.GONE);
                            recycler_poi.setVisibility(View.VISIBLE);
                            mPoiAdapter.setNewData(allPoi);
                        } else {
                            address_ne.setVisibility(View.VISIBLE);
                            recycler_poi.setVisibility(View.GONE);
                        }
                        break;
                    // Each of these error codes gets the same "nothing found" message; codes not
                    // listed fall to default and show nothing.
                    case AMBIGUOUS_KEYWORD:
                    case NOT_SUPPORT_BUS:
                    case ST_EN_TOO_NEAR:
                    case AMBIGUOUS_ROURE_ADDR:
                    case NOT_SUPPORT_BUS_2CITY:
                    case RESULT_NOT_FOUND:
                        showMsg("没有搜索到相关内容");
                        break;
                    case KEY_ERROR:
                        showMsg("KEY有误，请联系开发人员");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    private void initTakeOutAddressList() {
        mAddressListView.setLayoutManager(new LinearLayoutManager(mContext));
        mTakeOutAddressAdapter = new TakeOutAddressAdapter(null);
        mAddressListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a fixed gap of dp_px_2 below every address row.
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_px_2);
            }
        });
        mAddressListView.setAdapter(mTakeOutAddressAdapter);
        // null2Length0 turns a missing map coordinate into an empty string, so a saved address
        // without coordinates returns "" rather than null. The adcode is taken from getCityIds.
        mTakeOutAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddressListBean item = mTakeOutAddressAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("longitude", StringUtils.null2Length0(item.getMapx()) + "");
            bundle.putString("latitude", StringUtils.null2Length0(item.getMapy()) + "");
            bundle.putString("name", item.getAddress());
            bundle.putString("adcode", item.getCityIds());
            Intent intent = new Intent();
            intent.putExtra("data", bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }

    private void getTakeOutAddressData() {
        User user = null;
        // The user is read only when logged in; otherwise there are no saved addresses to show.
        if (CtrlUtils.isLogin(mContext)) {
            user = LitePal.findFirst(User.class);
        } else {
            mAddressLayout.setVisibility(View.GONE);
            return;
        }
        // The request body is JSON built by hand: a uid of 42 gives {"userId":"42","belong":"0"}.
        StringBuffer sb = new StringBuffer();
        sb.append("{\"userId\":");
        sb.append("\"" + user.getUid() + "\"");
        sb.append(",");
        sb.append("\"belong\":");
        sb.append("\"" + 0 + "\"");
        sb.append("}");
        showProgress();
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.getTakeOutAddress(sb.toString())
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(addressModel -> {
                    hideProgress();
                    // The list is applied only when the result string equals "1200". Any other
                    // value leaves the address section's visibility as it was.
                    if (addressModel.getResult().equals("1200")) {
                        if (addressModel.getAddressList().size() < 1) {
                            mAddressLayout.setVisibility(View.GONE);
                        } else {
                            mAddressLayout.setVisibility(View.VISIBLE);
                            mTakeOutAddressAdapter.setNewData(addressModel.getAddressList());
                        }
                    }
                }, throwable -> {
                    // A failed request hides the saved-address section.
                    hideProgress();
                    mAddressLayout.setVisibility(View.GONE);
                }));
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case LOCATION_SAVED:
                // Only acts when mTag equals this class's name, the same string passed to
                // getLocation by the start_user_position button; otherwise it returns without
                // hiding the progress.
                if (!getClass().getName().equals(mTag)) {
                    return;
                }
                hideProgress();
                // Reads the first stored LocationData row. The name is area followed directly by
                // street, with no separator.
                LocationData locationData = LitePal.findFirst(LocationData.class);
                Bundle bundle = new Bundle();
                bundle.putString("longitude", locationData.getLongitude() + "");
                bundle.putString("latitude", locationData.getLatitude() + "");
                bundle.putString("name", locationData.getArea() + locationData.getStreet());
                bundle.putString("adcode", locationData.getADCode());
                Intent intent = new Intent();
                intent.putExtra("data", bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_get_takeout_position;
    }

    @Override
    protected void onDestroy() {
        // The search object is created in initEventAndData, so it exists by the time the activity
        // is destroyed.
        mPoiSearch.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.btn_cleanAll, R.id.btn_baiduMap, R.id.tv_takeout_search, R.id.start_user_position,
            R.id.tv_positioni_selector, R.id.btn_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goback:
                finish();
                break;
            // Deletes every stored history row and hides the section. The adapter keeps its old
            // items until the screen is opened again.
            case R.id.btn_cleanAll:
                LitePal.deleteAll(PoiSearchHistory.class);
                mHistoryLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_baiduMap:
                // Request code 101 is the only case that onActivityResult handles.
                startActivityForResult(new Intent(mContext, BaiDuMapActivity.class), 101);
                break;
            case R.id.tv_takeout_search:
                String s = mEdTakeoutSearchContent.getText().toString();
                // Empty input shows a prompt and returns before the progress starts, so no search
                // is sent.
                if (StringUtils.isEmpty(s)) {
                    showMsg("请输入要搜索的关键字");
                    return;
                }
                showProgress();
                search(s);
                break;
            case R.id.tv_positioni_selector:
                showCityList();
                break;
            case R.id.start_user_position:
                // The progress stays up until the LOCATION_SAVED event for this class arrives.
                showProgress();
                getLocation(getClass().getName());
                break;
            default:
                break;
        }
    }

    /**
     * 显示城市列表
     */
    private void showCityList() {
        // With no service cities the button does nothing.
        if (AppHolder.getInstance().serviceCityList == null || AppHolder.getInstance().serviceCityList.size() == 0) {
            return;
        }// 如果PopupWindow未被创建
        // The popup is built once and then only shown again, so later changes to cityListAdapter
        // show through the same list.
        if (popWindowForSortBy == null) {
            initCityListPop();
        }
        // 如果PopupWindow未被显示
        if (popWindowForSortBy != null && !popWindowForSortBy.isShowing()) {
            // 调用showAsDropDown使PopupWindow显示到指定控件下面
            popWindowForSortBy.showAsDropDown(findViewById(R.id.title_layout));
        }
    }

    /**
     * Choosing a city updates the label and cityTag, then closes the popup. The new city applies
     * to the next search and the next search pick.
     */
    public void initCityListPop() {
        popListView = (ListView) LayoutInflater.from(this).inflate(R.layout.position_popupwindow_listview, null);
        popListView.setAdapter(cityListAdapter);
        popListView.setOnItemClickListener((parent, view, position, id) -> {
            String city = (String) cityListAdapter.getItem(position);
            mTvPositioniSelector.setText(city);
            cityTag = city;
            popWindowForSortBy.dismiss();
        });
        // 设置popwindow 的宽与高
        popWindowForSortBy = new PopupWindow(popListView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The popup has no background but is outside-touchable and focusable, so it takes focus
        // while it is open.
        popWindowForSortBy.setBackgroundDrawable(null);
        // 设置获取焦点，不然无法点击
        popWindowForSortBy.setOutsideTouchable(true);
        popWindowForSortBy.setFocusable(true);
        // 关闭事件
        popWindowForSortBy.setOnDismissListener(() -> {
        });
    }

    /**
     * Asks for the first page of up to 50 places matching the keyword in cityTag; results arrive
     * in onGetPoiResult.
     */
    private void search(String s) {
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(cityTag);
        option.pageCapacity(50);
        option.keyword(s);
        option.pageNum(0);
        mPoiSearch.searchInCity(option);
    }

    /**
     * Adapter for the city popup list; each row shows one city name from the list given to
     * setData.
     */
    public class CityListAdapter extends BaseAdapter {
        Context context;
        ArrayList<String> cityList;

        public CityListAdapter(Context context) {
            this.context = context;
        }

        public void setData(ArrayList<String> cityList) {
            this.cityList = cityList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A list that was never set counts as empty, so the popup shows no rows.
            return cityList == null ? 0 : cityList.size();
        }

        @Override
        public Object getItem(int position) {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when none is recycled, and keeps its TextView in the tag for
            // reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_position_pop_up_adapter, null);
                holder.addrName = convertView.findViewById(R.id.address_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String item = cityList.get(position);
            holder.addrName.setText(item);
            return convertView;
        }

        class ViewHolder {
            TextView addrName;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen sets RESULT_OK only from its info window button, so backing out of it
        // changes nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Passes the map screen's pick on under the same four keys as the other sources,
                // then finishes this screen too.
                case 101:
                    // Reads the map screen's bundle under its own extra key and copies it into
                    // "data"; the map screen's adcode comes under "city".
                    Bundle bundleExtra = data.getBundleExtra("GetTakeOutForPositionActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("longitude", bundleExtra.getString("longitude"));
                    bundle.putString("latitude", bundleExtra.getString("latitude"));
                    bundle.putString("name", bundleExtra.getString("name"));
                    bundle.putString("adcode", bundleExtra.getString("city"));
                    Intent intent = new Intent();
                    intent.putExtra("data", bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
