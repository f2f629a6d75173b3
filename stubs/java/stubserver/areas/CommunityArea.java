/* Replacement server for this build (stand-in for the app's backends): communities, the home page and notices. */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.ApiError;
import stubserver.Area;
import stubserver.Backend;
import stubserver.Files;
import stubserver.Json;
import stubserver.Req;

/**
 * Communities (seed "community": servicePhone, centerBanners[], communities[] with id,
 * communityName, provinceName, cityName, areaName, address, longitude, latitude, banners[{id,
 * title,img,linkUrl}], optional centerBanners/servicePhone, notices[{propertyNoticeId,
 * noticeTitle,content,createTime,num,pictures[]}]). Gateway methods:
 * - pm.ppt.init.communityInit (communityId, or longitude+latitude for the nearest; memberId
 *   optional: remembered as the member's communityId) -> entity.CateCafeteriaModel;
 * - pm.ppt.community.communityList (optional provinceName/cityName/areaName/communityName
 *   filters, longitude+latitude: nearest first with distance; currentPage+rowCountPerPage
 *   pages it) -> entity.CommunityModel.communityList;
 * - pm.ppt.propertyNotice.queryPropertyNoticeList (communityId, currentPage, rowCountPerPage;
 *   newest first) -> entity.NoticeModel.propertyNoticeList;
 * - pm.ppt.propertyNotice.queryPropertyNoticeInfo (propertyNoticeId; counts the view in num)
 *   -> entity.NoticeModel.propertyNoticeInfo + propertyNoticeImage.
 */
public class CommunityArea implements Area {

