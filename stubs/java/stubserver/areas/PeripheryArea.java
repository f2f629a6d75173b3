/* Replacement server for this build (stand-in for the app's backends): nearby services, their orders and evaluations. */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Files;
import stubserver.Json;
import stubserver.Req;

/**
 * Nearby services (seed "periphery": serviceCharge, banners[], categories[{id,name,icon}], shops[{name,id,address,
 * longitude,latitude,logo}], products[{id,categoryId,name,price,unit,sales,pic,shopName,isCome,description}]).
 * Orders: orderState "1" unused, "2" used, "3" refund (refundStatus "1" refunding); the balance is MemberArea's
 * member "money". Gateway methods:
 * - pm.ppt.init.aroundService -> serviceCharge, bannerList, productCategoryList, cateCafeteriaList;
 * - pm.ppt.product.listSort / pm.ppt.product.list (categoryId; sortType 0 nearest, 1 best selling, 2 cheapest;
 *   longitude, latitude, currentPage, rowCountPerPage) -> cateCafeteriaList / productList;
 * - pm.ppt.product.queryProductInfo (productId) -> queryProduct, productBannerPicList and the shop's evaluations;
 * - pm.ppt.order.createOrder (memberId, productId, productNum, receiverMobile, serviceCharge, totalCost, payMent
 *   "2" balance / "1" WeChat / "0" Alipay paid in the app; booking: receiverName, receiverAddress, appointmentTime,
 *   remark): totalCost must be price x number + charge;
 * - pm.ppt.order.list (memberId, orderState), pm.ppt.order.get (orderId, longitude, latitude);
 * - pm.ppt.order.refundOrder (orderId, refundRemark): an unused order goes to refunding;
 * - pm.ppt.orderEvaluation.evaluate (memberId, orderId, level 1-5, content, picUrlStr1..n) once for a used order;
 *   pm.ppt.orderEvaluation.list (cateCafeteriaId) newest first.
 */
public class PeripheryArea implements Area {

