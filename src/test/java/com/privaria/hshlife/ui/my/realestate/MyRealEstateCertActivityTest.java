/*
 * Checks the order in which the add and cert screens name bad input, and the server's refusal of a
 * non-owner. The add screen is checked first without a community, then the cert screen is built
 * straight from extras. Each blank or wrong field is filled in turn, so every toast belongs to the
 * next check in line. At the end a correct SMS code is sent for the wrong owner, and the test
 * checks that no screen opens and no bind is added.
 */
package com.privaria.hshlife.ui.my.realestate;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.areas.RealEstateArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Owner verification: empty or wrong input is named, and the server refuses a name that is not the owner's. */
@RunWith(RobolectricTestRunner.class)
public class MyRealEstateCertActivityTest extends AppTest {

    @Test
    public void wrongInputIsNamedAndSomeoneElsesHouseIsRefused() {
        login("13800000106");
        MyRealEstateAddActivity add = Robolectric.buildActivity(MyRealEstateAddActivity.class).setup().get();
        // With no community chosen, both the building row and the next button give the same toast.
        tap(add, R.id.building_num_lay);
        assertEquals("请先填写小区信息", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.next_btn_lay);
        assertEquals("请先填写小区信息", ShadowToast.getTextOfLatestToast());

        MyRealEstateCertActivity cert = Robolectric.buildActivity(MyRealEstateCertActivity.class, new Intent().putExtra("communityId", "1001")
                .putExtra("building", "1号楼").putExtra("unit", "1单元").putExtra("room", "101")).setup().get();
        // Confirm checks the owner's name before anything else.
        assertEquals("请填写业主姓名", toastAfter(cert, R.id.confirm_lay));
        ((EditText) cert.findViewById(R.id.owner_name)).setText("王晓东");
        assertEquals("请填写业主电话", toastAfter(cert, R.id.get_verification_code));
        ((EditText) cert.findViewById(R.id.owner_phone)).setText("12345");
        // "12345" fails the phone format check, while an empty field gets the earlier message.
        assertEquals("请填写正确的手机号码", toastAfter(cert, R.id.get_verification_code));
        ((EditText) cert.findViewById(R.id.owner_phone)).setText("13800000106");
        // Confirm with name and phone but no code names the missing code.
        assertEquals("请填写手机验证码", toastAfter(cert, R.id.confirm_lay));
        tap(cert, R.id.get_verification_code);
        waitUntil("the code", () -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) cert.findViewById(R.id.verification_code)).setText("x");
        // A code that differs from the one sent is refused on screen.
        assertEquals("验证码填写错误", toastAfter(cert, R.id.confirm_lay));

        ((EditText) cert.findViewById(R.id.verification_code)).setText(area(RealEstateArea.class).sentCode("13800000106"));
        tap(cert, R.id.confirm_lay);
        // Here the code is right, but the server does not take this member as the house's owner.
        waitUntil("the refusal", () -> "业主信息不符".equals(ShadowToast.getTextOfLatestToast()));
        // The request carried the real code, so the refusal comes from the owner check and not
        // from the code.
        assertEquals(area(RealEstateArea.class).sentCode("13800000106"), lastRequest("pm.ppt.proprietor.verify").str("code"));
        assertNull(shadowOf(cert).getNextStartedActivity());
        // Only the seed bind remains after the refusal.
        assertEquals(1, area(RealEstateArea.class).binds().size());
    }

    private static String toastAfter(Activity activity, int id) {
        tap(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }
}