    private Backend backend;
    private String servicePhone;
    private List<JsonObject> centerBanners;
    private List<JsonObject> communities;
    private int noticeSerial;

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        JsonObject seed = backend.seed("community");
        servicePhone = Json.s(seed, "servicePhone");
        centerBanners = Json.objects(seed, "centerBanners");
        communities = Json.objects(seed, "communities");
        backend.gateway().register("pm.ppt.init.communityInit", this::communityInit);
        backend.gateway().register("pm.ppt.community.communityList", this::communityList);
        backend.gateway().register("pm.ppt.propertyNotice.queryPropertyNoticeList", this::noticeList);
        backend.gateway().register("pm.ppt.propertyNotice.queryPropertyNoticeInfo", this::noticeInfo);
    }

    // ---- state, for other areas and tests ----

    public List<JsonObject> communities() {
        return communities;
    }

    public JsonObject community(String id) {
        return Json.find(communities, "id", id);
    }

    /** The community named by the request's communityId; 400 when missing, 404 when unknown. */
    public JsonObject requireCommunity(Req req) {
        JsonObject c = community(req.need("communityId"));
        if (c == null) {
            throw ApiError.notFound("小区不存在");
        }
        return c;
    }

    public List<JsonObject> notices(JsonObject community) {
        return Json.objects(community, "notices");
    }

    /** The notice with this id in any community, or null. */
    public JsonObject notice(String propertyNoticeId) {
        for (JsonObject c : communities) {
            JsonObject n = Json.find(notices(c), "propertyNoticeId", propertyNoticeId);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /** Adds a notice to the community (newest), answering it. */
    public JsonObject addNotice(JsonObject community, String title, String content, List<String> pictures) {
        JsonObject n = Json.obj("propertyNoticeId", "n" + Json.s(community, "id") + "x" + (++noticeSerial), "noticeTitle", title,
                "content", content, "createTime", Json.now(), "num", 0, "pictures", pictures);
        if (!community.has("notices")) {
            community.add("notices", new JsonArray());
        }
        community.getAsJsonArray("notices").add(n);
        return n;
    }

    public String servicePhone(JsonObject community) {
        String own = Json.s(community, "servicePhone");
        return own.isEmpty() ? servicePhone : own;
    }

    public double distanceKm(JsonObject community, double lng, double lat) {
        return Json.km(lng, lat, Json.d(community, "longitude"), Json.d(community, "latitude"));
    }

    // ---- handlers ----

    private Object communityInit(Req req) {
        JsonObject c;
        if (req.has("communityId")) {
            c = requireCommunity(req);
        } else {
            double lng = number(req, "longitude");
            double lat = number(req, "latitude");
            c = null;
            for (JsonObject x : communities) {
                if (c == null || distanceKm(x, lng, lat) < distanceKm(c, lng, lat)) {
                    c = x;
                }
            }
            if (c == null) {
                throw ApiError.notFound("附近没有小区");
            }
        }
        if (req.has("memberId")) {
            JsonObject m = backend.area(MemberArea.class).member(req.str("memberId"));
            if (m != null) {
                m.addProperty("communityId", Json.s(c, "id"));
            }
        }
        double lng = Json.d(c, "longitude");
        double lat = Json.d(c, "latitude");

        JsonArray banners = new JsonArray();
        for (JsonObject b : Json.objects(c, "banners")) {
            banners.add(banner(b));
        }
        JsonArray centers = new JsonArray();
        List<JsonObject> centerList = c.has("centerBanners") ? Json.objects(c, "centerBanners") : centerBanners;
        for (JsonObject b : centerList) {
            centers.add(banner(b));
        }
        JsonArray noticeList = new JsonArray();
        List<JsonObject> notices = newestFirst(notices(c));
        for (JsonObject n : notices.subList(0, Math.min(5, notices.size()))) {
            noticeList.add(Json.obj("propertyNoticeId", Json.s(n, "propertyNoticeId"), "noticeTitle", Json.s(n, "noticeTitle"),
                    "createTimeStr", Json.minutes(Json.s(n, "createTime"))));
        }
        JsonArray shops = new JsonArray();
        for (JsonObject s : backend.area(TakeoutArea.class).shopsDeliveringTo(lng, lat)) {
            JsonArray subtracts = new JsonArray();
            for (JsonObject sub : Json.objects(s, "subtracts")) {
                subtracts.add(Json.obj("fullPrice", Json.s(sub, "fullPrice"), "cutPrice", Json.s(sub, "cutPrice")));
            }
            shops.add(Json.obj("id", Json.s(s, "id"), "salename", Json.s(s, "title"), "logo", Json.s(s, "logo"),
                    "address", Json.s(s, "address"), "dis", String.format(Locale.US, "%.2f", TakeoutArea.distanceKm(s, lng, lat)),
                    "grade", Json.s(s, "grade"), "btimeType", Json.s(s, "btimeType"), "businessHours", Json.s(s, "businessHours"),
                    "businessHoursEnd", Json.s(s, "businessHoursEnd"), "subtractList", subtracts));
        }
        return Json.obj("servicePhone", servicePhone(c),
                "communityInfo", Json.obj("id", Json.s(c, "id"), "communityName", Json.s(c, "communityName"),
                        "address", Json.s(c, "address"), "longitude", Json.s(c, "longitude"), "latitude", Json.s(c, "latitude")),
                "bannerList", banners, "noticeList", noticeList, "centerBannerList", centers, "cateCafeteriaList", shops);
    }

    private Object communityList(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : communities) {
            if (matches(c, "provinceName", req) && matches(c, "cityName", req) && matches(c, "areaName", req)
                    && (!req.has("communityName") || Json.s(c, "communityName").contains(req.str("communityName")))) {
                list.add(c);
            }
        }
        boolean located = req.has("longitude") && req.has("latitude");
        double lng = located ? number(req, "longitude") : 0;
        double lat = located ? number(req, "latitude") : 0;
        if (located) {
            list.sort(Comparator.comparingDouble(c -> distanceKm(c, lng, lat)));
        }
        if (req.has("currentPage")) {
            list = Json.page(list, req);
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            out.add(Json.obj("id", Json.s(c, "id"), "communityName", Json.s(c, "communityName"),
                    "provinceName", Json.s(c, "provinceName"), "cityName", Json.s(c, "cityName"), "areaName", Json.s(c, "areaName"),
                    "address", Json.s(c, "address"), "longitude", Json.s(c, "longitude"), "latitude", Json.s(c, "latitude"),
                    "distance", located ? String.format(Locale.US, "%.2f", distanceKm(c, lng, lat)) : ""));
        }
        return Json.obj("communityList", out);
    }

    private Object noticeList(Req req) {
        JsonObject c = requireCommunity(req);
        JsonArray out = new JsonArray();
        for (JsonObject n : Json.page(newestFirst(notices(c)), req)) {
            JsonArray pics = Json.arr(n, "pictures");
            out.add(Json.obj("propertyNoticeId", Json.s(n, "propertyNoticeId"), "communityId", Json.s(c, "id"),
                    "noticeTitle", Json.s(n, "noticeTitle"), "content", Json.s(n, "content"),
                    "createTimeStr", Json.minutes(Json.s(n, "createTime")), "havaPic", pics.size() > 0 ? "1" : "0",
                    "listPic", pics.size() > 0 ? Files.url(pics.get(0).getAsString()) : "", "num", Json.i(n, "num")));
        }
        return Json.obj("propertyNoticeList", out);
    }

    private Object noticeInfo(Req req) {
        String id = req.need("propertyNoticeId");
        JsonObject n = notice(id);
        if (n == null) {
            throw ApiError.notFound("公告不存在");
        }
        n.addProperty("num", Json.i(n, "num") + 1);
        String communityId = "";
        for (JsonObject c : communities) {
            if (Json.find(notices(c), "propertyNoticeId", id) != null) {
                communityId = Json.s(c, "id");
            }
        }
        JsonArray images = new JsonArray();
        for (JsonElement p : Json.arr(n, "pictures")) {
            String url = Files.url(p.getAsString());
            images.add(Json.obj("originalImg", url, "thumbnailImg", url));
        }
        return Json.obj("propertyNoticeInfo", Json.obj("propertyNoticeId", id, "communityId", communityId,
                        "noticeTitle", Json.s(n, "noticeTitle"), "content", Json.s(n, "content"),
                        "createTimeStr", Json.minutes(Json.s(n, "createTime")), "num", Json.i(n, "num")),
                "propertyNoticeImage", images);
    }

    // ---- helpers ----

    private static JsonObject banner(JsonObject b) {
        return Json.obj("id", Json.s(b, "id"), "title", Json.s(b, "title"), "imgUrl", Files.url(Json.s(b, "img")),
                "linkUrl", Json.s(b, "linkUrl"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> notices) {
        List<JsonObject> list = new ArrayList<>(notices);
        list.sort((a, b) -> Json.s(b, "createTime").compareTo(Json.s(a, "createTime")));
        return list;
    }

    /** A required number field; 400 when missing or not a number. */
    private static double number(Req req, String field) {
        req.need(field);
        return req.dbl(field, 0);
    }

    /** True when the request has no such filter, or the names contain one another ("河北" / "河北省"). */
    private static boolean matches(JsonObject c, String field, Req req) {
        if (!req.has(field)) {
            return true;
        }
        String want = req.str(field);
        String have = Json.s(c, field);
        return have.contains(want) || want.contains(have) && !have.isEmpty();
    }
}
