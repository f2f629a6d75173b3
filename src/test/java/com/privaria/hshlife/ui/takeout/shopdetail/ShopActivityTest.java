/*
 * Drives the shop screen for shop "302": its menu in tabs and pages, adding and removing dishes,
 * the cart popup, collecting, sharing, the shop info page and the order button. Taps go through
 * the click helper, which idles the main looper for a second so the fly-to-cart animation ends
 * before counts and sums are read. Cart contents are kept in AppHolder per shop id and are checked
 * there too. One test lengthens the server's menu so that rows get reused, and another starts
 * offline so the menu never loads.
 */
package com.privaria.hshlife.ui.takeout.shopdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.common.CtrlWebViewActivity;
import com.privaria.hshlife.ui.takeout.orderconfirm.OrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import cn.sharesdk.onekeyshare.OnekeyShare;
import stubserver.areas.TakeoutArea;
import stubserver.areas.TakeoutShopArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's menu and cart: add and remove dishes, the sums, the cart list, collecting, sharing, the shop page and ordering. */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest extends AppTest {

    @Test
    public void cartSumsDishesAndGoesOnToTheOrder() {
        login("13812345678");
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class, new Intent()
                .putExtra("title", "雄县家常菜馆").putExtra("cafeteriaId", "302")).setup().get();
        // Two categories give two tabs, and the pager is settled twice before fragment 0 is read
        // as the first tab's page.
        waitUntil("the menu", () -> activity.mTabLayout.getTabCount() == 2);
        settle(activity.mViewPager);
        settle(activity.mViewPager);
        assertEquals("热销炒菜", activity.mViewPager.getAdapter().getPageTitle(0));
        assertEquals("￥20.0", activity.mShopSprice.getText().toString());

        ShopGoodsFragment page = (ShopGoodsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View row = row(page.mComRec, 0);
        // Child count of mConView before any add. The same count afterwards shows that the flying
        // views were removed.
        int views = activity.mConView.getChildCount();
        click(row, R.id.add);
        click(row, R.id.add);
        // Two adds and one delete leave one of the first dish, and one add of the second dish
        // makes two dishes in all.
        click(row, R.id.delete);
        click(row(page.mComRec, 1), R.id.add);
        assertEquals("1", ((TextView) row.findViewById(R.id.shopNumber)).getText().toString());
        assertEquals("共：￥56.0", activity.mTvShoppingPrice.getText().toString()); // 28 + 26 + box 2
        assertEquals("2", activity.mTvShoppingCount.getText().toString());
        assertEquals(views, activity.mConView.getChildCount());
        // Once the cart holds dishes, the order button reads "选好了".
        assertEquals("选好了", activity.mShopStartPrice.getText().toString());

        click(activity.getWindow().getDecorView(), R.id.shoppingCart);
        // The cart list lives in the latest popup window, not among the activity's own views.
        RecyclerView cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_goods_list);
        assertEquals(2, cart.getAdapter().getItemCount());
        settle(cart);
        // Deleting the second cart row drops the total from 56.0 to 30.0 and leaves one entry for
        // shop "302" in AppHolder.
        click(row(cart, 1), R.id.delete);
        assertEquals(1, cart.getAdapter().getItemCount());
        assertEquals("共：￥30.0", activity.mTvShoppingPrice.getText().toString());
        assertEquals(1, AppHolder.getInstance().getShopping("302").size());

        click(activity.getWindow().getDecorView(), R.id.btn_collection);
        waitUntil("the collection", () -> shadowOf(activity.mBtnCollection.getDrawable()).getCreatedFromResId() == R.drawable.collectioned);
        // The member's collections on the server gain "302" after the "303" that is already there.
        assertEquals(Arrays.asList("303", "302"), area(TakeoutShopArea.class).collections("20001"));
        click(activity.getWindow().getDecorView(), R.id.btn_share);
        // OnekeyShare.lastShown holds the last share, and its url must carry the shop id.
        assertTrue(OnekeyShare.lastShown.url.contains("cafeteriaId=302"));
        click(activity.getWindow().getDecorView(), R.id.head_img);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(CtrlWebViewActivity.class.getName(), info.getComponent().getClassName());
        // The shop info page opens in CtrlWebViewActivity with the member id 20001 as the userId
        // of its url.
        assertEquals("20001", Uri.parse(info.getStringExtra(CtrlWebViewActivity.EXTRA_URL)).getQueryParameter("userId"));
        click(activity.getWindow().getDecorView(), R.id.ShopStartPrice);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The order button passes the cart as a ShoppingCarItem whose total, 30.0, matches the
        // cart after the delete.
        assertEquals(30.0, ((ShoppingCarItem) order.getSerializableExtra("data")).getAllMoney(), 0.001);
    }

    @Test
    public void aReusedRowShowsItsOwnDishCount() {
        login("13812345678");
        // Category 0's menus of shop 302 are taken from the server record before the screen loads,
        // so edits to them show up in the first fetch.
        JsonArray menus = area(TakeoutArea.class).shop("302").getAsJsonArray("categories").get(0).getAsJsonObject().getAsJsonArray("menus");
        for (int i = 0; i < 6; i++) {
            // Six copies of the second dish, with ids "3020110" to "3020115", make the list long
            // enough for rows to be reused.
            JsonObject menu = menus.get(1).getAsJsonObject().deepCopy();
            menu.addProperty("id", "30201" + (10 + i));
            menus.add(menu);
        }
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class, new Intent()
                .putExtra("title", "雄县家常菜馆").putExtra("cafeteriaId", "302")).setup().get();
        waitUntil("the menu", () -> activity.mTabLayout.getTabCount() == 2);
        settle(activity.mViewPager);
        settle(activity.mViewPager);
        ShopGoodsFragment page = (ShopGoodsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View added = row(page.mComRec, 0);
        click(added, R.id.add);
        // Walks the rows until the view that showed row 0 is handed back for another dish.
        // Reaching position 8 without that fails the test.
        for (int pos = 1; row(page.mComRec, pos) != added; pos++) {
            assertNotEquals("the row is not reused", 8, pos);
        }
        // The reused view shows its new dish's count of 0, while the freshly bound row 0 shows 1.
        assertEquals("0", ((TextView) added.findViewById(R.id.shopNumber)).getText().toString());
        assertEquals("1", ((TextView) row(page.mComRec, 0).findViewById(R.id.shopNumber)).getText().toString());
    }

    @Test
    public void theOrderButtonBeforeTheMenuHasLoaded() {
        login("13812345678");
        // Offline, the menu never arrives, so the order button is pressed with no menu data and
        // must answer with the "店铺休息中" toast.
        offline();
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class, new Intent()
                .putExtra("title", "雄县家常菜馆").putExtra("cafeteriaId", "302")).setup().get();
        clickForToast(activity.mShopStartPrice, "店铺休息中");
    }

    /** Clicks a view (an add of a dish flies to the cart for 800 ms before it counts) and lets it settle. */
    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
