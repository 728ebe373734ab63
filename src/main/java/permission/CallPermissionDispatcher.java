/*
 * Drives the CALL_PHONE permission for the about screen. requestCall calls at once, lets the
 * activity show a rationale holding a CallRequest, or asks the system. The system's answer must
 * then be passed to onRequestPermissionsResult, which picks the activity's handler.
 */
package permission;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.valrira.psmt.activity.AboutCJKTActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Runs the about screen's call-permission flow through its annotated methods.
 */
public class CallPermissionDispatcher {
    public static final int REQUEST_CALL = 1;
    public static final String[] PERMISSION_CALL = {Manifest.permission.CALL_PHONE};

    /**
     * Checked in this order: already granted, then rationale wanted, then a plain system request.
     */
    public static void requestCall(AboutCJKTActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
            target.proceedCallPermission(new CallRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
        }
    }

    public static void onRequestPermissionsResult(AboutCJKTActivity target, int requestCode, int[] grantResults) {
        // Results with any other request code belong to other flows and are ignored.
        if (requestCode != REQUEST_CALL) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.callPhone();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
            target.showPermissionDeniedDialog();
        } else {
            target.onCallPermissionDenied();
        }
    }

    /**
     * Kept by the activity while its rationale is shown: proceed asks the system under the same
     * request code, and cancel counts as a refusal.
     */
    public static final class CallRequest implements PermissionRequest {
        public final AboutCJKTActivity target;

        public CallRequest(AboutCJKTActivity target) {
            this.target = target;
        }

        @Override
        public void proceed() {
            ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
        }

        @Override
        public void cancel() {
            target.onCallPermissionDenied();
        }
    }
}
