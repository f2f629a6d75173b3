package com.privaria.hshlife;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.privaria.hshlife.db.User;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Area;
import stubserver.Backend;
import stubserver.Json;
import stubserver.ReplacementServer;
import stubserver.Req;
import stubserver.areas.MemberArea;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: starts the replacement server (once per JVM) with the proxy setting that
 * sends every fixed backend address to it, and gives each test a fresh server state from
 * /stubs/seed.json. Subclasses add @RunWith(RobolectricTestRunner.class).
 */
public abstract class AppTest {

    @BeforeClass
    public static void startReplacementServer() {
        // Started once for each test class.
        ReplacementServer.start();
    }

    @Before
    public void freshServerState() {
        // Starting again puts the proxy setting back after a test that went offline().
        ReplacementServer.start();
        ReplacementServer.reset();
        // Clears the payment flag so a payment in an earlier test does not carry over.
        com.privaria.hshlife.common.ThirdPartyPay.setPaid(false);
    }

    /** ButterKnife's click debounce is one static flag set back by a posted task: a test that ends right after a click leaves it off. */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A static field, so the instance argument is null.
        enabled.setBoolean(null, true);
    }

    /** The screens of earlier tests are never destroyed: a new EventBus keeps them from taking this test's events. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        // With the field null, the next EventBus.getDefault() builds a new bus.
        instance.set(null, null);
    }

    /**
     * An answer still on its way when a test ends would be handled on the next test's torn-down screens:
     * waits until the app's OkHttp clients have no running call for 100 ms, running what the answers post.
     */
    @After
    public void answersHandled() throws ReflectiveOperationException, InterruptedException {
        List<okhttp3.OkHttpClient> clients = clients();
        // Gives up after 10 s without failing the test.
        long end = System.currentTimeMillis() + 10000;
        // Needs five quiet checks in a row, about 20 ms apart; any running call starts the count
        // again.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Running the posted answers first can start further calls, which the check then sees.
            shadowOf(Looper.getMainLooper()).idle();
            boolean running = false;
            for (okhttp3.OkHttpClient client : clients) {
                running |= client.dispatcher().runningCallsCount() > 0;
            }
            quiet = running ? 0 : quiet + 1;
        }
    }

    /**
     * Cuts the network until the next test: the setting points at a port where nothing listens and the
     * clients drop their open connections, so every new request fails as with no network.
     */
    protected static void offline() {
        // Port 0 lets the system choose a free port; the socket is closed at the end of the try,
        // so nothing listens there afterwards.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            for (okhttp3.OkHttpClient client : clients()) {
                // Pooled connections are dropped so no request reuses one; new connections go
                // through the changed setting.
                client.connectionPool().evictAll();
            }
        } catch (java.io.IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A server handler that answers nothing until the latch is counted down (at most 30 s). */
    protected static stubserver.Handler stalled(java.util.concurrent.CountDownLatch answer) {
        return req -> {
            try {
                answer.await(30, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Keeps the interrupt status for the thread's owner.
                Thread.currentThread().interrupt();
            }
            return null;
        };
    }

    /** The network back: the setting points at the replacement server again. */
    protected static void online() {
        ReplacementServer.start();
    }

    /** The app's OkHttp clients: RetrofitFactory's, RetrofitFactoryV1's and QiNiuUtils'. */
    private static List<okhttp3.OkHttpClient> clients() throws ReflectiveOperationException {
        List<okhttp3.OkHttpClient> clients = new ArrayList<>();
        // Read from the static field without creating the factory; null when it does not exist
        // yet, and then skipped.
        addClient(clients, field(com.privaria.hshlife.retrofit2.RetrofitFactory.class, "mRetrofitFactory", null), "mApiService");
        addClient(clients, com.privaria.hshlife.retrofit2.v1.RetrofitFactoryV1.getInstence(), "mApiService");
        clients.add(field(com.privaria.hshlife.retrofit2.QiNiuUtils.class, "CLIENT", null));
        return clients;
    }

    /** The OkHttp client behind the Retrofit service that factory holds under this name. */
    private static void addClient(List<okhttp3.OkHttpClient> clients, Object factory, String service) throws ReflectiveOperationException {
        if (factory == null) {
            return;
        }
        // mApiService must be a java.lang.reflect.Proxy, or getInvocationHandler throws
        // IllegalArgumentException. The Retrofit held by the handler is found by its type, not by
        // its name.
        Object handler = java.lang.reflect.Proxy.getInvocationHandler(field(factory.getClass(), service, factory));
        for (java.lang.reflect.Field f : handler.getClass().getDeclaredFields()) {
            if (f.getType() == retrofit2.Retrofit.class) {
                f.setAccessible(true);
                // The cast holds only when the Retrofit was built with an OkHttpClient.
                clients.add((okhttp3.OkHttpClient) ((retrofit2.Retrofit) f.get(handler)).callFactory());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> type, String name, Object of) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        // Pass null for a static field. The cast is unchecked, so a wrong T fails only where the
        // value is used.
        return (T) f.get(of);
    }

    /** Everything the server holds now. */
    protected static Backend server() {
        return ReplacementServer.backend();
    }

    /** One area's state, e.g. area(CommunityArea.class).communities(). */
    protected static <T extends Area> T area(Class<T> type) {
        return ReplacementServer.area(type);
    }

    /** The requests the server received in this test, oldest first. */
    protected static List<Req> requests() {
        return ReplacementServer.requests();
    }

    /** The last gateway request with this method name (or takeout/other request whose path ends with it), or null. */
    protected static Req lastRequest(String methodOrPath) {
        return ReplacementServer.lastRequest(methodOrPath);
    }

    /** Signs in the member with this mobile (created on the server when new), saved as the one db.User row as QuickLoginFragment does. */
    protected static User login(String mobile) {
        JsonObject m = area(MemberArea.class).findOrCreate(mobile);
        // Deleting first leaves exactly one User row.
        LitePal.deleteAll(User.class);
        User user = new User();
        user.setUid(Json.s(m, "id"));
        user.setMobile(Json.s(m, "mobile"));
        user.setNickname(Json.s(m, "nickname"));
        user.setAvatar(Json.s(m, "avatar"));
        user.setMoney(Json.s(m, "money"));
        user.setRealname(Json.s(m, "realname"));
        user.save();
        return user;
    }

    /** Clicks the view with this id (also through ButterKnife's debouncing listener) and lets the click settle. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the posted task that turns ButterKnife's click flag back on, so the next tap
        // is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and waits for the toast it leads to (checked, or an answer from the server). */
    protected static void clickForToast(View view, String toast) {
        // Cleared first so a toast from before the click does not end the wait.
        org.robolectric.shadows.ShadowToast.reset();
        view.performClick();
        waitUntil("the toast " + toast, () -> toast.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the first view under root showing this text, e.g. a dialog's action button. */
    protected static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // This match ignores case and also finds views whose text only contains the given text, so
        // a longer text can come first.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view shows " + text, !found.isEmpty());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a RecyclerView's row at this adapter position, scrolled into view and laid out. */
    protected static View row(android.support.v7.widget.RecyclerView recycler, int position) {
        // The explicit measure and layout bind the row without waiting for a frame; otherwise
        // findViewHolderForAdapterPosition can return null and itemView throws.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the main looper's clock run on 100 ms (animations) and lays out the window of this view again (new list rows). */
    protected static void settle(View view) {
        // Moves the looper clock on, so tasks posted with a delay of up to 100 ms run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View root = view.getRootView();
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // A root that was never laid out has size 0 and gets the screen size instead.
        int w = root.getWidth() > 0 ? root.getWidth() : screen.widthPixels;
        int h = root.getHeight() > 0 ? root.getHeight() : screen.heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + w, root.getTop() + h);
    }

    /** Grants the location permissions and puts the device (the Baidu location stand-in's GPS fix) at this point. */
    protected static void locateAt(double latitude, double longitude) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Permissions are granted before the location is set, so the app can read it.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads), at most 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Answers from OkHttp's threads are posted to the main looper, so it is run before
            // each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out waiting for" and the description once 10 s have passed.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt during the wait ends it with an unchecked exception.
                throw new IllegalStateException(e);
            }
        }
    }
}
