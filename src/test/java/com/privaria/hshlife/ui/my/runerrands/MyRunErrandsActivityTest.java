/*
 * Checks the member's errand orders across the all, done and doing tabs. The adapter's order ids
 * show what each tab and each reload returns. Confirming order 2 as done moves it to state "4" on
 * the server, and the doing tab then drops it. The second test adds a newer copy of order 1 to
 * check that rows follow creation time, and that each row shows its own order's button and price
 * after the rows shift.
 */
package com.privaria.hshlife.ui.my.runerrands;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.RunErrandsModel;
import com.privaria.hshlife.ui.my.runerrands.adapter.MyRunErrandsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Json;
import stubserver.areas.ErrandArea;

import static com.privaria.hshlife.ui.home.rental.RentalMainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My errands: the orders by tab, confirming one done, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyRunErrandsActivityTest extends AppTest {

    @Test
    public void ordersAreListedByStateConfirmedDoneAndOpened() {
        login("13812345678");
        MyRunErrandsActivity activity = Robolectric.buildActivity(MyRunErrandsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil("all orders", () -> ids(list).equals(Arrays.asList("1", "2", "3")));

        tap(activity, R.id.tab_done);
        waitUntil("the ended orders", () -> ids(list).equals(Arrays.asList("3")));
        tap(activity, R.id.tab_doing);
        waitUntil("the open orders", () -> ids(list).equals(Arrays.asList("1", "2")));
        // The doing tab asks with queryType "1".
        assertEquals("1", lastRequest("pm.ppt.helpOrder.helpOrderList").str("queryType"));

        // Row 1 is order 2, whose button is the confirm-done action; the dialog is answered "是".
        row(list, 1).findViewById(R.id.go_pay).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitUntil("the reload", () -> ids(list).equals(Arrays.asList("1")));
        assertEquals("4", Json.s(Json.find(area(ErrandArea.class).orders(), "id", "2"), "orderState"));

        row(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyRunErrandsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a row opens the detail screen with that order's id.
        assertEquals("1", detail.getStringExtra("helpOrderId"));
    }

    @Test
    public void aRowShowsItsOwnOrdersPriceAndPayButton() {
        login("13812345678");
        MyRunErrandsActivity activity = Robolectric.buildActivity(MyRunErrandsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil("all orders", () -> ids(list).equals(Arrays.asList("1", "2", "3")));
        // In the all tab, row 1 is order 2 and shows the confirm-done label.
        assertEquals("确认完成", text(row(list, 1), R.id.go_pay));
        JsonObject newer = Json.find(area(ErrandArea.class).orders(), "id", "1").deepCopy();
        newer.addProperty("id", "4");
        newer.addProperty("createTime", "2024-03-06 08:00:00");
        // Order 4 has a later createTime than the others, so it sorts first and shifts the seed
        // orders down one row.
        area(ErrandArea.class).orders().add(newer);

        tap(activity, R.id.tab_doing);
        waitUntil("the open orders", () -> ids(list).equals(Arrays.asList("4", "1", "2")));
        // Row 1 is now order 1: an unpaid order shows 去支付 and its 12.0 price, not order 2's label.
        assertEquals("去支付 12.0", text(row(list, 1), R.id.go_pay) + " " + text(row(list, 1), R.id.orderPrice));
        // Row 2 is order 2 with its own 8.5 price.
        assertEquals("8.5", text(row(list, 2), R.id.orderPrice));
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (RunErrandsModel.HelpOrderListBean o : ((MyRunErrandsAdapter) list.getAdapter()).getData()) {
            ids.add(o.getId());
        }
        return ids;
    }
}
