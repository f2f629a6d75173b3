/* Replacement server for this build (stand-in for the app's backends): the wallet (balance, recharge, withdrawal). */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privaria.hshlife.common.ThirdPartyPay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.Req;

/**
 * The wallet (seed "wallet": banks[] of {bankId, bankName, bankCode, logo}). The balance is the
 * member's "money" in MemberArea, changed only by MemberArea.changeMoney, whose record is the
 * wallet list (pm.ppt.wallet.balance is answered by MemberArea). Recharge and withdrawal orders are
 * kept in orders(). Gateway methods:
 * - pm.ppt.wallet.list (memberId, pages optional) -> {list:[{title, type "1" in / "2" out, amount, createTime}]};
 * - pm.ppt.wallet.recharge (memberId, amount > 0, payType) -> {orderNo, amount, payStatus "0"};
 * - pm.ppt.wallet.rechargePay (memberId, orderNo, payType): asks the payment stand-in ThirdPartyPay
 *   (unpaid unless a test set it paid); once paid the amount goes to the balance -> {orderNo, amount, payStatus};
 * - pm.ppt.wallet.bankList -> {bankList:[{dictNo: bankId, dictName: bankName}]};
 * - pm.ppt.wallet.withdrawCash (memberId, amount > 0, bankNo, bankAccount, cardHolder, idCard) takes the
 *   amount from the balance (400 余额不足 when over it) -> {orderNo, amount, payStatus "1"}.
 */
public class WalletArea implements Area {

    private Backend backend;
    private List<JsonObject> banks;
    private final List<JsonObject> orders = new ArrayList<>();

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        banks = Json.objects(backend.seed("wallet"), "banks");
        backend.gateway().register("pm.ppt.wallet.list", req -> Json.obj("list",
                Json.page(members().moneyLog(Json.s(members().requireMember(req, "memberId"), "id")), req)));
        backend.gateway().register("pm.ppt.wallet.recharge", req -> order(req, "recharge", "0"));
        backend.gateway().register("pm.ppt.wallet.rechargePay", this::rechargePay);
        backend.gateway().register("pm.ppt.wallet.bankList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : banks) {
                list.add(Json.obj("dictNo", Json.s(b, "bankId"), "dictName", Json.s(b, "bankName")));
            }
            return Json.obj("bankList", list);
        });
        backend.gateway().register("pm.ppt.wallet.withdrawCash", this::withdraw);
    }

    /** Recharge and withdrawal orders: orderNo, memberId, kind, amount, payStatus (and the bank fields of a withdrawal). */
    public List<JsonObject> orders() {
        return orders;
    }

    private MemberArea members() {
        return backend.area(MemberArea.class);
    }

    /** A new order of this kind for the request's member and amount. */
    private JsonObject order(Req req, String kind, String payStatus) {
        JsonObject m = members().requireMember(req, "memberId");
        JsonObject o = Json.obj("orderNo", "W" + Json.now().replaceAll("\\D", "") + (orders.size() + 1), "memberId", Json.s(m, "id"),
                "kind", kind, "amount", String.format(Locale.US, "%.2f", amount(req)), "payStatus", payStatus);
        orders.add(o);
        return o;
    }

    private static double amount(Req req) {
        req.need("amount");
        double amount = req.dbl("amount", 0);
        if (amount <= 0) {
            throw ApiError.bad("金额必须大于0");
        }
        return amount;
    }

    private Object rechargePay(Req req) {
        JsonObject m = members().requireMember(req, "memberId");
        JsonObject o = Json.find(orders, "orderNo", req.need("orderNo"));
        if (o == null || !Json.s(o, "memberId").equals(Json.s(m, "id")) || !"recharge".equals(Json.s(o, "kind"))) {
            throw ApiError.notFound("充值单不存在");
        }
        if ("0".equals(Json.s(o, "payStatus")) && ThirdPartyPay.pay(req.str("payType"), Json.s(o, "amount"))) {
            members().changeMoney(m, Json.d(o, "amount"), "充值");
            o.addProperty("payStatus", "1");
        }
        return o;
    }

    private Object withdraw(Req req) {
        JsonObject bank = Json.find(banks, "bankId", req.need("bankNo"));
        if (bank == null) {
            throw ApiError.notFound("银行不存在");
        }
        for (String f : new String[]{"bankAccount", "cardHolder", "idCard"}) {
            req.need(f);
        }
        members().changeMoney(members().requireMember(req, "memberId"), -amount(req), "提现-" + Json.s(bank, "bankName"));
        JsonObject o = order(req, "withdraw", "1");
        for (String f : new String[]{"bankNo", "bankAccount", "cardHolder", "idCard"}) {
            o.addProperty(f, req.str(f));
        }
        return o;
    }
}
