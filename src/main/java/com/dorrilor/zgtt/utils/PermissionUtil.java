/*
 * Checks and requests external storage access for the calling activity; the answer to a request
 * arrives later in that activity's onRequestPermissionsResult.
 */
package com.dorrilor.zgtt.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** The storage permission that saving pictures needs. */
public class PermissionUtil {

    /**
     * Request code the activity matches in onRequestPermissionsResult to recognise this request.
     */
    public static final int REQUEST_WRITE = 1001;

    public static boolean hasWritePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Same as hasWritePermission: the pictures to share are written to storage. */
    public static boolean hasPermission(Activity activity) {
        return hasWritePermission(activity);
    }

    public static void requestWritePermission(Activity activity) {
        // Asks for read and write together, while the checks above look at write alone.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_WRITE);
    }
}
