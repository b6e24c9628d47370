/*
 * Round-trips requests through Net to stub routes and checks the Result each one gives. The call
 * helper sends a GET or a POST, waits for onResult and returns its Result. It also asserts that
 * the callback ran on the main looper and that the task keeps that same Result.
 */
package net.duohuo.core.net;

import static org.junit.Assert.*;

import android.os.Looper;
import com.alibaba.fastjson.JSONObject;
import java.util.concurrent.atomic.AtomicReference;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetTest extends StubServerTest {

    private Result call(Net net, boolean post) {
        AtomicReference<Result> got = new AtomicReference<>();
        Task<Result> task = new Task<Result>() {
            @Override
            public void onResult(Result result) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got.set(result);
            }
        };
        if (post) net.post(task); else net.get(task);
        waitFor(() -> got.get() != null);
        // getResult() returns the very object that was passed to onResult.
        assertSame(got.get(), task.getResult());
        return got.get();
    }

    @Test
    public void roundTripThroughMagApiKeepsPathAndQueryAndJoinsParams() {
        server.route("/mag/t/echo", req -> {
            JSONObject data = new JSONObject();
            // The route echoes the parameters it received, so the test can see what was sent.
            data.put("params", new JSONObject(new java.util.HashMap<>(req.params)));
            data.put("list", new int[]{1, 2});
            return data;
        });
        // The url's own query type=1 is kept and joined with k and n, and k's space and ampersand
        // survive the trip.
        Result r = call(Net.url("https://app.example/mag/t/echo?type=1").param("k", "a b&c").param("n", 3), false);
        assertTrue(r.success());
        JSONObject sent = r.json().getJSONObject("params");
        assertEquals("a b&c", sent.getString("k"));
        // An int parameter arrives as the text "3".
        assertEquals("3", sent.getString("n"));
        // The parameters are type, k and n, 3 in all.
        assertEquals(3, sent.size());
        // getList() returns the list array put by the route, here of 2 numbers.
        assertEquals(2, r.getList().size());
        // get reads from the returned data as well: params holds the url's type=1.
        assertEquals("1", ((JSONObject) r.get("params")).getString("type"));

        // A different host and a doubled slash still reach /mag/t/echo, this time by POST.
        r = call(Net.url("https://api.example//mag/t/echo").param("k", "posted"), true);
        assertEquals("posted", r.json().getJSONObject("params").getString("k"));
    }

    @Test
    public void failuresGiveUnsuccessfulResultsWithEmptyData() {
        server.route("/mag/t/fail", req -> {
            throw new StubServer.Fail("nope");
        });
        // A route that throws gives success() false with an empty json() and an empty getList(),
        // not nulls.
        Result r = call(Net.url("https://app.example/mag/t/fail"), false);
        assertFalse(r.success());
        assertEquals(0, r.json().size());
        assertEquals(0, r.getList().size());

        assertFalse(call(Net.url("https://app.example/mag/t/none"), false).success()); // HTTP 404
        assertFalse(new Result("<html>").success()); // not JSON
        String base = server.baseUrl();
        server.stop();
        // mag.api still names the stopped server, so this request gets no answer at all.
        System.setProperty("mag.api", base);
        assertFalse(call(Net.url("https://app.example/mag/t/fail"), false).success()); // no answer
    }
}
