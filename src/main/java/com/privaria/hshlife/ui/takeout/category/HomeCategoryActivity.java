/*
 * Shows one tab per take-out category, each holding a HomeCategoryFragment, and selects the tab
 * named in the starting intent. initEventAndData reads belong, categoryId and categoryName from
 * the intent and calls initData, which fetches the category list. On success, initTabAndPager
 * builds the fragments, titles and adapter and links the TabLayout to the ViewPager. On a failed
 * request the error is logged and no tabs are built.
 */
package com.privaria.hshlife.ui.takeout.category;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.CtrlActivity;
import com.privaria.hshlife.entity.TakeOutHomeCategory;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.sdwfqin.quicklib.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCategoryActivity extends CtrlActivity {

  /**
   * Sent with the request and passed to every tab's fragment; the intent's "belong" extra replaces
   * this initial value.
   */
  public String belong = "1";
  @BindView(R.id.contentViewPager)
  ViewPager mContentViewPager;
  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;
  /**
   * Sent with the request; categoryName both titles the top bar and picks the tab that is selected
   * first.
   */
  private String categoryId = "";
  private TabPagerAdapter mPagerAdapter;

  private String categoryName;

  @Override
  protected void initEventAndData() {
    mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());

    belong = getIntent().getStringExtra("belong");
    categoryId = getIntent().getStringExtra("categoryId");
    categoryName = getIntent().getStringExtra("categoryName");

    mTopBar.setTitle(categoryName);
    initData();
  }

  private void initData() {
    Map<String, String> map = new HashMap<>();
    map.put("belong", belong + "");
    map.put("categoryId", categoryId);

    showProgress();

    addSubscribe(
            RetrofitFactoryV1.getInstence().mApiService
                    .categoryList(RetrofitFactoryV1.produceParams(map))
                    .compose(RxUtil.rxObservableSchedulerHelper())
                    .subscribe(bean -> {
                      hideProgress();
                      initTabAndPager(bean.getCategoryList());
                    }, throwable -> {
                      LogUtils.e(throwable.getMessage());
                      hideProgress();
                    }));
  }

  private void initTabAndPager(List<TakeOutHomeCategory.CategoryListBean> categoryList) {
    List<Fragment> pagers = new ArrayList<>();
    List<String> title = new ArrayList<>();
    int selectedIndex = 0;
    for (int i = 0; i < categoryList.size(); i++) {
      title.add(categoryList.get(i).getName());
      // Each fragment gets its own category id and name, plus the activity's belong.
      pagers.add(HomeCategoryFragment.newInstance(categoryList.get(i).getId(), belong, categoryList.get(i).getName()));
      // Matching is by name, so the last category with that name wins; with no match, the first
      // tab (0) stays selected. For example, names [A, B, C] with categoryName B select index 1.
      if (categoryList.get(i).getName().equals(categoryName)) {
        selectedIndex = i;
      }
    }

    mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pagers, title);

    // Keeps one page on each side of the current page alive.
    mContentViewPager.setOffscreenPageLimit(1);
    mContentViewPager.setAdapter(mPagerAdapter);
    mContentViewPager.setCurrentItem(selectedIndex);
    // Called after setAdapter so that the tabs take their labels from getPageTitle.
    mTabLayout.setupWithViewPager(mContentViewPager);

  }

  @Override
  protected int getLayout() {
    return R.layout.activity_home_category;
  }

  /**
   * Holds the fragment and title lists built together in initTabAndPager, so index i in one list
   * matches index i in the other.
   */
  private class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> pagers;
    private List<String> title;

    TabPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> pagers, List<String> title) {
      super(supportFragmentManager);
      this.pagers = pagers;
      this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
      return pagers.get(position);
    }

    @Override
    public int getCount() {
      return pagers.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return title.get(position);
    }

    /**
     * POSITION_NONE makes the ViewPager treat every page as changed whenever notifyDataSetChanged
     * is called.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
      return POSITION_NONE;
    }
  }
}
