/*
 * Robolectric tests of the order confirmation screen against the stub server. open() logs in a
 * member and adds one delivery address at a chosen latitude through the API. It refills shop 301's
 * cart and builds the screen from a ShoppingCarItem. The tests wait for the sums the server
 * computes, then drive the remark, invoice, delivery time and tableware choices and submit.
 * submit() waits for the pay screen and returns the stored order, and bill() parses its invoice.
 * invoice() must run before chosen(), since chosen() hands the result back to the intent invoice()
 * saved in invoiceStarted. Other tests cover an address too far away, a cart below the minimum and
 * picking an address from the empty prompt.
 */
package com.privaria.hshlife.ui.takeout.orderconfirm;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.base.AppHolder;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;
import com.privaria.hshlife.ui.takeout.TakeoutOrders;
import com.privaria.hshlife.ui.takeout.address.TakeOverAddressActivity;
import com.privaria.hshlife.ui.takeout.orderpay.TakeoutOrderPayActivity;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;
import com.privaria.hshlife.ui.takeout.shopdetail.ShoppingCarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Json;
import stubserver.areas.TakeoutOrderArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest extends AppTest {

    /**
     * The intent that started the invoice screen; receiveResult needs this same intent to deliver
     * the result.
     */
    private Intent invoiceStarted;

    /** full: 2 x 3010101 + 3010201 (44 of dishes), else one drink (5, below the shop's minimum of 15). */
    private OrderConfirmActivity open(double addressLat, boolean full) {
        // The uid that login returns goes into the address JSON so the address belongs to this
        // member.
        String uid = login("13700001111").getUid();
        // the new member's only (so default) delivery address, added as the address screen does (userInfo/1206)
        RetrofitFactoryV1.getInstence().mApiService.addAddress("{\"userId\":\"" + uid + "\",\"userName\":\"王晓东\","
                + "\"mobile\":\"13812345678\",\"address\":\"雄县雄州路\",\"street\":\"1号\",\"mapx\":\"116.0262\",\"mapy\":\""
                + addressLat + "\"}").blockingFirst();
        // Shop 301's cart is emptied first so only the items added below take part in the sums.
        AppHolder.getInstance().removeShopping("301");
        // The fourth value adds up to the packing charge shown later: 2 x 1 + 1 x 0.5 = 2.5 when
        // full, 0 for the single drink.
        TakeoutOrders.addToCart(full ? "3010101" : "3010301", full ? 2 : 1, full ? 18 : 5, full ? 1 : 0);
        if (full) {
            TakeoutOrders.addToCart("3010201", 1, 8, 0.5);
        }
        ShoppingCarItem cart = new ShoppingCarItem();
        cart.setShopId("301");
        cart.setBelong("0");
        // The cart's longitude equals the address's, and its latitude is 39.1218, so only
        // addressLat changes the distance: 0.0012 degrees at 39.1230, 0.1782 at 39.3000.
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
        // The sums come from an asynchronous request, so the total is empty until it returns.
        waitUntil("order sums", () -> !text(a, R.id.all_money_b).isEmpty());
        // 2 x 18 + 8 dishes, 2.5 packing, 3 delivery, minus 5 (full 30 cut 5)
        assertEquals("￥44.5", text(a, R.id.all_money_b));
        assertEquals("￥2.5", text(a, R.id.ps_canhe));
        // The cut of 5 is shown as a decimal, "5.0".
        assertEquals("￥5.0", text(a, R.id.all_manjian));
        // The shown address joins the "address" and "street" values.
        assertEquals("雄县雄州路1号", text(a, R.id.tv_selector_addr));

        a.findViewById(R.id.note).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent remark = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderRemarkActivity.class.getName(), remark.getComponent().getClassName());
        // The remark screen's "text" extra becomes the order's remark.
        shadowOf(a).receiveResult(remark, -1, new Intent().putExtra("text", "少放辣"));
        SelectInvoiceActivity invoice = invoice(a);
        tap(invoice, R.id.btn_save);
        // Saving a plain invoice without a title stops at the title check.
        assertEquals("请输入票头抬头", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.ed_title)).setText("个人");
        // mealsbut picks meal fees as the invoice content, which the order screen shows after the
        // title as "个人-餐费".
        tap(invoice, R.id.mealsbut);
        tap(invoice, R.id.btn_save);
        chosen(a, invoice);
        assertEquals("个人-餐费", text(a, R.id.invoice));

        JsonObject order = submit(a);
        assertEquals(44.5, Json.d(order, "price"), 0.001);
        assertEquals("少放辣", Json.s(order, "remark"));
        assertEquals("0", Json.s(order, "audit"));
        // Without picking a time or tableware, both fields go out empty.
        assertEquals("", Json.s(order, "peopleNum"));
        assertEquals("", Json.s(order, "requireTime"));
        JsonObject bill = bill(order);
        assertEquals("个人", Json.s(bill, "billTitle"));
        // A plain invoice with a title is sent with billType "0" and billForm "1".
        assertEquals("0", Json.s(bill, "billType"));
        assertEquals("1", Json.s(bill, "billForm"));
    }

    @Test
    public void vatInvoiceTimeAndTablewareGoOutWithTheOrder() {
        OrderConfirmActivity a = open(39.1230, true);
        waitUntil("order sums", () -> !text(a, R.id.all_money_b).isEmpty());
        // Index 0 of the time picker is "立即送出"; index 1 of the tableware picker goes out as "2人".
        pick(a, R.id.ps_time, 0);
        pick(a, R.id.messkit_tv, 1);
        assertEquals("立即送出", text(a, R.id.ps_time));

        SelectInvoiceActivity invoice = invoice(a);
        tap(invoice, R.id.VAT);
        // Choosing VAT shows the VAT form and hides the plain one.
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.vat_content).getVisibility());
        assertEquals(View.GONE, invoice.findViewById(R.id.normal_content).getVisibility());
        // fields and values are paired by index, so both arrays must keep the same length and
        // order.
        int[] fields = {R.id.ed_company, R.id.ed_identificationcode, R.id.ed_regaddress, R.id.ed_regphone, R.id.ed_bank,
                R.id.ed_bankaccount, R.id.ed_name, R.id.ed_userphone};
        // The last phone number has only ten digits, so it passes the empty checks and then fails
        // the phone check.
        String[] values = {"雄县商贸公司", "91130638MA0000000X", "雄县雄州路1号", "0312-5812345", "雄县农商银行", "6228000011112222",
                "王晓东", "1381234567"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) invoice.findViewById(fields[i])).setText(values[i]);
        }
        ((EditText) invoice.findViewById(R.id.ed_bank)).setText("");
        // btn_save2 is the VAT form's save button.
        tap(invoice, R.id.btn_save2);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.ed_bank)).setText(values[4]);
        tap(invoice, R.id.btn_save2);
        assertEquals("请输入正确的收票人手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.ed_userphone)).setText("13812345678");
        tap(invoice, R.id.btn_save2);
        chosen(a, invoice);
        assertEquals("雄县商贸公司-明细", text(a, R.id.invoice));

        JsonObject order = submit(a);
        assertEquals("2人", Json.s(order, "peopleNum"));
        assertEquals("立即送出", Json.s(order, "requireTime"));
        JsonObject bill = bill(order);
        assertEquals("1", Json.s(bill, "billType"));
        // A VAT invoice is sent with no billTitle; the company name goes in companyName, with
        // billType "1" and billForm "0".
        assertEquals("", Json.s(bill, "billTitle"));
        assertEquals("雄县商贸公司", Json.s(bill, "companyName"));
        assertEquals("91130638MA0000000X", Json.s(bill, "taxerid"));
        assertEquals("13812345678", Json.s(bill, "billMobile"));
        assertEquals("0", Json.s(bill, "billForm"));
    }

    /** Taps 发票 and opens the invoice screen that the order screen starts. */
    private SelectInvoiceActivity invoice(OrderConfirmActivity a) {
        tap(a, R.id.invoice);
        // Kept in the field so chosen can return the result to this request.
        invoiceStarted = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectInvoiceActivity.class.getName(), invoiceStarted.getComponent().getClassName());
        return Robolectric.buildActivity(SelectInvoiceActivity.class, invoiceStarted).setup().get();
    }

    /** Hands the saved invoice back to the order screen. */
    private void chosen(OrderConfirmActivity a, SelectInvoiceActivity invoice) {
        // Saving finishes the invoice screen; its result code and intent are then passed to the
        // order screen.
        assertTrue(invoice.isFinishing());
        shadowOf(a).receiveResult(invoiceStarted, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
    }

    /** Taps the view and chooses the row at index in the picker it opens. */
    private static void pick(OrderConfirmActivity a, int id, int index) {
        tap(a, id);
        // The picker is the latest dialog. The NumberPicker is found by walking up two parents
        // from the "确定" button and taking child 1, so this depends on that dialog's layout.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        picker.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        ((NumberPicker) ((ViewGroup) ((ViewGroup) found.get(0).getParent()).getParent()).getChildAt(1)).setValue(index);
        clickText(picker, "确定");
    }

    /** Submits the order; answers it once the screen has gone on to paying it. */
    private static JsonObject submit(OrderConfirmActivity a) {
        a.findViewById(R.id.btn_submit).performClick();
        // The order is created asynchronously, and the screen goes on to TakeoutOrderPayActivity
        // only once it exists.
        waitUntil("pay screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(TakeoutOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent's "orderId" names the stored order, and it must be the only order in the
        // stub.
        JsonObject order = area(TakeoutOrderArea.class).order(pay.getStringExtra("orderId"));
        assertEquals(1, area(TakeoutOrderArea.class).orders().size());
        return order;
    }

    private static JsonObject bill(JsonObject order) {
        // The order's "bill" is a JSON string holding an array, parsed here; exactly one invoice
        // is expected.
        JsonArray bills = JsonParser.parseString(Json.s(order, "bill")).getAsJsonArray();
        assertEquals(1, bills.size());
        return bills.get(0).getAsJsonObject();
    }

    @Test
    public void tooFarIsRefused() {
        // At latitude 39.3000 the address is 0.1782 degrees from the shop, and the server refuses
        // the order at submit, so none is stored.
        OrderConfirmActivity a = open(39.3000, true);
        waitUntil("order sums", () -> !text(a, R.id.all_money_b).isEmpty());
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单超出配送距离", ShadowToast.getTextOfLatestToast());
        assertEquals(0, area(TakeoutOrderArea.class).orders().size());
    }

    @Test
    public void belowMinimumIsNotComputed() {
        // One drink at 5 is below the shop's minimum of 15, so the server refuses to compute the
        // order.
        OrderConfirmActivity a = open(39.1230, false);
        waitUntil("refused", () -> "未达到起送价￥15".equals(ShadowToast.getTextOfLatestToast()));
        tap(a, R.id.btn_submit);
        // With no computed order, submit only reports the failure, and the time picker leaves the
        // field empty.
        assertEquals("订单计算失败！", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.ps_time);
        assertEquals("", text(a, R.id.ps_time));
    }

    @Test
    public void anAddressPickedFromTheEmptyPromptIsShown() {
        // open() is not used, so the member has no delivery address added.
        login("13700001111");
        AppHolder.getInstance().removeShopping("301");
        TakeoutOrders.addToCart("3010101", 2, 18, 1);
        ShoppingCarItem cart = new ShoppingCarItem();
        cart.setShopId("301");
        cart.setBelong("0");
        cart.setMapX(116.0262);
        cart.setMapY(39.1218);
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, new Intent().putExtra("data", cart)).setup().get();
        // With no address, the screen shows the empty address prompt.
        waitUntil("the empty prompt", () -> a.mEmptyaddress.getVisibility() == View.VISIBLE);
        tap(a, R.id.empty_address);
        Intent select = shadowOf(a).getNextStartedActivity();
        // Tapping the prompt starts the address list screen.
        assertEquals(TakeOverAddressActivity.class.getName(), select.getComponent().getClassName());
        AddressListBean address = new AddressListBean();
        address.setUserName("王晓东");
        address.setMobile("13812345678");
        address.setAddress("雄县雄州路");
        address.setStreet("1号");
        address.setMapx("116.0262");
        address.setMapy("39.1230");
        shadowOf(a).receiveResult(select, -1, new Intent().putExtra("data", address));
        // Receiving an address swaps the prompt for the chosen address.
        assertEquals(View.VISIBLE, a.mSelectAddress.getVisibility());
        assertEquals(View.GONE, a.mEmptyaddress.getVisibility());
        assertEquals("雄县雄州路1号", text(a, R.id.tv_selector_addr));
        // The chosen address also starts the computation of the sums.
        waitUntil("order sums", () -> !text(a, R.id.all_money_b).isEmpty());
    }
}
