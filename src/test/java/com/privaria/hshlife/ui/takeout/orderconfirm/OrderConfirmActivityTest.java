package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.TakeoutOrders;
import com.privaria.hshlife.ui.takeout.orderpay.TakeoutOrderPayActivity;
import com.privaria.hshlife.ui.takeout.shopdetail.ShoppingCarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Json;
import stubserver.areas.TakeoutOrderArea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest extends AppTest {

    /** full: 2 x 3010101 + 3010201 (44 of dishes), else one drink (5, below the shop's minimum of 15). */
    private OrderConfirmActivity open(double addressLat, boolean full) {
        String uid = login("13700001111").getUid();
        // the new member's only (so default) delivery address, added as the address screen does (userInfo/1206)
        RetrofitFactoryV1.getInstence().mApiService.addAddress("{\"userId\":\"" + uid + "\",\"userName\":\"王晓东\","
                + "\"mobile\":\"13812345678\",\"address\":\"雄县雄州路\",\"street\":\"1号\",\"mapx\":\"116.0262\",\"mapy\":\""
                + addressLat + "\"}").blockingFirst();
        AppHolder.getInstance().removeShopping("301");
        TakeoutOrders.addToCart(full ? "3010101" : "3010301", full ? 2 : 1, full ? 18 : 5, full ? 1 : 0);
        if (full) {
            TakeoutOrders.addToCart("3010201", 1, 8, 0.5);
        }
        ShoppingCarItem cart = new ShoppingCarItem();
        cart.setShopId("301");
        cart.setBelong("0");
        cart.setMapX(116.0262);
        cart.setMapY(39.1218);
        return Robolectric.buildActivity(OrderConfirmActivity.class, new Intent().putExtra("data", cart)).setup().get();
    }

    private static String text(OrderConfirmActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmsAndCreatesOrder() {
        OrderConfirmActivity a = open(39.1230, true);
        waitUntil("order sums", () -> !text(a, R.id.all_money_b).isEmpty());
        // 2 x 18 + 8 dishes, 2.5 packing, 3 delivery, minus 5 (full 30 cut 5)
        assertEquals("￥44.5", text(a, R.id.all_money_b));
        assertEquals("￥2.5", text(a, R.id.ps_canhe));
        assertEquals("￥5.0", text(a, R.id.all_manjian));
        assertEquals("雄县雄州路1号", text(a, R.id.tv_selector_addr));

        a.findViewById(R.id.note).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent remark = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderRemarkActivity.class.getName(), remark.getComponent().getClassName());
        shadowOf(a).receiveResult(remark, -1, new Intent().putExtra("text", "少放辣"));
        a.findViewById(R.id.invoice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent invoice = shadowOf(a).getNextStartedActivity();
        InvoiceInfo info = new InvoiceInfo();
        info.title = "个人";
        shadowOf(a).receiveResult(invoice, -1, new Intent().putExtra("invoiceInfo", info));
        assertEquals("个人-明细", text(a, R.id.invoice));

        a.findViewById(R.id.btn_submit).performClick();
        waitUntil("order created", () -> !area(TakeoutOrderArea.class).orders().isEmpty());
        JsonObject order = area(TakeoutOrderArea.class).orders().get(0);
        assertEquals(44.5, Json.d(order, "price"), 0.001);
        assertEquals("少放辣", Json.s(order, "remark"));
        assertEquals("0", Json.s(order, "audit"));
        waitUntil("pay screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(TakeoutOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(Json.s(order, "id"), pay.getStringExtra("orderId"));
    }

    @Test
    public void tooFarIsRefused() {
        OrderConfirmActivity a = open(39.3000, true);
        waitUntil("order sums", () -> !text(a, R.id.all_money_b).isEmpty());
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单超出配送距离", ShadowToast.getTextOfLatestToast());
        assertEquals(0, area(TakeoutOrderArea.class).orders().size());
    }

    @Test
    public void belowMinimumIsNotComputed() {
        OrderConfirmActivity a = open(39.1230, false);
        waitUntil("refused", () -> "未达到起送价￥15".equals(ShadowToast.getTextOfLatestToast()));
        tap(a, R.id.btn_submit);
        assertEquals("订单计算失败！", ShadowToast.getTextOfLatestToast());
    }
}
