/*
 * Wraps debug logging behind ConstantUtils.isShowLog and shows the shared not-available toast. The
 * toast is shown either unconditionally or only for store types read through
 * StoreInfoUtils.getStoreType. Each noSupport method returns true exactly when it showed the
 * toast, so callers can stop early.
 */
package com.renvonor.newseller.utils;

import android.util.Log;
import android.widget.Toast;

import com.renvonor.newseller.base.BaseApplication;

public class LogUtils {
    /**
     * 显示log
     */
    public static void d(String tag, String msg) {
        if (ConstantUtils.isShowLog)
            Log.d(tag, msg);
    }
    /**
     * 暂未开通的提示
     */
    public static boolean noSupport123() {
        // Shows the toast and returns true for every store type.
        Toast.makeText(BaseApplication.getContext(), ConstantUtils.noSupport, Toast.LENGTH_SHORT).show();
        return true;
    }
    public static boolean noSupport3() {
        // A stored type of 0 (no login) and any type other than 3 return false without a toast.
        if (StoreInfoUtils.getStoreType() == 3) {
            Toast.makeText(BaseApplication.getContext(), ConstantUtils.noSupport, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static boolean noSupport23() {
        // getStoreType is read twice, with one SpUtils lookup per comparison.
        if (StoreInfoUtils.getStoreType() == 2
                || StoreInfoUtils.getStoreType() == 3) {
            Toast.makeText(BaseApplication.getContext(), ConstantUtils.noSupport, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
