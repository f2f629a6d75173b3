/*
 * Drives the takeout order detail screen from an order-list row that carries only an id, then
 * follows a tap on its goods images into the goods list screen. The row is built locally and sent
 * as the "data" extra, and the screen fetches the rest itself, so the test waits for the image
 * list before it reads the shop name, the total and the address.
 */
package com.privaria.hshlife.ui.takeout.orderdetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.takeout.TakeoutOrders;
import com.privaria.hshlife.ui.takeout.orderlist.TakeOutOrderListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeOutOrderDetailActivityTest extends AppTest {

    @Test
    public void showsOrderAndItsGoods() {
        TakeOutOrderListBean.OrderListBean row = new TakeOutOrderListBean.OrderListBean();
        // Only the id is set, so every other field the screen shows must come from its own request
        // for this order.
        row.setId(TakeoutOrders.place(login("13812345678").getUid()));
        TakeOutOrderDetailActivity a = Robolectric.buildActivity(TakeOutOrderDetailActivity.class,
                new Intent().putExtra("data", row)).setup().get();
        RecyclerView images = a.findViewById(R.id.recycler_view);
        // One image row is expected for the placed order, and the text views are read only after
        // that row appears.
        waitUntil("detail", () -> images.getAdapter().getItemCount() == 1);
        assertEquals("老北京炸酱面馆", ((TextView) a.findViewById(R.id.tv_shopName)).getText().toString());
        assertEquals("￥36.0", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("送货地址: 雄县雄州路1号", ((TextView) a.findViewById(R.id.tv_order_address)).getText().toString());

        row(images, 0).performClick();
        // Robolectric only records the started intent, so the test takes it and builds the goods
        // list screen from it by hand.
        Intent goods = shadowOf(a).getNextStartedActivity();
        TakeOutOrderGoodsListActivity g = Robolectric.buildActivity(TakeOutOrderGoodsListActivity.class, goods).setup().get();
        // Tapping the "共2件" summary must leave a goods list holding one row.
        clickText(g.getWindow().getDecorView(), "共2件");
        assertEquals(1, ((RecyclerView) g.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
