/*
 * Calls the app's two Retrofit clients: RetrofitFactory for the signed gateway methods and
 * RetrofitFactoryV1 for the takeout backend. It checks the answers the server computes for them.
 * communityListCall builds a gateway call from the method name, the system parameters and the
 * coordinates, then signs all of them. The tests cover a nearest-first listing, a refusal when the
 * map changes after signing, and an image code whose picture is then fetched with plain OkHttp.
 */
package com.privaria.hshlife.retrofit2;

import android.app.Application;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.base.Constants;
import com.privaria.hshlife.entity.CommunityModel;
import com.privaria.hshlife.entity.ImageCodeModel;
import com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.areas.CommunityArea;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's two Retrofit clients reach the replacement server through the proxy setting and
 * read its computed answers. (A plain Application: this checks the clients and the server only.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplacementServerClientTest extends AppTest {

    private static Map<String, Object> communityListCall(String longitude, String latitude) {
        Map<String, Object> map = new HashMap<>();
        map.put(Constants.METHOD, "pm.ppt.community.communityList");
        map.putAll(Constants.getAllSystemParam());
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The sign is computed last, over every entry already in the map, so any entry changed
        // after this line no longer matches it.
        map.put("sign", SecretUtils.sign(map, Constants.SECRET_VALUE));
        return map;
    }

    @Test
    public void gatewayListsCommunitiesNearestFirst() {
        ResponseHead<CommunityModel> head = RetrofitFactory.getInstence().API()
                .getCommunityList(communityListCall("116.0402130", "39.1051270")).blockingFirst();

        assertEquals(ResponseHead.SUCCESS, head.getCode());
        List<CommunityModel.CommunityListBean> list = head.getData().getCommunityList();
        assertEquals(area(CommunityArea.class).communities().size(), list.size());
        assertEquals("温泉城御景苑", list.get(0).getCommunityName());
        // The query point is the first community's own location, so its distance is 0.00 and it
        // sorts first.
        assertEquals("0.00", list.get(0).getDistance());
        assertEquals("116.0402130", lastRequest("pm.ppt.community.communityList").str("longitude"));
    }

    @Test
    public void gatewayRefusesAWrongSign() {
        Map<String, Object> map = communityListCall("116.0241536", "39.1205600");
        map.put("latitude", "39.2");  // changed after signing

        ResponseHead<CommunityModel> head = RetrofitFactory.getInstence().API().getCommunityList(map).blockingFirst();

        // The refusal comes back as code 401 and a message inside the response head, so
        // blockingFirst returns normally instead of throwing.
        assertEquals(401, head.getCode());
        assertEquals("签名错误", head.getMsg());
    }

    @Test
    public void takeoutBackendMakesAnImageCodePicture() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("overType", "1");
        params.put("deviceNo", "robolectric-device");

        ImageCodeModel model = RetrofitFactoryV1.getInstence().mApiService
                .getImgCode(RetrofitFactoryV1.produceParams(params)).blockingFirst();

        assertEquals("1110", model.getResult());
        // The server stored a four-character code under the same device number that was sent in
        // params.
        String code = area(MemberArea.class).imageCode("robolectric-device");
        assertNotNull(code);
        assertEquals(4, code.length());
        // getImgCodeUrl is joined to the server's base address as a path, and try-with-resources
        // closes the response after the checks.
        try (Response picture = new OkHttpClient().newCall(
                new Request.Builder().url("http://203.0.113.1:6677" + model.getImgCodeUrl()).build()).execute()) {
            assertEquals(200, picture.code());
            // A body longer than 50 bytes shows that a picture was produced rather than an empty
            // answer.
            assertTrue(picture.body().bytes().length > 50);
        }
    }
}
