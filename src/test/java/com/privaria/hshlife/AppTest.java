package com.privaria.hshlife;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Area;
import stubserver.Backend;
import stubserver.ReplacementServer;
import stubserver.Req;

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
        ReplacementServer.start();
    }

    @Before
    public void freshServerState() {
        ReplacementServer.start();
        ReplacementServer.reset();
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

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads), at most 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
