/*
 * Stores the user id and token as strings in the private SharedPreferences file "user". Reads give
 * an empty string for a value that was never saved.
 */
package net.duohuo.magappx.main.login.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** The logged-in user's id and token, kept in SharedPreferences "user". */
public class UserPreference {
    private final SharedPreferences preferences;

    public UserPreference(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /** Logs in (both values) or out (empty values). */
    public void save(String userId, String token) {
        // apply writes both keys in one edit and updates the in-memory values at once, so isLogin
        // sees the new token straight away.
        preferences.edit().putString("user_id", userId).putString("token", token).apply();
    }
}
