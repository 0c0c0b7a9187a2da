/*
 * Checks the camera and storage permissions before StoreInfoActivity opens its picture chooser.
 * chooesPicWithCheck calls chooesPic at once when all three are held. When the system says an
 * explanation is due, it shows the rationale; otherwise it requests the permissions. The answer
 * comes back through onRequestPermissionsResult, which the activity forwards here.
 */
package com.renvonor.newseller.modules.wxdc;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoreInfoActivityPermissionsDispatcher {
    /**
     * The same code is used when requesting and when handling the result, so both must stay equal.
     */
    private static final int REQUEST_CHOOESPIC = 7;

    private static final String[] PERMISSION_CHOOESPIC = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private StoreInfoActivityPermissionsDispatcher() {
    }

    static void chooesPicWithCheck(StoreInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOESPIC)) {
            target.chooesPic();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOESPIC)) {
            target.showRationaleForCamera(new ChooesPicPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHOOESPIC, REQUEST_CHOOESPIC);
        }
    }

    static void onRequestPermissionsResult(StoreInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHOOESPIC:
                // On target SDK levels below 23, it checks which permissions are actually held
                // rather than reading grantResults.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOESPIC)) {
                    target.deniedCamera();
                    return;
                }
                // If every permission is granted, the chooser opens. A denial that no longer
                // allows a rationale means "never ask again". Anything else is a plain denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.chooesPic();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOESPIC)) {
                    target.neverAskAgainCamera();
                } else {
                    target.deniedCamera();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale dialog does not keep a closed activity
     * alive. Once the activity is gone, proceed and cancel do nothing.
     */
    private static final class ChooesPicPermissionRequest implements PermissionRequest {
        private final WeakReference<StoreInfoActivity> weakTarget;

        private ChooesPicPermissionRequest(StoreInfoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            StoreInfoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CHOOESPIC, REQUEST_CHOOESPIC);
        }

        @Override
        public void cancel() {
            StoreInfoActivity target = weakTarget.get();
            if (target == null) return;
            target.deniedCamera();
        }
    }
}
