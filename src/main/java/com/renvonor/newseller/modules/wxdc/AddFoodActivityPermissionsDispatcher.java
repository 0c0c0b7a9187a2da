/*
 * Guards AddFoodActivity.chooesPic behind the camera and external-storage read and write
 * permissions. chooesPicWithCheck runs chooesPic at once if all three are held, and otherwise
 * shows the rationale or asks for them under its own request code. The activity passes results to
 * onRequestPermissionsResult, which maps each outcome to chooesPic, deniedCamera or
 * neverAskAgainCamera.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddFoodActivityPermissionsDispatcher {
  private static final int REQUEST_CHOOESPIC = 5;

  private static final String[] PERMISSION_CHOOESPIC = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private AddFoodActivityPermissionsDispatcher() {
  }

  /**
   * All three permissions are asked for together, so a grant of only some of them still counts as
   * missing here.
   */
  static void chooesPicWithCheck(AddFoodActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOESPIC)) {
      target.chooesPic();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOESPIC)) {
        target.showRationaleForCamera(new ChooesPicPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOESPIC, REQUEST_CHOOESPIC);
      }
    }
  }

  static void onRequestPermissionsResult(AddFoodActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHOOESPIC:
        // When the app targets an SDK below 23, grant results are not reliable, so it checks the
        // actual permission state and reports denial if any is missing.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOESPIC))) {
          target.deniedCamera();
          return;
        }
        // verifyPermissions requires every entry in grantResults to be granted before the picture
        // dialog opens.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.chooesPic();
        } else {
          // After a denial, no rationale means the user chose not to be asked again, so the
          // never-ask handler runs instead of the plain denial.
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
     * The weak reference means a pending rationale does not keep a finished activity alive; when
     * the target is gone, proceed and cancel do nothing.
     */
    private final WeakReference<AddFoodActivity> weakTarget;

    private ChooesPicPermissionRequest(AddFoodActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AddFoodActivity target = this.weakTarget.get();
      if (target != null) {
        ActivityCompat.requestPermissions(target, AddFoodActivityPermissionsDispatcher.PERMISSION_CHOOESPIC, REQUEST_CHOOESPIC);
      }
    }

    @Override
    public void cancel() {
      AddFoodActivity target = this.weakTarget.get();
      if (target != null) {
        target.deniedCamera();
      }
    }
  }
}
