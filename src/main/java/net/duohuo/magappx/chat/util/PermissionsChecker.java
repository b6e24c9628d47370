/*
 * Wraps ContextCompat.checkSelfPermission for a list of permissions, using the context given at
 * construction.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Tells whether permissions are missing. */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /** True when at least one of the permissions is not granted. */
    public boolean judgePermissions(String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted. With no permissions passed, the answer is
            // false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
