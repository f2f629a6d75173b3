/* Replacement server for this build (stand-in for the app's backends): the members' fees (property, heating, water, gas) and paying them. */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.Req;

/**
 * Fees (seed "fee": payments[] with id, memberId, proprietorId, communityName, building, unit, room,
 * payType 0 property / 1 heating / 2 water / 3 gas, payStandard, charge, receivableTime, status "0"
 * owed / "1" paid, payMent). Gateway methods:
 * - pm.ppt.propertyPayment.queryPropertyPaymentList (queryType 1 with memberId; optional payType;
 *   currentPageStr, rowCountPerPageStr; latest due first) -> entity.PaymentModel.paymentList;
 * - pm.ppt.propertyPayment.pay (memberId, propertyPaymentId of that member still owed, payMent: charge)
 *   marks it paid.
 * The balance is the member's "money" in MemberArea; charge() takes payments from it through
 * MemberArea.changeMoney, which also writes the wallet record.
 */
public class FeeArea implements Area {

    private Backend backend;
    private List<JsonObject> payments;

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        payments = Json.objects(backend.seed("fee"), "payments");
        backend.gateway().register("pm.ppt.propertyPayment.queryPropertyPaymentList", this::list);
        backend.gateway().register("pm.ppt.propertyPayment.pay", this::pay);
    }

    public List<JsonObject> payments() {
        return payments;
    }

    /**
     * Takes amount by the request's payMent: "2" from the balance of the request's memberId (400 余额不足
     * when short; title names it in the wallet record); "0" Alipay / "1" WeChat were paid in the payment app before the app calls.
     */
    public static void charge(Backend backend, Req req, double amount, String title) {
        JsonObject m = backend.area(MemberArea.class).requireMember(req, "memberId");
        String way = req.need("payMent");
        if (!way.matches("[012]")) {
            throw ApiError.bad("支付方式错误");
        }
        if ("2".equals(way)) {
            backend.area(MemberArea.class).changeMoney(m, -amount, title);
        }
    }

    private Object list(Req req) {
        if (!"1".equals(req.need("queryType"))) {
            throw ApiError.bad("不支持的查询条件");
        }
        String memberId = Json.s(backend.area(MemberArea.class).requireMember(req, "memberId"), "id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : payments) {
            if (memberId.equals(Json.s(p, "memberId")) && (!req.has("payType") || req.str("payType").equals(Json.s(p, "payType")))) {
                list.add(p);
            }
        }
        list.sort((a, b) -> Json.s(b, "receivableTime").compareTo(Json.s(a, "receivableTime")));
        req.params.put("currentPage", req.str("currentPageStr", "1"));
        req.params.put("rowCountPerPage", req.str("rowCountPerPageStr", "10"));
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.page(list, req)) {
            JsonObject o = p.deepCopy();
            o.addProperty("charge", Json.d(p, "charge"));
            o.addProperty("receivableTime", RentalArea.millis(Json.s(p, "receivableTime")));
            out.add(o);
        }
        return Json.obj("paymentList", out);
    }

    private Object pay(Req req) {
        JsonObject p = Json.find(payments, "id", req.need("propertyPaymentId"));
        if (p == null || !Json.s(p, "memberId").equals(req.str("memberId"))) {
            throw ApiError.notFound("缴费账单不存在");
        }
        if (!"0".equals(Json.s(p, "status"))) {
            throw ApiError.bad("该费用已缴纳");
        }
        charge(backend, req, Json.d(p, "charge"), "缴费-" + Json.s(p, "payStandard"));
        p.addProperty("status", "1");
        p.addProperty("payMent", req.str("payMent"));
        p.addProperty("payTime", Json.now());
        return new JsonObject();
    }
}