    private Backend backend;
    private JsonObject seed;
    private List<JsonObject> products;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> evaluations = new ArrayList<>();

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        seed = backend.seed("periphery");
        products = Json.objects(seed, "products");
        backend.gateway().register("pm.ppt.init.aroundService", this::aroundService);
        backend.gateway().register("pm.ppt.product.listSort", r -> Json.obj("cateCafeteriaList", Json.page(sorted(r, null), r)));
        backend.gateway().register("pm.ppt.product.list", r -> Json.obj("productList", Json.page(sorted(r, r.need("categoryId")), r)));
        backend.gateway().register("pm.ppt.product.queryProductInfo", this::productInfo);
        backend.gateway().register("pm.ppt.order.createOrder", this::createOrder);
        backend.gateway().register("pm.ppt.order.list", this::orderList);
        backend.gateway().register("pm.ppt.order.get", this::orderGet);
        backend.gateway().register("pm.ppt.order.refundOrder", this::refund);
        backend.gateway().register("pm.ppt.orderEvaluation.evaluate", this::evaluate);
        backend.gateway().register("pm.ppt.orderEvaluation.list", r -> Json.obj("orderEvaluationList",
                Json.page(shopEvaluations(r.need("cateCafeteriaId")), r)));
    }

    public List<JsonObject> orders() {
        return orders;
    }

    public List<JsonObject> evaluations() {
        return evaluations;
    }

    private JsonObject shop(JsonObject product) {
        return Json.find(Json.objects(seed, "shops"), "name", Json.s(product, "shopName"));
    }

    private JsonObject requireProduct(Req req) {
        JsonObject p = Json.find(products, "id", req.need("productId"));
        if (p == null) {
            throw ApiError.notFound("服务不存在");
        }
        return p;
    }

    private JsonObject requireOrder(Req req) {
        JsonObject o = Json.find(orders, "id", req.need("orderId"));
        if (o == null) {
            throw ApiError.notFound("订单不存在");
        }
        return o;
    }

    private List<JsonObject> shopEvaluations(String shopId) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = evaluations.size() - 1; i >= 0; i--) {
            if (shopId.equals(Json.s(evaluations.get(i), "cateCafeteriaId"))) {
                list.add(evaluations.get(i));
            }
        }
        return list;
    }

    /** A product as the lists show it; gradeAVG is the shop's average level (5 with no evaluations). */
    private JsonObject row(JsonObject p) {
        List<JsonObject> evs = shopEvaluations(Json.s(shop(p), "id"));
        double sum = 0;
        for (JsonObject e : evs) {
            sum += Json.d(e, "level");
        }
        return Json.obj("productId", Json.s(p, "id"), "productName", Json.s(p, "name"), "logo", Files.url(Json.s(p, "pic")),
                "address", Json.s(shop(p), "address"), "sellingPrice", Json.s(p, "price"),
                "gradeAVG", String.valueOf(evs.isEmpty() ? 5 : Math.round(sum / evs.size())));
    }

    private List<JsonObject> sorted(Req req, String categoryId) {
        double lng = req.dbl("longitude", 0);
        double lat = req.dbl("latitude", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products) {
            if (categoryId == null || categoryId.equals(Json.s(p, "categoryId"))) {
                list.add(p);
            }
        }
        int sort = req.integer("sortType", 0);
        list.sort(sort == 1 ? Comparator.comparingDouble(p -> -Json.d(p, "sales")) : sort == 2
                ? Comparator.comparingDouble(p -> Json.d(p, "price"))
                : Comparator.comparingDouble(p -> Json.km(lng, lat, Json.d(shop(p), "longitude"), Json.d(shop(p), "latitude"))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : list) {
            rows.add(row(p));
        }
        return rows;
    }

    private Object aroundService(Req req) {
        JsonArray banners = new JsonArray();
        for (JsonObject b : Json.objects(seed, "banners")) {
            banners.add(Json.obj("imgUrl", Files.url(Json.s(b, "img"))));
        }
        JsonArray categories = new JsonArray();
        for (JsonObject c : Json.objects(seed, "categories")) {
            categories.add(Json.obj("id", Json.s(c, "id"), "name", Json.s(c, "name"), "iconUrl", Files.url(Json.s(c, "icon"))));
        }
        return Json.obj("serviceCharge", Json.d(seed, "serviceCharge"), "bannerList", banners, "productCategoryList", categories,
                "cateCafeteriaList", sorted(req, null));
    }

    private Object productInfo(Req req) {
        JsonObject p = requireProduct(req);
        JsonObject shop = shop(p);
        List<JsonObject> evs = shopEvaluations(Json.s(shop, "id"));
        return Json.obj("queryProduct", Json.obj("productId", Json.s(p, "id"), "name", Json.s(p, "name"),
                "salename", Json.s(shop, "name"), "companyId", Json.s(shop, "id"), "address", Json.s(shop, "address"),
                "infomation", Json.s(p, "description"), "remark", "计价单位：" + Json.s(p, "unit"),
                "sellingPrice", Json.s(p, "price"), "isCome", Json.s(p, "isCome")),
                "productBannerPicList", new Object[]{Json.obj("originalImg", Files.url(Json.s(p, "pic")))},
                "evaluationNum", evs.size(), "evaluationLevelAVG", row(p).get("gradeAVG"),
                "evaluationList", evs.subList(0, Math.min(3, evs.size())));
    }

    private Object createOrder(Req req) {
        JsonObject member = backend.area(MemberArea.class).requireMember(req, "memberId");
        JsonObject p = requireProduct(req);
        int num = req.integer("productNum", 0);
        String mobile = req.need("receiverMobile");
        double total = Math.round((Json.d(p, "price") * num + Json.d(seed, "serviceCharge")) * 100) / 100.0;
        if (num < 1) {
            throw ApiError.bad("购买数量有误");
        }
        if (Math.abs(total - req.dbl("totalCost", -1)) > 0.001) {
            throw ApiError.bad("订单金额有误");
        }
        if ("0".equals(Json.s(p, "isCome")) && (!req.has("receiverName") || !req.has("receiverAddress") || !req.has("appointmentTime"))) {
            throw ApiError.bad("请填写预约信息");
        }
        FeeArea.charge(backend, req, total, "周边服务" + Json.s(p, "name"));
        JsonObject shop = shop(p);
        String id = String.valueOf(7001 + orders.size());
        String now = Json.now();
        orders.add(Json.obj("id", id, "orderNum", "PO" + now.replaceAll("\\D", "") + id, "memberId", Json.s(member, "id"),
                "productId", Json.s(p, "id"), "cateCafeteriaId", Json.s(shop, "id"), "productName", Json.s(p, "name"),
                "productNum", num, "address", Json.s(shop, "address"), "logo", Files.url(Json.s(p, "pic")),
                "totalCost", String.valueOf(total), "payMent", req.str("payMent"), "receiverMobile", mobile,
                "receiverName", req.str("receiverName", ""), "receiverAddress", req.str("receiverAddress", ""),
                "appointmentTime", req.str("appointmentTime", ""), "remark", req.str("remark", ""),
                "hexiaoPassword", String.format("%08d", (id + now).hashCode() & 0x7ffffff), "orderState", "1",
                "refundStatus", "0", "refundCheckStatus", "0", "createTimeStr", now, "isEvaluate", "0"));
        return Json.obj("orderId", id);
    }

    private Object orderList(Req req) {
        String member = req.need("memberId");
        String state = req.need("orderState");
        List<JsonObject> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (member.equals(Json.s(o, "memberId")) && state.equals(Json.s(o, "orderState"))) {
                list.add(o);
            }
        }
        return Json.obj("orderList", Json.page(list, req));
    }

    private Object orderGet(Req req) {
        JsonObject o = requireOrder(req);
        JsonObject p = Json.find(products, "id", Json.s(o, "productId"));
        JsonObject shop = shop(p);
        double km = Json.km(req.dbl("longitude", 0), req.dbl("latitude", 0), Json.d(shop, "longitude"), Json.d(shop, "latitude"));
        JsonObject info = o.deepCopy();
        info.addProperty("productPic", Json.s(o, "logo"));
        info.addProperty("sellingPrice", Json.s(p, "price"));
        info.addProperty("startTime", Json.s(o, "createTimeStr").substring(0, 10));
        info.addProperty("endTime", (Integer.parseInt(Json.s(o, "createTimeStr").substring(0, 4)) + 1) + Json.s(o, "createTimeStr").substring(4, 10));
        info.addProperty("infomation", Json.s(p, "description"));
        info.addProperty("logo", Files.url(Json.s(shop, "logo")));
        info.addProperty("salename", Json.s(shop, "name"));
        info.addProperty("dis", String.valueOf(Math.round(km * 1000)));
        return Json.obj("orderInfo", info);
    }

    private Object refund(Req req) {
        JsonObject o = requireOrder(req);
        if (!"1".equals(Json.s(o, "orderState"))) {
            throw ApiError.bad("该订单不能退款");
        }
        o.addProperty("refundRemark", req.need("refundRemark"));
        o.addProperty("orderState", "3");
        o.addProperty("refundStatus", "1");
        return new JsonObject();
    }

    private Object evaluate(Req req) {
        JsonObject member = backend.area(MemberArea.class).requireMember(req, "memberId");
        JsonObject o = requireOrder(req);
        int level = req.integer("level", 0);
        if (!"2".equals(Json.s(o, "orderState")) || "1".equals(Json.s(o, "isEvaluate"))) {
            throw ApiError.bad("该订单不能评价");
        }
        if (level < 1 || level > 5) {
            throw ApiError.bad("评分有误");
        }
        JsonArray pics = new JsonArray();
        for (int i = 1; req.has("picUrlStr" + i); i++) {
            pics.add(Json.obj("originalImg", req.str("picUrlStr" + i)));
        }
        evaluations.add(Json.obj("orderId", Json.s(o, "id"), "cateCafeteriaId", Json.s(o, "cateCafeteriaId"),
                "avatar", Files.url(Json.s(member, "avatar")), "userName", Json.s(member, "nickname"), "createTimeStr", Json.now(),
                "content", req.need("content"), "level", level, "evaluationPicList", pics));
        o.addProperty("isEvaluate", "1");
        return new JsonObject();
    }
}
