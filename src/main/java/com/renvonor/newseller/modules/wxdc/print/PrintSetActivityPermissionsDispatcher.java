/*
 * Runs PrintSetActivity.scanDevices only once fine-location permission is granted.
 * scanDevicesWithCheck either scans at once, hands the activity a request object so it can show a
 * rationale, or asks the system directly. The system's answer must be forwarded by the activity to
 * onRequestPermissionsResult, and request code 6 ties the two together. Denial ends in
 * onLocationDenied, or in onLocationNeverAskAgain when the system will no longer show its dialog.
 */
package com.renvonor.newseller.modules.wxdc.print;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PrintSetActivityPermissionsDispatcher {
    /**
     * Used for every requestPermissions call here. onRequestPermissionsResult handles only this
     * code and ignores all others.
     */
    private static final int REQUEST_SCANDEVICES = 6;

    private static final String[] PERMISSION_SCANDEVICES = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private PrintSetActivityPermissionsDispatcher() {
    }

    static void scanDevicesWithCheck(PrintSetActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANDEVICES)) {
            target.scanDevices();
        } else {
            // A true rationale flag means the user refused before without choosing never to be
            // asked. The activity then decides by calling proceed or cancel on the request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SCANDEVICES)) {
                target.showRationaleForLocation(new ScanDevicesPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SCANDEVICES, REQUEST_SCANDEVICES);
            }
        }
    }

    static void onRequestPermissionsResult(PrintSetActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SCANDEVICES:
                // When the app targets below API 23, grantResults are not meaningful, so the
                // current permission state decides, and a missing permission counts as denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANDEVICES)) {
                    target.onLocationDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.scanDevices();
                } else {
                    // After a refusal, a false rationale flag means the system will not ask again,
                    // which is reported separately from an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SCANDEVICES)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class ScanDevicesPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale prompt does not keep a finished activity in
         * memory. proceed and cancel do nothing if it has been collected.
         */
        private final WeakReference<PrintSetActivity> weakTarget;

        private ScanDevicesPermissionRequest(PrintSetActivity target) {
            this.weakTarget = new WeakReference<PrintSetActivity>(target);
        }

        @Override
        public void proceed() {
            PrintSetActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SCANDEVICES, REQUEST_SCANDEVICES);
        }

        @Override
        public void cancel() {
            PrintSetActivity target = weakTarget.get();
            if (target == null) return;
            target.onLocationDenied();
        }
    }
}
