/* Replacement server for this build (stand-in for the app's backends): errands (帮您办). */
package stubserver.areas;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.Req;

/**
 * Errand orders (seed "errand": nextId, orders[] in the shape of RunErrandsModel.HelpOrderListBean).
 * orderState: "0" to confirm (the service staff then set totalFee and "1"), "1" to pay, "2" to take,
 * "3" under way, "4" done, "5" cancelled. Gateway methods:
 * - pm.ppt.helpOrder.createHelpOrder (memberId, takeAdress, takeMobile, reciveAdress, reciveMobile,
 *   serviceContent and/or serviceSoundUrl(2), the coordinates) -> {helpOrderId}; a new order is "0";
 * - pm.ppt.helpOrder.helpOrderList (memberId, queryType 0 all / 1 "0"-"3" / 2 "4","5", pages; newest first) -> helpOrderList;
 * - pm.ppt.helpOrder.updateHelpOrder (helpOrderId, doType 4 done: only from "3"; 5 cancel: only from "0"/"1");
 * - pm.ppt.helpOrder.helpOrderInfo (helpOrderId) -> {helpOrderInfo};
 * - pm.ppt.helpOrder.pay (helpOrderId, memberId, payMent; only "1"): payMent "2" takes totalFee from the
 *   balance (FeeArea.charge), the others were paid in the payment app; the order becomes "2".
 */
public class ErrandArea implements Area {

    private static final String[] FIELDS = {"serviceContent", "serviceSoundUrl", "serviceSoundUrl2", "takeAdress", "takeMobile",
            "takeLatitude", "takeLongitude", "reciveAdress", "reciveMobile", "reciveLatitude", "reciveLongitude"};

    private Backend backend;
    private List<JsonObject> orders;
    private int nextId;

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        JsonObject seed = backend.seed("errand");
        orders = Json.objects(seed, "orders");
        nextId = Json.i(seed, "nextId");
        backend.gateway().register("pm.ppt.helpOrder.createHelpOrder", this::create);
        backend.gateway().register("pm.ppt.helpOrder.helpOrderList", this::list);
        backend.gateway().register("pm.ppt.helpOrder.updateHelpOrder", this::update);
        backend.gateway().register("pm.ppt.helpOrder.helpOrderInfo", req -> Json.obj("helpOrderInfo", require(req)));
        backend.gateway().register("pm.ppt.helpOrder.pay", this::pay);
    }

    public List<JsonObject> orders() {
        return orders;
    }

    private JsonObject require(Req req) {
        JsonObject o = Json.find(orders, "id", req.need("helpOrderId"));
        if (o == null) {
            throw ApiError.notFound("订单不存在");
        }
        return o;
    }

    private Object create(Req req) {
        JsonObject m = backend.area(MemberArea.class).requireMember(req, "memberId");
        for (String f : new String[]{"takeAdress", "takeMobile", "reciveAdress", "reciveMobile"}) {
            req.need(f);
        }
        if (!req.has("serviceContent") && !req.has("serviceSoundUrl")) {
            throw ApiError.bad("缺少服务内容");
        }
        String id = String.valueOf(nextId++);
        JsonObject o = Json.obj("id", id, "orderNumber", "HO" + Json.now().replaceAll("\\D", "") + id, "memberId", Json.s(m, "id"),
                "totalFee", 0, "orderState", "0", "payState", "0", "pushState", "0", "createTime", Json.now());
        for (String f : FIELDS) {
            o.addProperty(f, req.str(f, ""));
        }
        orders.add(o);
        return Json.obj("helpOrderId", id);
    }

    private Object list(Req req) {
        String memberId = Json.s(backend.area(MemberArea.class).requireMember(req, "memberId"), "id");
        int type = req.integer("queryType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            int state = Json.i(o, "orderState");
            if (memberId.equals(Json.s(o, "memberId")) && (type == 0 || type == 1 && state <= 3 || type == 2 && state >= 4)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> Json.s(o, "createTime")).thenComparing(o -> Json.i(o, "id")).reversed());
        return Json.obj("helpOrderList", Json.page(list, req));
    }

    private Object update(Req req) {
        JsonObject o = require(req);
        String state = Json.s(o, "orderState");
        String doType = req.need("doType");
        if (!("4".equals(doType) && "3".equals(state) || "5".equals(doType) && ("0".equals(state) || "1".equals(state)))) {
            throw ApiError.bad("订单当前状态不能进行此操作");
        }
        o.addProperty("orderState", doType);
        return Json.obj("helpOrderId", Json.s(o, "id"));
    }

    private Object pay(Req req) {
        JsonObject o = require(req);
        JsonObject m = backend.area(MemberArea.class).requireMember(req, "memberId");
        if (!Json.s(o, "memberId").equals(Json.s(m, "id")) || !"1".equals(Json.s(o, "orderState"))) {
            throw ApiError.bad("订单不是待支付状态");
        }
        FeeArea.charge(backend, req, Json.d(o, "totalFee"), "帮您办支付");
        o.addProperty("orderState", "2");
        o.addProperty("payState", "1");
        return Json.obj("helpOrderId", Json.s(o, "id"));
    }
}
