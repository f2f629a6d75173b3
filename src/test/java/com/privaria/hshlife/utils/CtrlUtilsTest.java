/*
 * Checks the exact output of the CtrlUtils helpers under Robolectric, with AppTest as the base.
 * The helpers cover formatting distances and durations, splitting text into fixed-width parts,
 * measuring latitude/longitude distance, matching mobile numbers, building third-party pay info
 * and rounding. Each test mixes ordinary values with boundaries and bad input such as null, wrong
 * length or non-numeric text.
 */
package com.privaria.hshlife.utils;

import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.ui.takeout.orderpay.EntityForJsonParser;
import com.privaria.hshlife.ui.takeout.orderpay.PaymentPatternEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pure rules of CtrlUtils (under BaseApp, so with the server setting on). */
@RunWith(RobolectricTestRunner.class)
public class CtrlUtilsTest extends AppTest {

    @Test
    public void formatKmShowsMetresBelowOneKilometre() {
        assertEquals("85.00 m", CtrlUtils.formatKm(85));
        assertEquals("999.99 m", CtrlUtils.formatKm(999.99));
        // 1000 is the switch point: 999.99 stays in metres, while 1000 shows as 1000 / 1000 = 1.00
        // km, always with two decimals.
        assertEquals("1.00 km", CtrlUtils.formatKm(1000));
        // A numeric string is parsed first, so "1500" becomes 1500 m and shows as 1.50 km.
        assertEquals("1.50 km", CtrlUtils.formatKm("1500"));
        // Null gives an empty string, and a string that is not a number comes back unchanged.
        assertEquals("", CtrlUtils.formatKm((String) null));
        assertEquals("near", CtrlUtils.formatKm("near"));
    }

    @Test
    public void subsectionTextSplitsIntoPartsEachFollowedByASpace() {
        // &#12288; is the HTML entity for the ideographic space; "abcdefg" in parts of 3 is abc,
        // def, g, and the short last part still gets one.
        assertEquals("abc&#12288;def&#12288;g&#12288;", CtrlUtils.subsectionText("abcdefg", 3));
        assertEquals("abc&#12288;def&#12288;", CtrlUtils.subsectionText("abcdef", 3));
        // Text shorter than one part gives an empty string, not the text plus a space.
        assertEquals("", CtrlUtils.subsectionText("ab", 3));
    }

    /** OrderConfirmActivity passes (lat, lng, lat, lng) (mapy, mapx, ...), the order the formula reads its arguments in. */
    @Test
    public void latLngDistanceInMetresAsTheOrderScreenCallsIt() {
        // One degree of latitude comes to 111319.4908 m, which is 6378137 × π / 180, so the
        // distance is taken on a sphere of that radius.
        assertEquals(111319.4908, CtrlUtils.getLatLngDistance(39, 116, 40, 116), 0.0001);
        // Along the 39° parallel a degree of longitude is shorter: about 111319.49 × cos 39° ≈
        // 86511 m.
        assertEquals(86511.0578, CtrlUtils.getLatLngDistance(39, 116, 39, 117), 0.0001);
        // A gap of about 0.0012° latitude and 0.0020° longitude comes to roughly 138 m north and
        // 177 m east, which gives 224.2515 m.
        assertEquals(224.2515, CtrlUtils.getLatLngDistance(39.12056, 116.0241536, 39.1218, 116.0262), 0.0001);
        // A zero longitude in the first point gives -1 instead of a distance.
        assertEquals(-1.0, CtrlUtils.getLatLngDistance(39, 0, 39, 116), 0);
    }

    @Test
    public void mobileIsElevenDigitsOfTheKnownPrefixes() {
        // Prefixes 138 and 170 pass while 128 fails, so not every eleven-digit number starting
        // with 1 is accepted.
        assertTrue(CtrlUtils.isMobile("13812345678"));
        assertTrue(CtrlUtils.isMobile("17012345678"));
        assertFalse(CtrlUtils.isMobile("12812345678"));
        // The number must be exactly eleven characters, all digits: ten digits, twelve digits or a
        // trailing letter each fail.
        assertFalse(CtrlUtils.isMobile("1381234567"));
        assertFalse(CtrlUtils.isMobile("138123456789"));
        assertFalse(CtrlUtils.isMobile("1381234567a"));
    }

    @Test
    public void thirdPartyPayChargesPackingOnlyWithDeliveryOrInModeOne() {
        // WxPay maps to type "3"; with the boolean true and the fifth argument 3, the price is the
        // fourth argument, 5.
        EntityForJsonParser.PayInfo wx = CtrlUtils.generate3rdPayInfo(PaymentPatternEnum.WxPay, 0, true, 5, 3, 30);
        assertEquals("3", wx.type);
        assertEquals(5, wx.price, 0);
        // Alipay maps to type "2"; the same call with the fifth argument 0 takes the last
        // argument, 30, as the price.
        EntityForJsonParser.PayInfo ali = CtrlUtils.generate3rdPayInfo(PaymentPatternEnum.Alipay, 0, true, 5, 0, 30);
        assertEquals("2", ali.type);
        assertEquals(30, ali.price, 0);
        // With the boolean false, Alipay still charges the last argument, 30, even when the fifth
        // argument is 3.
        assertEquals(30, CtrlUtils.generate3rdPayInfo(PaymentPatternEnum.Alipay, 0, false, 5, 3, 30).price, 0);
        // Pattern None leaves the type null; in mode 1 the price is the fourth argument, 5.
        EntityForJsonParser.PayInfo none = CtrlUtils.generate3rdPayInfo(PaymentPatternEnum.None, 1, false, 5, 0, 30);
        assertNull(none.type);
        assertEquals(5, none.price, 0);
    }

    @Test
    public void simpleTimeIsMinutesAndSecondsWithinTheHour() {
        assertEquals("00:00", CtrlUtils.getSimpleTimeFromInt(0));
        // Input is milliseconds: 65000 ms is 65 s, shown as 01:05.
        assertEquals("01:05", CtrlUtils.getSimpleTimeFromInt(65000));
        // 659999 ms is 659.999 s; the fraction is dropped, giving 10:59 rather than 11:00.
        assertEquals("10:59", CtrlUtils.getSimpleTimeFromInt(659999));
        // Hours are discarded: 3725000 ms is 1 h 2 min 5 s, shown as 02:05.
        assertEquals("02:05", CtrlUtils.getSimpleTimeFromInt(3725000));
    }

    @Test
    public void stringFormatRoundsHalfUp() {
        // 1.25 goes up to 1.3, where banker's rounding would give 1.2.
        assertEquals(1.3, CtrlUtils.stringFormat(1.25, 1), 0);
        assertEquals(0.4, CtrlUtils.stringFormat(0.44, 1), 0);
        assertEquals(2.46, CtrlUtils.stringFormat(2.455, 2), 0);
        // A carry reaches the integer part: 2.96 to one decimal is 3.0.
        assertEquals(3.0, CtrlUtils.stringFormat(2.96, 1), 0);
    }
}
