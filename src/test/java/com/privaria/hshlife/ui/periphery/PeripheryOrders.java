package com.privaria.hshlife.ui.periphery;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.retrofit2.ResponseHead;
import com.privaria.hshlife.retrofit2.RetrofitFactory;
import com.privaria.hshlife.retrofit2.SecretUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ReplacementServer;
import stubserver.areas.PeripheryArea;

/** Test arrangements for nearby-service orders: one bought with the balance through the app's own gateway API. */
public final class PeripheryOrders {

    private PeripheryOrders() {
    }

    /** Buys one of the (isCome "1") product at price + the 5.0 service charge; answers the server's order. */
    public static JsonObject buy(String memberId, String productId, double price) {
        // This starts from the app's system parameters so the call matches the app's own requests.
        Map<String, Object> m = new HashMap<>(Constants.getAllSystemParam());
        m.put(Constants.METHOD, "pm.ppt.order.createOrder");
        m.put("memberId", memberId);
        m.put("productId", productId);
        m.put("productNum", 1);
        m.put("receiverMobile", "13812345678");
        // For example, a price of 80 gives a totalCost of 85.0.
        m.put("totalCost", price + 5.0);
        // "2" pays from the balance; the WeChat order test sees "1" instead.
        m.put("payMent", "2");
        // The sign covers every entry put before it, so any parameter added after this line would
        // go unsigned.
        m.put("sign", SecretUtils.sign(m, Constants.SECRET_VALUE));
        // This blocks the test thread until the gateway answers. A refused order fails the test
        // with the server's message.
        ResponseHead answer = RetrofitFactory.getInstence().API().CommonPostinfo(m).blockingFirst();
        if (!answer.isSuccess()) {
            throw new AssertionError(answer.getMsg());
        }
        List<JsonObject> orders = ReplacementServer.area(PeripheryArea.class).orders();
        // The server appends orders, so the last one is the order just made.
        return orders.get(orders.size() - 1);
    }

    /** The list of the ViewPager's page at this position. */
    public static RecyclerView page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recycler);
    }
}
