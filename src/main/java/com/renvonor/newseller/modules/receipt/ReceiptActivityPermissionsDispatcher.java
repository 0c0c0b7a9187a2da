/*
 * Runs ReceiptActivity's pay action only when the camera permission is held. confirmPayWithCheck
 * calls confirmPay at once if the permission is granted. Otherwise it either passes a
 * ConfirmPayPermissionRequest to showRationaleForCamera or asks the system directly with
 * REQUEST_CONFIRMPAY. The activity must forward onRequestPermissionsResult here. The result then
 * decides between confirmPay, deniedCamera and neverAskAgainCamera.
 */
package com.renvonor.newseller.modules.receipt;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Wrapper class for ReceiptActivity's permission request functionality
 */
final class ReceiptActivityPermissionsDispatcher {

    private static final int REQUEST_CONFIRMPAY = 2;

    private static final String[] PERMISSION_CONFIRMPAY = new String[] {"android.permission.CAMERA"};

    private ReceiptActivityPermissionsDispatcher() {
    }

    static void confirmPayWithCheck(ReceiptActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CONFIRMPAY)) {
            target.confirmPay();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CONFIRMPAY)) {
                target.showRationaleForCamera(new ConfirmPayPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CONFIRMPAY, REQUEST_CONFIRMPAY);
            }
        }
    }

    static void onRequestPermissionsResult(ReceiptActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CONFIRMPAY:
                // When the target SDK is below 23 the grant array is not used. The held permission
                // is checked directly, and if it is missing that counts as a denial.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CONFIRMPAY)) {
                    target.deniedCamera();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.confirmPay();
                } else {
                    // If the user refuses and no rationale is due, this is treated as never ask
                    // again, which has its own callback.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CONFIRMPAY)) {
                        target.neverAskAgainCamera();
                    } else {
                        target.deniedCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class ConfirmPayPermissionRequest implements PermissionRequest {

        /**
         * Held weakly, so a pending rationale does not keep a finished activity alive. Both
         * methods do nothing once the activity is gone.
         */
        private final WeakReference<ReceiptActivity> weakTarget;

        private ConfirmPayPermissionRequest(ReceiptActivity target) {
            this.weakTarget = new WeakReference<ReceiptActivity>(target);
        }

        @Override
        public void proceed() {
            ReceiptActivity target = weakTarget.get();
            if (target == null) return;
            // Uses the same request code as the direct path, so the answer lands in the
            // REQUEST_CONFIRMPAY case.
            ActivityCompat.requestPermissions(target, PERMISSION_CONFIRMPAY, REQUEST_CONFIRMPAY);
        }

        @Override
        public void cancel() {
            ReceiptActivity target = weakTarget.get();
            if (target == null) return;
            target.deniedCamera();
        }
    }
}
