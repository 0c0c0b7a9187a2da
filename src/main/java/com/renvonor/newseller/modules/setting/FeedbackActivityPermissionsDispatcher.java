/*
 * Handles the feedback screen's picture-permission flow. choosePicWithCheck either calls choosePic
 * right away, shows a rationale, or asks the system for camera and both storage permissions under
 * request code 3. onRequestPermissionsResult, called from the activity, turns the answer into
 * choosePic, deniedCamera or neverAskAgainCamera.
 */
package com.renvonor.newseller.modules.setting;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; results for any other code are ignored.
   */
  private static final int REQUEST_CHOOSEPIC = 3;

  private static final String[] PERMISSION_CHOOSEPIC = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private FeedbackActivityPermissionsDispatcher() {
  }

  static void choosePicWithCheck(FeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
      target.choosePic();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPIC)) {
        target.showRationaleForCamera(new ChoosePicPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
      }
    }
  }

  static void onRequestPermissionsResult(FeedbackActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHOOSEPIC:
      // For apps targeting below Android M, the grant array is not used. The current permission
      // state decides, and a missing permission counts as denied.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEPIC)) {
        target.deniedCamera();
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePic();
      } else {
        // When a denial leaves no rationale to show, the user chose not to be asked again, so
        // neverAskAgainCamera runs instead of deniedCamera.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPIC)) {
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

  /**
   * Passed to the rationale UI: proceed repeats the system request, and cancel reports a denial.
   * The weak reference lets a pending rationale avoid holding the activity, and both methods do
   * nothing once the activity is gone.
   */
  private static final class ChoosePicPermissionRequest implements PermissionRequest {
    private final WeakReference<FeedbackActivity> weakTarget;

    private ChoosePicPermissionRequest(FeedbackActivity target) {
      this.weakTarget = new WeakReference<FeedbackActivity>(target);
    }

    @Override
    public void proceed() {
      FeedbackActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPIC, REQUEST_CHOOSEPIC);
    }

    @Override
    public void cancel() {
      FeedbackActivity target = weakTarget.get();
      if (target == null) return;
      target.deniedCamera();
    }
  }
}
