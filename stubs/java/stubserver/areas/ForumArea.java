/* Replacement server for this build (stand-in for the app's backends): the community forum. */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
 * The forum (seed "forum": categories[{forumCategoryId,categoryName,sort,img?}], posts[{forumPostId,communityId,
 * categoryId,memberId,content,createTime,pictures[],praiseMemberIds[],replies[{memberId,content,createTime}]}]).
 * Gateway methods (post rows: entity.CommunityModel.ForumPostListBean, isPraise for the asking memberId):
 * - pm.ppt.forumCategory.queryForumCategoryList (communityId) -> forumCategoryList;
 * - pm.ppt.forumPost.queryForumPostList (categoryId, memberId, currentPage, rowCountPerPage; newest first)
 *   and queryMyForumPostList (the same for memberId's own posts, Keyword in the content) -> forumPostList;
 * - pm.ppt.forumPost.queryForumPostDetl (forumPostId, memberId) -> queryPostInfo with replyList;
 * - pm.ppt.forumPost.addForumPost (memberId, categoryId, title, content, picUrlStr1..3; in the member's community);
 * - pm.ppt.PostPraise.addPostPraise / delPostPraise (memberId, postId; 400 when already / not praised);
 * - pm.ppt.postReply.addPostReply (memberId, postId, replyContent).
 */
public class ForumArea implements Area {

    private Backend backend;
    private List<JsonObject> categories;
    private List<JsonObject> posts;
    private int serial;

    @Override
    public void init(Backend backend) {
        this.backend = backend;
        JsonObject seed = backend.seed("forum");
        categories = Json.objects(seed, "categories");
        categories.sort(Comparator.comparingInt(c -> Json.i(c, "sort")));
        posts = Json.objects(seed, "posts");
        posts.sort((a, b) -> Json.s(b, "createTime").compareTo(Json.s(a, "createTime")));
        backend.gateway().register("pm.ppt.forumCategory.queryForumCategoryList", this::categoryList);
        backend.gateway().register("pm.ppt.forumPost.queryForumPostList", req -> postList(req, null));
        backend.gateway().register("pm.ppt.forumPost.queryMyForumPostList", req -> postList(req, memberId(req)));
        backend.gateway().register("pm.ppt.forumPost.queryForumPostDetl", this::detail);
        backend.gateway().register("pm.ppt.forumPost.addForumPost", this::addPost);
        backend.gateway().register("pm.ppt.PostPraise.addPostPraise", req -> praise(req, true));
        backend.gateway().register("pm.ppt.PostPraise.delPostPraise", req -> praise(req, false));
        backend.gateway().register("pm.ppt.postReply.addPostReply", this::reply);
    }

    /** All posts, newest first. */
    public List<JsonObject> posts() {
        return posts;
    }

    public JsonObject post(String id) {
        return Json.find(posts, "forumPostId", id);
    }

    // ---- handlers ----

    private Object categoryList(Req req) {
        backend.area(CommunityArea.class).requireCommunity(req);
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            out.add(Json.obj("forumCategoryId", Json.s(c, "forumCategoryId"), "name", Json.s(c, "categoryName"),
                    "imgUrl", Files.url(Json.s(c, "img"))));
        }
        return Json.obj("forumCategoryList", out);
    }

    private Object postList(Req req, String author) {
        String keyword = req.str("Keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : posts) {
            if ((!req.has("categoryId") || req.str("categoryId").equals(Json.s(p, "categoryId")))
                    && (author == null || author.equals(Json.s(p, "memberId"))) && Json.s(p, "content").contains(keyword)) {
                found.add(p);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.page(found, req)) {
            out.add(row(p, req.str("memberId")));
        }
        return Json.obj("forumPostList", out);
    }

    private Object detail(Req req) {
        JsonObject p = requirePost(req, "forumPostId");
        JsonObject info = row(p, req.str("memberId"));
        JsonArray replies = new JsonArray();
        for (JsonObject r : Json.objects(p, "replies")) {
            JsonObject m = backend.area(MemberArea.class).member(Json.s(r, "memberId"));
            replies.add(Json.obj("memberName", Json.s(m, "nickname"), "avatar", Json.s(m, "avatar"),
                    "replyContent", Json.s(r, "content"), "createTimeStr", Json.minutes(Json.s(r, "createTime"))));
        }
        info.add("replyList", replies);
        return Json.obj("queryPostInfo", info);
    }

    private Object addPost(Req req) {
        JsonObject member = backend.area(MemberArea.class).requireMember(req, "memberId");
        if (Json.find(categories, "forumCategoryId", req.need("categoryId")) == null) {
            throw ApiError.notFound("分类不存在");
        }
        JsonArray pictures = new JsonArray();
        for (int i = 1; req.has("picUrlStr" + i); i++) {
            pictures.add(req.str("picUrlStr" + i));
        }
        JsonObject p = Json.obj("forumPostId", "f" + (++serial), "communityId", Json.s(member, "communityId"),
                "categoryId", req.str("categoryId"), "memberId", Json.s(member, "id"), "title", req.str("title", ""),
                "content", req.need("content"), "createTime", Json.now(), "pictures", pictures,
                "praiseMemberIds", new JsonArray(), "replies", new JsonArray());
        posts.add(0, p);
        return Json.obj("forumPostId", Json.s(p, "forumPostId"));
    }

    private Object praise(Req req, boolean add) {
        JsonPrimitive member = new JsonPrimitive(memberId(req));
        JsonArray ids = requirePost(req, "postId").getAsJsonArray("praiseMemberIds");
        if (ids.contains(member) == add) {
            throw ApiError.bad(add ? "已经点过赞了" : "还没有点赞");
        }
        if (add) {
            ids.add(member);
        } else {
            ids.remove(member);
        }
        return Json.obj("praiseNum", ids.size());
    }

    private Object reply(Req req) {
        String memberId = memberId(req);
        JsonObject p = requirePost(req, "postId");
        p.getAsJsonArray("replies").add(Json.obj("memberId", memberId, "content", req.need("replyContent"), "createTime", Json.now()));
        return Json.obj("replyNum", p.getAsJsonArray("replies").size());
    }

    // ---- helpers ----

    private String memberId(Req req) {
        return Json.s(backend.area(MemberArea.class).requireMember(req, "memberId"), "id");
    }

    private JsonObject requirePost(Req req, String field) {
        JsonObject p = post(req.need(field));
        if (p == null) {
            throw ApiError.notFound("帖子不存在");
        }
        return p;
    }

    /** A post as the lists and the detail show it, isPraise for the viewer. */
    private JsonObject row(JsonObject p, String viewer) {
        JsonObject author = backend.area(MemberArea.class).member(Json.s(p, "memberId"));
        String time = Json.s(p, "createTime");
        JsonArray pictures = new JsonArray();
        for (JsonElement e : Json.arr(p, "pictures")) {
            String url = Files.url(e.getAsString());
            pictures.add(Json.obj("originalImg", url, "thumbnailImg", url));
        }
        JsonArray praised = Json.arr(p, "praiseMemberIds");
        return Json.obj("forumPostId", Json.s(p, "forumPostId"), "communityId", Json.s(p, "communityId"),
                "categoryId", Json.s(p, "categoryId"), "memberId", Json.s(p, "memberId"),
                "memberName", Json.s(author, "nickname"), "avatar", Json.s(author, "avatar"), "content", Json.s(p, "content"),
                "createTimeStr", Json.minutes(time), "createTimeMonthStr", String.valueOf(Integer.parseInt(time.substring(5, 7))),
                "createTimeDayStr", time.substring(8, 10), "praiseNum", praised.size(),
                "replyNum", Json.arr(p, "replies").size(), "isPraise", praised.contains(new JsonPrimitive(viewer == null ? "" : viewer)) ? "1" : "0",
                "havaPic", pictures.size() > 0 ? "1" : "0",
                "listPic", pictures.size() > 0 ? Json.s(pictures.get(0).getAsJsonObject(), "originalImg") : "",
                "postPictureList", pictures);
    }
}
