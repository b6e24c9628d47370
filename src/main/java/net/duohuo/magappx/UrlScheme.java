/*
 * Static helpers that send a link to an activity through a view intent. App links are restricted
 * to this package and have their query copied into extras.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

/**
 * Opens links. An app link appcode://name?k=v starts the app's activity whose intent filter names
 * that host, with each query value as a String extra; any other link goes to ACTION_VIEW.
 */
public class UrlScheme {
    /**
     * Read once when the class loads, so Ioc must already hold the application by then.
     */
    public static String appcode = Ioc.getApplicationContext().getString(R.string.app_code);

    public static void toUrl(Context context, String url) {
        // Null or empty links are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (appcode.equals(uri.getScheme())) {
            // Limiting the package keeps an app link inside this app, even if another app declares
            // the same scheme.
            intent.setPackage(context.getPackageName());
            intent.putExtras(args(uri));
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as the application, requires
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A link's query values, each as a String. */
    public static Bundle args(Uri uri) {
        Bundle args = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            // For a repeated key, only the first value is kept.
            args.putString(key, uri.getQueryParameter(key));
        }
        return args;
    }
}
