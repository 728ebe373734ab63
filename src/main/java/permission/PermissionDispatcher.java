package permission;

import android.Manifest;

import com.valrira.psmt.activity.SplashActivity;

/**
 * Routes the launch screen's storage, camera and phone-state permission results: both outcomes go
 * on to the launch's navigation.
 */
public class PermissionDispatcher {
    public static final int REQUEST_PERMISSIONS = 2;
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    public static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onPermissionsGranted();
        } else {
            target.onPermissionsDenied();
        }
    }
}
