/*
 * Reads this app's version code and shows a non-cancelable update notice when the mode passed in
 * is 2.
 */
package com.renvonor.newseller.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

/**
 * 版本号与强制更新提示
 */
public class UpdateAppUtils {

    /** 服务器判定需要更新 */
    public static final int MODE_NEED_UPDATE = 2;

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * mode 2：需要更新，弹窗告知用户；其他（0）：无需更新
     */
    public static void initSelfUpdate(Activity activity, int mode) {
        // Skips the dialog for an activity that is finishing, because a dialog cannot be shown
        // reliably on a window that is going away.
        if (mode != MODE_NEED_UPDATE || activity.isFinishing()) {
            return;
        }
        // The only button has a null listener, so pressing it just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage("发现新版本，当前版本已不能使用，请到应用市场下载最新版本！")
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .show();
    }
}
