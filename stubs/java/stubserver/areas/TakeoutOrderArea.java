/* Replacement server for this build (stand-in for the app's backends): takeout orders, their payment and evaluations. */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.Req;

/**
 * Takeout orders of the shops in TakeoutArea (seed "takeoutOrder": goodsTags[], delTags[] {id,value,alias}).
 * An order's audit: "0" unpaid, "1" paid, "2" accepted by the shop, "3" received, "4" cancelled,
 * "6" refunded. Money: the member's balance is MemberArea's member "money".
 * Paths (the "data" JSON):
 * - theOrder/orderCalculate, theOrder/createOrder (cafeteriaId, menuList[{menuId,count,skuList[{optionId}]}],
 *   distance in m; createOrder also userId, userName, mobile, address, street, remark, peopleNum, requireTime, bill)
 *   -> dishes + packing (the menus' boxPrice) + delivery (shop dPrice) - the best full-reduction activity;
 *   "1500", else the error;
 * - userPay/1401 (userId, orderId) -> what is left to pay and the balance, "1400";
 * - userPay/1402 (orderId, payInfo[{type "1" balance / "2" Alipay / "3" WeChat, price}]) takes the balance part;
 * - userPay/1404 (orderId, payInfo: the paid app part) -> the order is paid ("1") once nothing is left;
 * - theOrder/1501 (userId, currentPage from 0, pageNum) newest first; theOrder/1505 (orderId) one order;
 * - theOrder/1506 cancel an unpaid order, 1508 remind a paid or accepted one (once), 1509 confirm an accepted one
 *   (all "1500"); userPay/1403 refund a paid one to the balance ("1400");
 * - theOrder/1552 the evaluation tags; userInfo/1251 (multipart data + files "file") evaluates a received order ("1200").
 */
public class TakeoutOrderArea implements Area {

