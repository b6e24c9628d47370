/*
 * Starts the stub backend, points the app at it through system properties, logs in, and opens
 * either IndexTabActivity or the activity an app link resolves to. It then pumps the main looper
 * for a while so network answers reach the screen. Finally it prints the window's visible texts
 * depth first and draws the decor view into a PNG named after the link host or launcher.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the backend stand-in, then the launcher, or with -Dlink=magapp://name?k=v the
 * screen of that app link, logged in as user 1 at a fixed point; prints the screen's visible
 * texts and writes target/screens/<name>.png. Not a test: Surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start(0);
        // mag.api carries the stub server's base url to the app, and mag.location gives it a fixed
        // position.
        System.setProperty("mag.api", server.baseUrl());
        System.setProperty("mag.location", "30.2741,120.1551");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Saved before any screen is built, so the screen starts logged in as user 1 with token1.
        new UserPreference(app).save("1", "token1");
        String link = System.getProperty("link", "");
        Activity activity;
        String name = "launcher";
        if (link.isEmpty()) {
            activity = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        } else {
            // Under Robolectric the started Intent is recorded instead of launched; the shadow
            // hands it back, and the package manager finds which activity class takes it.
            UrlScheme.toUrl(app, link);
            Intent intent = shadowOf(app).getNextStartedActivity();
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // Fails with the link in the message when no activity is declared for it.
            assertNotNull("no screen takes " + link, info);
            String screen = info.activityInfo.name;
            activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
            name = intent.getData().getHost();
        }
        // 150 rounds of idling plus a 20 ms sleep, about 3 seconds, let answers from the stub
        // server post their results to the main looper and be applied.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        // Sized to the laid-out decor view; in NATIVE graphics mode, draw() paints real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("== " + out);
        // Stopped last, after the screen has been captured.
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown() is false when this view or any ancestor is not visible, so hidden subtrees
        // print nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited in index order, so texts print in the order of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
