/*
 * Robolectric tests drive the add/edit address screen against the stub server, then check the
 * address records kept in TakeoutAddressArea. The first test fills the form one field at a time
 * and reads the toast each save gives, which shows the order the fields are checked in. It feeds
 * the map screen's result back as a Bundle, then saves and reads the stored record. The second
 * test edits an existing record through the "isChange" and "data" extras, then reuses the same
 * bean with an unknown id to get a server error. Both tests use the text and save helpers.
 */
package com.privaria.hshlife.ui.takeout.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Json;
import stubserver.areas.TakeoutAddressArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding an address: each missing or wrong field gives its message, the place comes from the map screen. Editing one. */
@RunWith(RobolectricTestRunner.class)
public class TakeOverAddAddressActivityTest extends AppTest {

    @Test
    public void addNamesMissingFieldsThenSaves() {
        login("13812345678");
        TakeOverAddAddressActivity activity = Robolectric.buildActivity(TakeOverAddAddressActivity.class).setup().get();
        // With an empty form, the contact is the first field checked.
        assertEquals("请填写联系人", save(activity));
        text(activity, R.id.ed_contact, "赵四");
        // With a contact but no place, the place is checked before the phone.
        assertEquals("请选择配送地址", save(activity));

        // Tapping the address field starts the map screen rather than editing text; its intent is
        // kept so the result can be routed back to it.
        activity.findViewById(R.id.ed_addrDetail).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapSiteAddressActivity.class.getName(), map.getComponent().getClassName());
        Bundle place = new Bundle();
        // These keys are the ones the result handler reads from the "data" bundle; the field then
        // shows the "name" value, not the full address.
        for (String[] kv : new String[][]{{"proId", "河北省"}, {"cityIds", "130600"}, {"areaId", "莲池区"},
                {"address", "河北省保定市莲池区五四东路180号"}, {"name", "河北大学"}, {"longitude", "115.513"}, {"latitude", "38.8805"}}) {
            place.putString(kv[0], kv[1]);
        }
        // receiveResult takes the same intent that was started, so the result reaches the request
        // the screen made.
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("data", place));
        assertEquals("河北大学", ((android.widget.TextView) activity.findViewById(R.id.ed_addrDetail)).getText().toString());
        assertEquals("请填写联系电话", save(activity));
        text(activity, R.id.ed_phone, "1381234");
        // A seven-digit number such as 1381234 passes the empty check but fails the mobile number
        // check.
        assertEquals("请填写正确的手机号", save(activity));
        text(activity, R.id.ed_phone, "13900001111");
        text(activity, R.id.door_num, "7号楼");
        // This save's toast is not checked; success shows up as the screen finishing once the
        // asynchronous request returns.
        save(activity);

        waitUntil("the new address", () -> activity.isFinishing());
        List<JsonObject> mine = area(TakeoutAddressArea.class).addressesOf("20001");
        // The list screen's test shows member 20001 starting with two addresses, so the new one is
        // third, at index 2.
        assertEquals(3, mine.size());
        JsonObject added = mine.get(2);
        assertEquals("赵四", Json.s(added, "userName"));
        assertEquals("河北大学", Json.s(added, "address"));
        // mapx is stored from the map result's "longitude".
        assertEquals("115.513", Json.s(added, "mapx"));
        // A newly added address is not made the default.
        assertEquals("0", Json.s(added, "isDefault"));
    }

    @Test
    public void editChangesTheAddressAndAServerErrorShows() {
        login("13812345678");
        // own is the stub's live record, so reads of it after the save see the server's update.
        JsonObject own = area(TakeoutAddressArea.class).addressesOf("20001").get(1);
        AddressListBean bean = Json.GSON.fromJson(own, AddressListBean.class);
        TakeOverAddAddressActivity activity = Robolectric.buildActivity(TakeOverAddAddressActivity.class,
                new Intent().putExtra("isChange", true).putExtra("data", bean)).setup().get();
        text(activity, R.id.ed_contact, "王晓东2");
        save(activity);
        waitUntil("the edit", () -> activity.isFinishing());
        assertEquals("王晓东2", Json.s(own, "userName"));
        assertEquals("雄县温泉路", Json.s(own, "address"));

        // The same bean with an id the stub does not hold makes the update fail with a server
        // message.
        bean.setId("9999");
        TakeOverAddAddressActivity other = Robolectric.buildActivity(TakeOverAddAddressActivity.class,
                new Intent().putExtra("isChange", true).putExtra("data", bean)).setup().get();
        save(other);
        waitUntil("the error", () -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the screen stays open and the save button can be tapped again.
        assertTrue(!other.isFinishing());
        assertTrue(other.findViewById(R.id.btn_save).isClickable());
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * The toast shadow is reset first so a save that shows no toast returns null rather than an
     * earlier message.
     */
    private static String save(Activity activity) {
        ShadowToast.reset();
        activity.findViewById(R.id.btn_save).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
