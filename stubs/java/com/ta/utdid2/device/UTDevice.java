// Stand-in for the UTDID SDK's UTDevice (no registry serves the SDK): a device id made once and
// kept in SharedPreferences (requests ask for it from background threads too).
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {
    public static synchronized String getUtdid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
        String id = preferences.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
