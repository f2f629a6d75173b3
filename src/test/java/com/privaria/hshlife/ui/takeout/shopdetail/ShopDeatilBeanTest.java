/*
 * Parcels the first menu category of shop "302", loaded through the real shop screen, and reads it
 * back through CREATOR. The check looks inside the first dish's first sku group, so the nested sku
 * lists and their options must be written and read in the same order.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.content.Intent;
import android.os.Parcel;

import com.privaria.hshlife.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A shop's menu, sku groups and all, goes through a Parcel as the system saves a screen's state. */
@RunWith(RobolectricTestRunner.class)
public class ShopDeatilBeanTest extends AppTest {

    @Test
    public void menuWithSkuGroupsSurvivesParcelling() {
        login("13812345678");
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class, new Intent()
                .putExtra("title", "雄县家常菜馆").putExtra("cafeteriaId", "302")).setup().get();
        waitUntil("the menu", () -> activity.mTabLayout.getTabCount() == 2);
        settle(activity.mViewPager);
        ShopDeatilBean.MenuCategoryListBean menu = ((ShopGoodsFragment) activity.getSupportFragmentManager().getFragments().get(0)).data;

        Parcel parcel = Parcel.obtain();
        menu.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is rewound for
        // createFromParcel to read from the start.
        parcel.setDataPosition(0);
        ShopDeatilBean.MenuCategoryListBean back = ShopDeatilBean.MenuCategoryListBean.CREATOR.createFromParcel(parcel);
        // The parcel is returned to the pool once it has been read.
        parcel.recycle();

        ShopDeatilBean.MenuCategoryListBean.MenuListBean.menuSku sku = back.getMenuList().get(0).getMenuSkuList().get(0);
        assertEquals("辣度", sku.getSkuName());
        assertEquals("微辣", sku.getSkuOption().get(0).getOptionName());
    }
}
