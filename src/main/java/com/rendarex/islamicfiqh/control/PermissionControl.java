package com.rendarex.islamicfiqh.control;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the storage permissions that downloads need. The answer comes to the asking
 * activity's onRequestPermissionsResult with STORAGE_PERMISSION_REQUEST_CODE.
 */
public class PermissionControl {

    public static final int STORAGE_PERMISSION_REQUEST_CODE = 2;

    /**
     * The context must be an Activity. Read comes first, since the callers check read access and
     * look at the first result.
     */
    public static void requestWriteToStoragePermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_REQUEST_CODE);
    }
}
