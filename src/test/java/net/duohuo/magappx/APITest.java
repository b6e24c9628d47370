/*
 * Checks API's url completion and the pipe-separated User-Agent string, whose digest fields the
 * test recomputes with its own md5 helper.
 */
package net.duohuo.magappx;

import static org.junit.Assert.*;

import android.content.Context;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import net.duohuo.magapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class APITest {
    @Test
    public void fixUrlCompletesOnlyRootRelativePaths() {
        // Only a path starting with / gets the app host prefixed; null becomes the empty string,
        // and full urls come back unchanged.
        assertEquals("https://app.community.example/mag/a?x=1", API.fixUrl("/mag/a?x=1"));
        assertEquals("", API.fixUrl(null));
        assertEquals("https://o.example/p.png", API.fixUrl("https://o.example/p.png"));
    }

    @Test
    public void userAgentHasSevenFieldsAndTwoDigestsAndTheReferIdEighth() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The -1 limit keeps trailing empty fields, so the field count is exact.
        String[] f = API.getUserAgent(null).split("\\|", -1);
        assertEquals(7, f.length);
        assertEquals("MAGAPPX", f[0]);
        assertEquals(c.getString(R.string.build_version) + "-5.7.0-159", f[1]);
        assertEquals("magapp", f[3]);
        assertFalse(f[4].isEmpty());
        // Fields 5 and 6 are MD5 digests of "magappmagapp" plus field 4, each with a different
        // suffix.
        assertEquals(md5("magappmagapp" + f[4] + c.getString(R.string.app_sign_secret)), f[5]);
        assertEquals(md5("magappmagapp" + f[4] + "YOUR_SIGN_SALT"), f[6]);
        // The text "null" counts as no refer id, just like a real null.
        assertEquals(7, API.getUserAgent("null").split("\\|", -1).length);

        String[] g = API.getUserAgent("r9").split("\\|", -1);
        assertEquals(8, g.length);
        // A refer id only appends an eighth field; the first seven stay the same.
        assertArrayEquals(f, Arrays.copyOf(g, 7));
        assertEquals("r9", g[7]);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the number non-negative, and %032x restores the leading zeros BigInteger
        // drops, giving exactly 32 hex digits.
        return String.format("%032x", new BigInteger(1, d));
    }
}
