/*
 * Builds an implicit VIEW intent for the show-post screen from chained setters and starts it for a
 * result. Each setter stores its value as text, in insertion order. goForResult turns the stored
 * values into both query parameters of the link and String extras, so the target can read either.
 */
package net.duohuo.core.build;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import net.duohuo.magapp.R;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builders for app links that are started for a result. */
public class UrlSchemeProxy {

    public static ShowPost showPost(Activity activity) {
        return new ShowPost(activity);
    }

    /** The show-post link ("<app_code>://showPost?…"); each value also goes as a String extra. */
    public static class ShowPost {
        private final Activity activity;
        /**
         * Keeps insertion order, so parameters appear in setter order; setting a key twice keeps
         * its first place with the newer value.
         */
        private final Map<String, String> values = new LinkedHashMap<>();

        ShowPost(Activity activity) {
            this.activity = activity;
        }

        private ShowPost put(String key, Object value) {
            // Values become text: true gives "true", 31.2 gives "31.2", and a null id gives
            // "null".
            values.put(key, String.valueOf(value));
            return this;
        }

        public ShowPost addPicFromPick(boolean pick) {
            return put("addPicFromPick", pick);
        }

        public ShowPost circle_id(String id) {
            return put("circle_id", id);
        }

        public ShowPost circleTitle(String title) {
            return put("circleTitle", title);
        }

        public ShowPost type(String type) {
            return put("type", type);
        }

        public ShowPost latitude(double latitude) {
            return put("latitude", latitude);
        }

        public ShowPost longitude(double longitude) {
            return put("longitude", longitude);
        }

        public void goForResult(int requestCode) {
            Uri.Builder link = Uri.parse(activity.getString(R.string.app_code) + "://showPost").buildUpon();
            // Limiting the intent to this app's package keeps the link from resolving to another
            // app.
            Intent intent = new Intent(Intent.ACTION_VIEW).setPackage(activity.getPackageName());
            for (Map.Entry<String, String> e : values.entrySet()) {
                link.appendQueryParameter(e.getKey(), e.getValue());
                intent.putExtra(e.getKey(), e.getValue());
            }
            activity.startActivityForResult(intent.setData(link.build()), requestCode);
        }
    }
}
