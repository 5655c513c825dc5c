/*
 * Provides photo-picking request codes and a camera-permission check. On Android 6.0 and later the
 * check asks for camera and external-storage write access when either is missing. It returns at
 * once; the user's answer arrives later in the activity's permission callback under
 * PERMISSIONS_PICK_PHOTO_CODE_CAMERA.
 */
package com.quavira.kz_order_maker.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class HyperMediaUtils {

    /*
     * Permission request codes for picking an image.
     */
    public static final int PERMISSIONS_PICK_PHOTO_CODE_CAMERA = 101;
    public static final int PERMISSIONS_PICK_PHOTO_CODE_GALLERY = 102;
    // Activity request codes for picking an image.
    public static final int REQUEST_PICK_PHOTO_CODE_CAMERA = 301;
    public static final int REQUEST_PICK_PHOTO_CODE_GALLERY = 302;

    /**
     * The context must be an Activity, because it is cast for the rationale and request calls.
     * Below API 23 the method returns true without checking.
     */
    public static boolean checkPermissionCamera(Context context) {
        boolean isCameraAccepted = true;
        // Check for permission to access camera for capturing image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (PackageManager.PERMISSION_GRANTED !=
                        ContextCompat.checkSelfPermission(
                                context, Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            // checkSelfPermission gives 0 when granted and -1 when denied, so the sum equals
            // PERMISSION_GRANTED (0) only if both are granted. For example, granted plus denied is
            // 0 + (-1) = -1, which reaches this point.
            isCameraAccepted = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)
                    || ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_PICK_PHOTO_CODE_CAMERA);
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_PICK_PHOTO_CODE_CAMERA);
            }
        }
        // false means a request was just issued, not that access was refused.
        return isCameraAccepted;
    }


}
