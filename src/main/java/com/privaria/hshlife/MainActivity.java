/*
 * Main screen with three tabs: home, community and a "mine" list of links to the user's own pages.
 * On start it asks the gateway for init data and adds each newly seen service city to AppHolder's
 * shared map and list. Both fragments are added to main_container once. Selecting a tab then shows
 * one fragment and hides the other, or hides both and shows the list for the third tab. The
 * community tab and the first MINE_LOGIN list entries need a login; without one, the tab falls
 * back to home and the entry click does nothing.
 */
package com.privaria.hshlife;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.db.Community;
import com.privaria.hshlife.entity.InitBean;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.community.CommunityFragment;
import com.privaria.hshlife.ui.home.HomeFragment;
import com.privaria.hshlife.ui.my.collection.CollectionActivity;
import com.privaria.hshlife.ui.my.paycost.MyPayCostActivity;
import com.privaria.hshlife.ui.my.post.MyPostActivity;
import com.privaria.hshlife.ui.my.realestate.MyREAdressActivity;
import com.privaria.hshlife.ui.my.realestate.MyRealEstateActivity;
import com.privaria.hshlife.ui.my.setting.MySettingActivity;
import com.privaria.hshlife.ui.my.wallet.WalletMainActivity;
import com.privaria.hshlife.ui.periphery.PeripheryMainActivity;
import com.privaria.hshlife.ui.periphery.activity.MyPeripheryListActivity;
import com.privaria.hshlife.ui.property.activity.VisitorMainActivity;
import com.privaria.hshlife.ui.takeout.orderlist.TakeoutOrderListActivity;
import com.privaria.hshlife.utils.CtrlUtils;
import com.sdwfqin.quicklib.utils.RxUtil;

import org.litepal.LitePal;

/**
 * 主界面：首页、社区、我的
 */
public class MainActivity extends CtrlActivity {

    /**
     * 我的：前 MINE_LOGIN 项需要登录
     */
    private static final String[] MINE_TITLES = {"个人设置", "我的钱包", "缴费记录", "我的房产", "我的帖子", "我的收藏",
            "外卖订单", "我的服务订单", "社区列表", "访客通行", "周边服务"};
    /**
     * Parallel to MINE_TITLES: the title at position i opens the class at position i, so both
     * arrays must keep the same length (11) and order.
     */
    private static final Class<?>[] MINE_PAGES = {MySettingActivity.class, WalletMainActivity.class,
            MyPayCostActivity.class, MyRealEstateActivity.class, MyPostActivity.class, CollectionActivity.class,
            TakeoutOrderListActivity.class, MyPeripheryListActivity.class, MyREAdressActivity.class,
            VisitorMainActivity.class, PeripheryMainActivity.class};
    /**
     * Positions 0 to 7 (from 个人设置 through 我的服务订单) need a login, while 8 to 10 (社区列表, 访客通行, 周边服务)
     * open for anyone.
     */
    private static final int MINE_LOGIN = 8;

    /**
     * Index matches the tab position: 0 is home and 1 is community. The third tab has no fragment,
     * so showTab(2) hides both.
     */
    private final Fragment[] mFragments = {new HomeFragment(), new CommunityFragment()};
    /**
     * Visible only while the third ("我的") tab is selected; showTab switches it.
     */
    private ListView mMineList;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        // APP初始化信息：外卖服务城市
        addSubscribe(RetrofitFactoryV1.getInstence().mApiService.init(RetrofitFactoryV1.produceParams(null).get("data"))
                .compose(RxUtil.rxObservableSchedulerHelper())
                .subscribe(initBean -> {
                    // Map.put returns null when the name was not yet a key, so each name enters
                    // the list once while the map keeps the latest id. For example, two entries
                    // named the same with ids 3 and 5 leave one list entry and id 5.
                    AppHolder holder = AppHolder.getInstance();
                    for (InitBean.ServiceSupportCityListBean city : initBean.getServiceSupportCityList()) {
                        if (holder.serviceCityMap.put(city.getName(), city.getId()) == null) {
                            holder.serviceCityList.add(city.getName());
                        }
                    }
                }, throwable -> LogUtils.e(throwable.getMessage())));

        // commitNow runs the adds synchronously, so both fragments are attached before the first
        // tab selection shows and hides them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commitNow();

        mMineList = findViewById(R.id.mine_list);
        mMineList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, MINE_TITLES));
        mMineList.setOnItemClickListener((parent, view, position, id) -> {
            // Entries from MINE_LOGIN on always open; earlier ones open only when logged in.
            if (position >= MINE_LOGIN || CtrlUtils.isLogin(mContext)) {
                Intent intent = new Intent(mContext, MINE_PAGES[position]);
                // The periphery page needs the community currently kept in the first Community
                // row.
                if (MINE_PAGES[position] == PeripheryMainActivity.class) {
                    // 周边服务：首页保存的当前小区
                    intent.putExtra("communityId", LitePal.findFirst(Community.class).getCommunityId());
                }
                startActivity(intent);
            }
        });

        TabLayout tabs = findViewById(R.id.main_tabs);
        // The listener is registered before the tabs are added, so the automatic selection of the
        // first tab already reaches showTab(0).
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 社区需要登录，未登录时回到首页
                if (tab.getPosition() == 1 && !CtrlUtils.isLogin(mContext)) {
                    // Selecting tab 0 calls onTabSelected again with position 0, which shows home;
                    // the return keeps the community fragment hidden.
                    tabs.getTabAt(0).select();
                    return;
                }
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab added, which fires onTabSelected(0) and hides the
        // community fragment that was still showing after the add.
        tabs.addTab(tabs.newTab().setText("首页"));
        tabs.addTab(tabs.newTab().setText(R.string.community_main));
        tabs.addTab(tabs.newTab().setText("我的"));
    }

    /**
     * Shows the fragment at index and hides every other one. An index equal to mFragments.length
     * (the third tab) hides them all and shows the mine list instead.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commitNow();
        mMineList.setVisibility(index == mFragments.length ? View.VISIBLE : View.GONE);
    }
}
