/*
 * Checks UrlScheme.toUrl on plain web links: an https link starts an ACTION_VIEW intent carrying
 * the link as its data, with no package and no extras, so the system picks the app; empty and null
 * links start nothing.
 */
package net.duohuo.magappx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlSchemeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void webLinkGoesToTheBrowserAndEmptyLinkDoesNothing() {
        UrlScheme.toUrl(app, "https://www.example.com/a?b=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.example.com/a?b=1", intent.getDataString());
        assertNull(intent.getPackage());
        assertNull(intent.getExtras());

        // One assertion covers both calls: getNextStartedActivity takes intents off a queue, and
        // the first check already emptied it, so any intent still there was started by one of
        // these two calls.
        UrlScheme.toUrl(app, "");
        UrlScheme.toUrl(app, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
