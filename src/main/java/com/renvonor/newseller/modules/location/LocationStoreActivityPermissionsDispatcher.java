/*
 * Runs the location-permission flow for LocationStoreActivity. toLocationWithCheck proceeds at
 * once if both permissions are held, shows the rationale if the system advises it, or asks for
 * them under request code 1. The activity forwards the answer to onRequestPermissionsResult, which
 * calls toLocation, deniedLocation or neverAskAgainLocation. ToLocationPermissionRequest lets the
 * rationale UI continue to the system dialog or cancel.
 */
package com.renvonor.newseller.modules.location;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationStoreActivityPermissionsDispatcher {
    /**
     * The same code must come back in onRequestPermissionsResult; other codes are ignored.
     */
    private static final int REQUEST_TOLOCATION = 1;

    private static final String[] PERMISSION_TOLOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private LocationStoreActivityPermissionsDispatcher() {
    }

    static void toLocationWithCheck(LocationStoreActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOLOCATION)) {
            target.toLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOLOCATION)) {
            // The request object lets the rationale UI choose proceed, which opens the system
            // dialog, or cancel, which counts as a denial.
            target.showRationaleForLocation(new LocationStoreActivityPermissionsDispatcher.ToLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOLOCATION, REQUEST_TOLOCATION);
        }
    }

    static void onRequestPermissionsResult(LocationStoreActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOLOCATION:

                // When the app targets below Android M, grantResults are not used; the actual held
                // permissions decide.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TOLOCATION)) {
                    target.deniedLocation();
                    return;
                }

                // verifyPermissions requires every entry in grantResults to be granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toLocation();
                } else {
                    // After a denial, no rationale means the user chose never to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOLOCATION)) {
                        target.neverAskAgainLocation();
                    } else {
                        target.deniedLocation();
                    }
                }
                break;
            default:
                break;
        }
    }


    private static final class ToLocationPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending rationale does not keep a closed activity alive; if it has been
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<LocationStoreActivity> weakTarget;

        private ToLocationPermissionRequest(LocationStoreActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LocationStoreActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TOLOCATION, REQUEST_TOLOCATION);
        }

        @Override
        public void cancel() {
            LocationStoreActivity target = weakTarget.get();
            if (target == null) return;
            target.deniedLocation();
        }
    }
}
