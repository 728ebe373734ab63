/*
 * Runs the READ_PHONE_STATE permission for the main screen. checkPhoneState grants at once, hands
 * the activity a PhoneStateRequest for its rationale, or asks the system. The answer, routed
 * through onRequestPermissionsResult, ends in one of three activity handlers: granted, never ask
 * again, or denied.
 */
package permission;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.valrira.psmt.activity.MainActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Runs MainActivity's phone-state permission flow through its annotated methods.
 */
public class MainActivityPermissionsDispatcher {
    /**
     * Sent with the system request and compared on its result, so a result carrying any other code
     * is dropped.
     */
    public static final int REQUEST_CHECKPHONESTATE = 0;
    public static final String[] PERMISSION_CHECKPHONESTATE = {Manifest.permission.READ_PHONE_STATE};

    public static void checkPhoneState(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPHONESTATE)) {
            target.onPhoneStatePermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPHONESTATE)) {
            target.showPhoneStateRationale(new PhoneStateRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPHONESTATE, REQUEST_CHECKPHONESTATE);
        }
    }

    public static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CHECKPHONESTATE) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onPhoneStatePermissionGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPHONESTATE)) {
            target.onPhoneStateNeverAskAgain();
        } else {
            target.onPhoneStatePermissionDenied();
        }
    }

    /**
     * proceed repeats the system request under REQUEST_CHECKPHONESTATE. cancel goes down the same
     * denied path as a refusal.
     */
    public static final class PhoneStateRequest implements PermissionRequest {
        public final MainActivity target;

        public PhoneStateRequest(MainActivity target) {
            this.target = target;
        }

        @Override
        public void proceed() {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPHONESTATE, REQUEST_CHECKPHONESTATE);
        }

        @Override
        public void cancel() {
            target.onPhoneStatePermissionDenied();
        }
    }
}
