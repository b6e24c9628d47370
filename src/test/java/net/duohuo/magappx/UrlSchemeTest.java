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
    public void appLinkStartsTheAppWithTheQueryValuesAsExtras() {
        UrlScheme.toUrl(app, UrlScheme.appcode + "://videoAlbum?albumId=7&title=A%20B");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("magapp://videoAlbum?albumId=7&title=A%20B", intent.getDataString());
        assertEquals(app.getPackageName(), intent.getPackage());
        assertEquals("7", intent.getStringExtra("albumId"));
        assertEquals("A B", intent.getStringExtra("title"));
    }

    @Test
    public void webLinkGoesToTheBrowserAndEmptyLinkDoesNothing() {
        UrlScheme.toUrl(app, "https://www.example.com/a?b=1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.example.com/a?b=1", intent.getDataString());
        assertNull(intent.getPackage());
        assertNull(intent.getExtras());

        UrlScheme.toUrl(app, "");
        UrlScheme.toUrl(app, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
