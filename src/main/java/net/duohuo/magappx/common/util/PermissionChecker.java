/*
 * Tests a group of permissions through PermissionsChecker. When any of them is missing, it starts
 * the system request for the whole group and returns false; true means every permission was
 * already granted. After a false answer the caller has to wait for onRequestPermissionsResult with
 * its request code before it acts.
 */
package net.duohuo.magappx.common.util;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import net.duohuo.magappx.chat.util.PermissionsChecker;

/**
 * Checks a permission group and, when one is missing, asks for the group; the answer goes to the
 * activity's (or the fragment's) onRequestPermissionsResult with the given request code.
 */
public class PermissionChecker {
    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final int STORAGE_CODE = 4201;

    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean hasLocationPermission(int requestCode) {
        if (granted(LOCATION)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, LOCATION, requestCode);
        return false;
    }

    public boolean hasLocationPermission(int requestCode, Fragment fragment) {
        if (granted(LOCATION)) {
            return true;
        }
        // Requesting through the fragment sends the answer to the fragment's
        // onRequestPermissionsResult instead of the activity's.
        fragment.requestPermissions(LOCATION, requestCode);
        return false;
    }

    public boolean isStoragePermissionOK() {
        if (granted(STORAGE)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, STORAGE, STORAGE_CODE);
        return false;
    }

    private boolean granted(String[] permissions) {
        // Returns the negation of judgePermissions, so a true from that call counts as a missing
        // permission and leads to the request in the callers.
        return !new PermissionsChecker(activity).judgePermissions(permissions);
    }
}
