package com.privaria.hshlife.ui.takeout;

import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.shopdetail.ShoppingBean;

/** Test arrangements for takeout orders: a cart of shop 301 and an order placed through the app's own API. */
public final class TakeoutOrders {

    private TakeoutOrders() {
    }

    /** Puts count of the seed shop 301's menu in the cart, as ShopGoodsFragment/ShopActivity do. */
    public static void addToCart(String menuId, int count, double price, double boxPrice) {
        // count becomes the item number in the cart. The entry is stored under shop 301 and then
        // the menu id.
        ShoppingBean bean = new ShoppingBean();
        bean.setMenuId(menuId);
        bean.setPrice(price);
        bean.setNumber(count);
        bean.setTotal(99);
        bean.setIsCombo("0");
        bean.setBoxPrice(boxPrice);
        AppHolder.getInstance().setShopping("301", menuId, bean);
    }

    /** Places an order of 2 x 3010101 (18) at shop 301 for the member: 36 + 2 box + 3 delivery - 5 = 36. */
    public static String place(String userId) {
        // Built by string concatenation, so userId must not contain a quote, or the JSON breaks.
        String data = "{\"userId\":\"" + userId + "\",\"cafeteriaId\":\"301\",\"distance\":\"500\",\"userName\":\"王晓东\","
                + "\"mobile\":\"13812345678\",\"address\":\"雄县雄州路\",\"street\":\"1号\","
                + "\"menuList\":[{\"menuId\":\"3010101\",\"count\":\"2\"}]}";
        // Blocks until the API emits. blockingFirst throws if the stream ends without an item, and
        // any request error is rethrown here.
        return RetrofitFactoryV1.getInstence().mApiService.orderCreate(data).blockingFirst().getOrderId();
    }
}
