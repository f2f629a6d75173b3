/*
 * Orders an errand through RunErrandsMainActivity with text, voice clips and two addresses, then
 * checks what reaches the stub server. The setup grants storage and recording permissions and
 * registers a bound PlayService before the activity is built. record() holds the voice control for
 * a number of seconds on the paused main looper, and pickAddress() answers the address list
 * through receiveResult instead of running it. One test places a full order and follows it to the
 * order list. The other walks the validation toasts and the limits on texts and clips.
 */
package com.privaria.hshlife.ui.home.runerrands;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privaria.hshlife.AppTest;
import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.MessageModel;
import com.privaria.hshlife.service.PlayService;
import com.privaria.hshlife.ui.my.runerrands.MyRunErrandsActivity;
import com.privaria.hshlife.ui.takeout.address.TakeOverAddressActivity;
import com.privaria.hshlife.ui.takeout.selectaddress.AddressListBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.Json;
import stubserver.areas.ErrandArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering an errand: addresses, a text and a recorded voice clip, uploaded and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class RunErrandsMainActivityTest extends AppTest {

    private RunErrandsMainActivity activity;

    @Before
    public void open() {
        // Granted up front, so the recording touches and clip file access in the tests run with
        // both permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Must come before buildActivity so that a bindService call made while the activity starts
        // is already answered.
        providePlayService();
        activity = Robolectric.buildActivity(RunErrandsMainActivity.class).setup().get();
    }

    /** The system's part of bindService(PlayService): a running PlayService answers the binding. */
    public static void providePlayService() {
        // Robolectric.setupService creates the service, and its onBind binder is registered for
        // the PlayService component, so bindService for that component connects to this instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
    }

    @Test
    public void anErrandWithTextAndVoiceIsOrdered() throws Exception {
        String memberId = login("13800000101").getUid();
        ((EditText) activity.findViewById(R.id.tell_service_info)).setText("帮我取快递");
        // The text goes into the list as its first message.
        click(R.id.send);
        // Switches to voice input before record() holds voiceTv.
        click(R.id.voice_icon);
        String clip = record(2);
        // Gives the recorded path real content, an AMR header and three bytes, so the later upload
        // has a file to send.
        Files.write(new File(clip).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        ListView list = activity.findViewById(R.id.recycleview);
        // Two rows: the text at position 0 and the voice clip at 1.
        assertEquals(2, list.getAdapter().getCount());
        // ShadowMediaPlayer needs media info for a data source before it will play it; 2000 ms
        // matches the two-second hold and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Builds the voice row straight from the adapter, so its click handler can run without the
        // ListView laying it out.
        View row = list.getAdapter().getView(1, null, list);
        row.performClick();
        // Clicking the voice row starts PlayService playback and animates the row's voice icon.
        assertTrue(PlayService.isPlaying);
        assertNotNull(row.findViewById(R.id.voice_img).getAnimation());
        // 101 and 102 only decide which address TextView pickAddress checks.
        pickAddress(R.id.pick_adress_lay, 101, "雄县菜鸟驿站", "13800000102");
        pickAddress(R.id.take_adress_lay, 102, "雄州花园3号楼", "13800000103");

        click(R.id.confirm_order);
        // A QMUIDialog appearing is the sign that the order request has finished.
        waitUntil("the order", () -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        // The stub server already holds three orders, so the new one is the fourth, at index 3.
        assertEquals(4, area(ErrandArea.class).orders().size());
        JsonObject o = area(ErrandArea.class).orders().get(3);
        assertEquals(memberId, Json.s(o, "memberId"));
        assertEquals("帮我取快递", Json.s(o, "serviceContent"));
        // Each address is the picked address plus its street, and the longitude comes from mapx.
        assertEquals("雄县菜鸟驿站1号 13800000102 116.02", Json.s(o, "takeAdress") + " " + Json.s(o, "takeMobile") + " " + Json.s(o, "takeLongitude"));
        assertEquals("雄州花园3号楼1号 13800000103", Json.s(o, "reciveAdress") + " " + Json.s(o, "reciveMobile"));
        assertEquals("0", Json.s(o, "orderState"));
        String url = Json.s(o, "serviceSoundUrl");
        // Only the part from /upload/ on is looked up among the server's stored files, and the
        // full URL is the failure message; a URL without /upload/ would make substring(-1) throw.
        assertTrue(url, server().files().has(url.substring(url.indexOf("/upload/"))));

        // The dialog's view-order button leads to MyRunErrandsActivity.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看订单");
        assertEquals(MyRunErrandsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingInputIsNamedAndAThirdClipOrSecondTextIsRefused() {
        login("13800000101");
        // Validation goes in order: content first, then the pickup address, then the delivery
        // address; each later message only shows once the earlier input is present.
        assertEquals("请输入所需服务的内容或语音", toastAfter(R.id.confirm_order));
        ((EditText) activity.findViewById(R.id.tell_service_info)).setText("买药");
        click(R.id.send);
        assertEquals("请选择取货地址", toastAfter(R.id.confirm_order));
        pickAddress(R.id.pick_adress_lay, 101, "药店", "13800000102");
        assertEquals("请选择收货地址", toastAfter(R.id.confirm_order));
        ((EditText) activity.findViewById(R.id.tell_service_info)).setText("再买水");
        // A second text is refused while one is already in the list.
        assertEquals("不能添加多条文本描述信息", toastAfter(R.id.send));

        // Clips of one, three and one seconds: the first two are added, and the third is refused
        // with a toast, leaving the text plus two clips.
        record(1);
        record(3);
        record(1);
        assertEquals("不能继续添加语音描述了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((ListView) activity.findViewById(R.id.recycleview)).getAdapter().getCount());
        // None of the refused tries sent a create-order request.
        assertEquals(null, lastRequest("pm.ppt.helpOrder.createHelpOrder"));
    }

    /** Holds "按住 说话" for this many seconds; answers the path the recorder handed over. */
    private String record(int seconds) {
        TextView voice = activity.findViewById(R.id.voiceTv);
        // The same down time is used for both events, as MotionEvent expects within one gesture.
        long down = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the paused main looper by the hold length also moves SystemClock, so the
        // release comes that many seconds after the press and any delayed tasks posted meanwhile
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        voice.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        ListView list = activity.findViewById(R.id.recycleview);
        // Reads the path of the last list item; when a clip is refused, this is still the previous
        // clip's path.
        return ((MessageModel) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).path;
    }

    /** Opens the address list and answers it with an address (mapx 116.02). */
    private void pickAddress(int lay, int requestCode, String address, String mobile) {
        click(lay);
        // The address list is only started, not run; receiveResult delivers the result through
        // onActivityResult with the request code of that started intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeOverAddressActivity.class.getName(), next.getComponent().getClassName());
        AddressListBean bean = new AddressListBean();
        bean.setAddress(address);
        // The street is appended to the address, both on screen and in the order, as the later
        // assertions show.
        bean.setStreet("1号");
        bean.setMobile(mobile);
        bean.setMapx("116.02");
        bean.setMapy("39.11");
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("data", bean));
        // requestCode only chooses the TextView to check: 101 is the pickup field, anything else
        // the delivery field.
        assertEquals(address + "1号", ((TextView) activity.findViewById(requestCode == 101 ? R.id.pick_adress : R.id.take_adress)).getText().toString());
    }

    private void click(int id) {
        tap(activity, id);
    }

    /**
     * Returns the latest toast, which can be an older one if the click showed none.
     */
    private String toastAfter(int id) {
        click(id);
        return ShadowToast.getTextOfLatestToast();
    }
}