    private Backend backend;
    private JsonObject seed;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> evaluations = new ArrayList<>();

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        seed = backend.seed("takeoutOrder");
        backend.takeout().register("theOrder/orderCalculate", r -> calculate(r.jsonObject()));
        backend.takeout().register("theOrder/createOrder", this::create);
        backend.takeout().register("userPay/1401", this::payData);
        backend.takeout().register("userPay/1402", this::pay);
        backend.takeout().register("userPay/1404", this::payConfirm);
        backend.takeout().register("theOrder/1501", this::list);
        backend.takeout().register("theOrder/1505", this::detail);
        backend.takeout().register("theOrder/1506", r -> change(r, "0", "4", "只能取消未支付的订单"));
        backend.takeout().register("theOrder/1508", this::remind);
        backend.takeout().register("theOrder/1509", r -> change(r, "2", "3", "商家未接单，不能确认收货"));
        backend.takeout().register("userPay/1403", this::refund);
        backend.takeout().register("theOrder/1552", r -> Json.obj("result", "1500", "error", "",
                "goodsList", Json.arr(seed, "goodsTags"), "delList", Json.arr(seed, "delTags")));
        backend.takeout().register("userInfo/1251", this::evaluate);
    }

    public List<JsonObject> orders() {
        return orders;
    }

    public List<JsonObject> evaluations() {
        return evaluations;
    }

    public JsonObject order(String id) {
        return Json.find(orders, "id", id);
    }

    private JsonObject requireOrder(Req req) {
        JsonObject o = order(req.need("orderId"));
        if (o == null) {
            throw ApiError.notFound("订单不存在");
        }
        return o;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private JsonObject calculate(JsonObject in) {
        JsonObject shop = backend.area(TakeoutArea.class).requireShop(Json.s(in, "cafeteriaId"));
        JsonArray menus = new JsonArray();
        double dishes = 0;
        double box = 0;
        int count = 0;
        for (JsonObject item : Json.objects(in, "menuList")) {
            JsonObject menu = null;
            for (JsonObject c : Json.objects(shop, "categories")) {
                menu = menu != null ? menu : Json.find(Json.objects(c, "menus"), "id", Json.s(item, "menuId"));
            }
            int n = Json.i(item, "count");
            if (menu == null || n <= 0) {
                throw new ApiError(1501, "菜品不存在或数量有误");
            }
            double price = Json.d(menu, "price");
            for (JsonObject sku : Json.objects(item, "skuList")) {
                for (JsonObject s : Json.objects(menu, "skus")) {
                    JsonObject option = Json.find(Json.objects(s, "options"), "optionId", Json.s(sku, "optionId"));
                    price = option != null ? Json.d(option, "price") : price;
                }
            }
            dishes += price * n;
            box += Json.d(menu, "boxPrice") * n;
            count += n;
            menus.add(Json.obj("menuId", Json.s(menu, "id"), "menuPrice", price, "boxPrice", Json.s(menu, "boxPrice"),
                    "title", Json.s(menu, "title"), "menuImg", Json.s(menu, "imgRoute"), "summary", Json.s(menu, "summary"),
                    "total", n, "count", String.valueOf(n), "isCombo", "0"));
        }
        if (count == 0) {
            throw new ApiError(1501, "请选择菜品");
        }
        if (dishes < Json.d(shop, "sPrice")) {
            throw new ApiError(1501, "未达到起送价￥" + Json.s(shop, "sPrice"));
        }
        JsonArray active = new JsonArray();
        JsonObject best = null;
        for (JsonObject s : Json.objects(shop, "subtracts")) {
            if (dishes >= Json.d(s, "fullPrice") && (best == null || Json.d(s, "cutPrice") > Json.d(best, "cutPrice"))) {
                best = s;
            }
        }
        double cut = best == null ? 0 : Json.d(best, "cutPrice");
        if (best != null) {
            active.add(Json.obj("subtractId", Json.s(shop, "id") + "-" + Json.s(best, "fullPrice"), "subtractName",
                    "满" + Json.s(best, "fullPrice") + "减" + Json.s(best, "cutPrice"), "fullPrice", Json.d(best, "fullPrice"),
                    "cutPrice", cut, "isSpecial", "0"));
        }
        double dPrice = Json.d(shop, "dPrice");
        JsonArray people = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            people.add(i + "人");
        }
        return Json.obj("result", "1500", "error", "", "cafeteriaId", Json.s(shop, "id"), "cafeteriaName", Json.s(shop, "title"),
                "belong", Json.s(in, "belong"), "menuList", menus, "menuCount", count, "boxPrice", round(box), "dPrice", dPrice,
                "sPrice", Json.d(shop, "sPrice"), "packPrice", 0, "vipFreeDprice", 0, "activeInfo", active,
                "costPrice", round(dishes + box + dPrice), "price", round(dishes + box + dPrice - cut),
                "receiveFlag", Json.d(in, "distance") / 1000 > Json.d(shop, "deliveryKm") ? 2 : 1,
                "peopleNumList", people, "dictBtimeList", Json.tree(new Object[]{Json.obj("requireTime", "立即送出")}));
    }

    private Object create(Req req) {
        JsonObject sum = calculate(req.jsonObject());
        JsonObject member = backend.area(MemberArea.class).requireMember(req, "userId");
        if (Json.i(sum, "receiveFlag") == 2) {
            throw new ApiError(1501, "订单超出配送距离");
        }
        JsonObject shop = backend.area(TakeoutArea.class).shop(Json.s(sum, "cafeteriaId"));
        String id = String.valueOf(9001 + orders.size());
        JsonObject o = Json.obj("id", id, "ordernum", "TO" + System.currentTimeMillis() % 100000000 + id,
                "userId", Json.s(member, "id"), "cafeteriaId", Json.s(shop, "id"), "title", Json.s(shop, "title"),
                "salename", Json.s(shop, "title"), "logo", Json.s(shop, "logo"), "mobile", Json.s(shop, "tel"),
                "userName", req.need("userName"), "orderMobile", req.need("mobile"),
                "address", req.need("address") + req.str("street", ""), "remark", req.str("remark", ""),
                "peopleNum", req.str("peopleNum", ""), "requireTime", req.str("requireTime", ""), "bill", req.str("bill", "[]"),
                "createTime", Json.now(), "audit", "0", "orderType", "1", "isComment", "0", "cdStatus", "0",
                "price", sum.get("price"), "costPrice", sum.get("costPrice"), "boxPrice", sum.get("boxPrice"),
                "dPrice", sum.get("dPrice"), "menuCount", sum.get("menuCount"), "activeInfo", sum.get("activeInfo"),
                "menuList", sum.get("menuList"), "alreadyPay", 0, "balancePay", 0);
        orders.add(o);
        return Json.obj("result", "1500", "error", "", "orderId", id);
    }

    private JsonObject unpaid(Req req) {
        JsonObject o = requireOrder(req);
        if (!"0".equals(Json.s(o, "audit"))) {
            throw new ApiError(1401, "订单已支付或已取消");
        }
        return o;
    }

    private Object payData(Req req) {
        JsonObject o = unpaid(req);
        JsonObject member = backend.area(MemberArea.class).requireMember(req, "userId");
        return Json.obj("result", "1400", "error", "", "orderId", Json.s(o, "id"), "orderNum", Json.s(o, "ordernum"),
                "orderUserName", Json.s(o, "userName"), "orderAddress", Json.s(o, "address"), "orderMobile", Json.s(o, "orderMobile"),
                "price", Json.d(o, "price"), "money", Json.d(o, "price"), "balance", Json.d(member, "money"),
                "alreadyPay", Json.d(o, "alreadyPay"), "stillPay", round(Json.d(o, "price") - Json.d(o, "alreadyPay")),
                "createTime", Json.s(o, "createTime"), "systemTime", Json.now(), "salename", Json.s(o, "salename"), "isBalance", "1");
    }

    private Object pay(Req req) {
        JsonObject o = unpaid(req);
        JsonObject member = backend.area(MemberArea.class).requireMember(req, "userId");
        double total = 0;
        double balancePart = 0;
        for (JsonElement e : Json.arr(req.jsonObject(), "payInfo")) {
            double price = Json.d(e.getAsJsonObject(), "price");
            total += price;
            balancePart += "1".equals(Json.s(e.getAsJsonObject(), "type")) ? price : 0;
        }
        if (Math.abs(total - (Json.d(o, "price") - Json.d(o, "alreadyPay"))) > 0.001) {
            throw new ApiError(1401, "支付金额与订单不符");
        }
        backend.area(MemberArea.class).changeMoney(member, -balancePart, "外卖订单" + Json.s(o, "ordernum"));
        o.addProperty("alreadyPay", round(Json.d(o, "alreadyPay") + balancePart));
        o.addProperty("balancePay", round(Json.d(o, "balancePay") + balancePart));
        return Json.obj("result", "1400", "error", "");
    }

    private Object payConfirm(Req req) {
        JsonObject o = unpaid(req);
        for (JsonElement e : Json.arr(req.jsonObject(), "payInfo")) {
            o.addProperty("alreadyPay", round(Json.d(o, "alreadyPay") + Json.d(e.getAsJsonObject(), "price")));
        }
        if (Json.d(o, "alreadyPay") + 0.001 < Json.d(o, "price")) {
            throw new ApiError(1401, "订单未支付完成");
        }
        o.addProperty("audit", "1");
        o.addProperty("payTime", Json.now());
        return Json.obj("result", "1400", "error", "");
    }

    private Object list(Req req) {
        String user = req.need("userId");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (user.equals(Json.s(orders.get(i), "userId"))) {
                mine.add(orders.get(i));
            }
        }
        int size = Math.max(1, req.integer("pageNum", 10));
        int from = req.integer("currentPage", 0) * size;
        JsonArray page = new JsonArray();
        for (JsonObject o : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
            JsonArray pics = new JsonArray();
            for (JsonObject m : Json.objects(o, "menuList")) {
                pics.add(Json.obj("imgRoute", Json.s(m, "menuImg")));
            }
            JsonObject row = o.deepCopy();
            row.add("picList", pics);
            row.addProperty("systemTime", Json.now());
            page.add(row);
        }
        return Json.obj("result", "1500", "error", "", "totalPage", (mine.size() + size - 1) / size, "orderList", page);
    }

    private Object detail(Req req) {
        JsonObject o = requireOrder(req).deepCopy();
        JsonArray menus = new JsonArray();
        for (JsonObject m : Json.objects(o, "menuList")) {
            menus.add(Json.obj("menuId", Json.s(m, "menuId"), "title", Json.s(m, "title"), "price", Json.d(m, "menuPrice"),
                    "count", Json.i(m, "total"), "imgRoute", Json.s(m, "menuImg")));
        }
        o.add("menuInfo", menus);
        o.addProperty("orderId", Json.s(o, "id"));
        o.addProperty("systemTime", Json.now());
        o.addProperty("result", "1500");
        return o;
    }

    private Object change(Req req, String from, String to, String error) {
        JsonObject o = requireOrder(req);
        if (!from.equals(Json.s(o, "audit"))) {
            throw new ApiError(1501, error);
        }
        o.addProperty("audit", to);
        return Json.obj("result", "1500", "error", "");
    }

    private Object remind(Req req) {
        JsonObject o = requireOrder(req);
        if (!"1".equals(Json.s(o, "audit")) && !"2".equals(Json.s(o, "audit")) || "1".equals(Json.s(o, "cdStatus"))) {
            throw new ApiError(1501, "不能催单");
        }
        o.addProperty("cdStatus", "1");
        return Json.obj("result", "1500", "error", "");
    }

    private Object refund(Req req) {
        JsonObject o = requireOrder(req);
        if (!"1".equals(Json.s(o, "audit"))) {
            throw new ApiError(1401, "商家已接单，不能退款");
        }
        JsonObject member = backend.area(MemberArea.class).member(Json.s(o, "userId"));
        backend.area(MemberArea.class).changeMoney(member, Json.d(o, "balancePay"), "外卖退款" + Json.s(o, "ordernum"));
        o.addProperty("audit", "6");
        return Json.obj("result", "1400", "error", "");
    }

    private Object evaluate(Req req) {
        JsonObject o = requireOrder(req);
        if (!"3".equals(Json.s(o, "audit")) || "1".equals(Json.s(o, "isComment"))) {
            throw new ApiError(1201, "该订单不能评价");
        }
        JsonArray pictures = new JsonArray();
        for (Req.Part p : req.files) {
            String path = "/images/comment/" + Json.s(o, "id") + "/" + pictures.size() + "_" + p.filename;
            backend.files().put(path, p.bytes, p.contentType);
            pictures.add(path);
        }
        JsonObject e = req.jsonObject().deepCopy();
        e.add("pictures", pictures);
        e.addProperty("createTime", Json.now());
        evaluations.add(e);
        o.addProperty("isComment", "1");
        return Json.obj("result", "1200", "error", "");
    }
}
