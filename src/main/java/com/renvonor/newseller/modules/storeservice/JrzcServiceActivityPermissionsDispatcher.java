/*
 * Runs JrzcServiceActivity.choosePic only once camera and storage permissions are held.
 * choosePicWithCheck calls it at once when they are granted; otherwise it saves the arguments in a
 * pending request and either shows the activity's rationale or asks the system directly. The
 * activity must forward its permission result to onRequestPermissionsResult. That method grants
 * the pending request or reports denial or never ask again to the activity, then clears the
 * request.
 */
package com.renvonor.newseller.modules.storeservice;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class JrzcServiceActivityPermissionsDispatcher {
    /**
     * Every request uses this code, so only results that carry code 4 are handled below.
     */
    private static final int REQUEST_CHOOSEPIC = 4;

    private static final String[] PERMISSION_CHOOSEPIC = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Only one request is kept; a second call that comes before a result replaces the first.
     */
    private static GrantableRequest PENDING_CHOOSEPIC;

    private JrzcServiceActivityPermissionsDispatcher() {
    }

    static void choosePicWithCheck(JrzcServiceActivity target, ImageView iv,int type) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
            target.choosePic(iv,type);
        } else {
            // Saved before the rationale is shown so that the rationale can later call proceed or
            // cancel on it.
            PENDING_CHOOSEPIC = new ChoosePicPermissionRequest(target,iv,type);
            if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPIC)) {
                target.showRationaleForCamera(PENDING_CHOOSEPIC);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
            }
        }
    }

    static void onRequestPermissionsResult(JrzcServiceActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_CHOOSEPIC:
                // For apps targeting below API 23 the result array is not consulted; whether the
                // permissions are actually held decides.
                if((PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC))) {
                    target.deniedCamera();
                } else if(PermissionUtils.verifyPermissions(grantResults)) {
                    if(PENDING_CHOOSEPIC != null) {
                        PENDING_CHOOSEPIC.grant();
                    }
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPIC)) {
                    target.neverAskAgainCamera();
                } else {
                    target.deniedCamera();
                }

                // Cleared after every outcome so a stale request is never granted later; control
                // then falls into the default branch.
                PENDING_CHOOSEPIC = null;
            default:
                break;
        }
    }

    private static final class ChoosePicPermissionRequest implements GrantableRequest {
        private final int type;
        private final ImageView iv;
        /**
         * Held weakly so the static pending field does not keep a finished activity alive.
         */
        private final WeakReference<JrzcServiceActivity> weakTarget;

        private ChoosePicPermissionRequest(JrzcServiceActivity target,ImageView iv,int type) {
            this.weakTarget = new WeakReference(target);
            this.iv=iv;
            this.type=type;
        }

        public void proceed() {
            JrzcServiceActivity target = this.weakTarget.get();
            if(target != null) {
                ActivityCompat.requestPermissions(target, JrzcServiceActivityPermissionsDispatcher.PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
            }

        }

        public void cancel() {
            JrzcServiceActivity target = this.weakTarget.get();
            if(target != null) {
                target.deniedCamera();
            }

        }

        public void grant() {
            JrzcServiceActivity target = this.weakTarget.get();
            if(target != null) {
                target.choosePic(iv,type);
            }

        }
    }
}
