/*
 * Runs every subclass test against its own StubServer and points the mag.api system property at
 * that server's base URL, restoring the earlier value at teardown. waitFor drives the Robolectric
 * main looper, so callbacks posted by network answers run before the assertions that follow.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import net.duohuo.stubserver.StubServer;
import org.junit.After;
import org.junit.Before;

/** Base of the tests that talk to the backend stand-in: a fresh server per test, mag.api set to it. */
public abstract class StubServerTest {
    protected StubServer server;
    /**
     * The value mag.api held before this test, as returned by setProperty; null means it was
     * unset, so teardown clears it instead of restoring it.
     */
    private String api;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        api = System.setProperty("mag.api", server.baseUrl());
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle(); // runs what a last click posted (ButterKnife's click gate)
        if (api == null) System.clearProperty("mag.api");
        else System.setProperty("mag.api", api);
        server.stop();
    }

    /** Idles the main looper until the condition holds, failing after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before the deadline, so a condition that already holds returns
        // at once and never fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 10 ms pause between idles gives work on other threads time to post its
                // result back to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the callback that made the condition true posted in turn.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
