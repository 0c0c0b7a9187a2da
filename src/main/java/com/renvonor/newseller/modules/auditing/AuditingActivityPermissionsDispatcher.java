/*
 * Handles runtime permissions for AuditingActivity's image picker. chooesPicWithCheck opens the
 * picker when camera and storage permissions are all held. Otherwise it shows a rationale or
 * requests them under REQUEST_CHOOESPIC. onRequestPermissionsResult, forwarded from the activity,
 * sends the outcome to the picker, the denial toast or the never-ask-again handler.
 */
package com.renvonor.newseller.modules.auditing;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AuditingActivityPermissionsDispatcher {
    private static final int REQUEST_CHOOESPIC = 0;

    private static final String[] PERMISSION_CHOOESPIC = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private AuditingActivityPermissionsDispatcher() {
    }

    static void chooesPicWithCheck(AuditingActivity target) {
        // All three permissions must be held; holding only some still goes down the request path.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOESPIC)) {
            target.chooesPic();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOESPIC)) {
                target.showRationaleForCamera(new AuditingActivityPermissionsDispatcher.ChooesPicPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHOOESPIC, REQUEST_CHOOESPIC);
            }
        }
    }

    static void onRequestPermissionsResult(AuditingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHOOESPIC:
                // When the target SDK is below M, grantResults is not consulted; the current
                // permission state decides, and a missing permission counts as denied.
                if ((PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOESPIC))) {
                    target.deniedCamera();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.chooesPic();
                } else {
                    // A denial with no rationale to show is treated as never ask again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOESPIC)) {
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

    private static final class ChooesPicPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending rationale does not keep the activity reachable; once the reference is
         * cleared, proceed and cancel do nothing.
         */
        private final WeakReference<AuditingActivity> weakTarget;

        private ChooesPicPermissionRequest(AuditingActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            AuditingActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, AuditingActivityPermissionsDispatcher.PERMISSION_CHOOESPIC, AuditingActivityPermissionsDispatcher.REQUEST_CHOOESPIC);
            }

        }

        public void cancel() {
            AuditingActivity target = this.weakTarget.get();
            if (target != null) {
                target.deniedCamera();
            }

        }
    }
}
