/*
 * Checks the settings screen's three check boxes and its logout button. Each box writes a boolean
 * through SpUtils. The notice box also turns the push channel off, and the shock box drives the
 * window's keep-screen-on flag, where turning it off must be confirmed in a dialog. The logout
 * test logs in and binds a push account first, so it can see both cleared afterwards.
 */
package com.renvonor.newseller.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.modules.login.LoginActivity;
import com.renvonor.newseller.modules.setting.SettingActivity;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4 job 7: the three switches and logging out. */
public class SettingTest extends Ui {

    private static boolean screenKeptOn(SettingActivity a) {
        // Masks the keep-screen-on bit out of the window flags; any nonzero result means the flag
        // is set.
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void switchesSaveAndActAndScreenOffIsConfirmed() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CloudPushService push = PushServiceFactory.getCloudPushService();
        click(setting.findViewById(R.id.setting_notice_cb));
        // Each read passes the opposite default to the expected value, so a pass proves false was
        // actually stored.
        assertFalse(SpUtils.getBoolean("setting_new_notice", true));
        assertFalse(push.isPushChannelOn());
        click(setting.findViewById(R.id.setting_voice_cb));
        assertFalse(SpUtils.getBoolean("setting_voice", true));

        CheckBox shock = setting.findViewById(R.id.setting_shock_cb);
        assertTrue(screenKeptOn(setting));
        // Unchecking shock opens a dialog; closing it with the close button cancels, leaving the
        // box checked and the stored value true.
        click(shock);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_screen_close));
        assertTrue(shock.isChecked());
        assertTrue(SpUtils.getBoolean("setting_shock", false));
        click(shock);
        // Confirming with the sure button stores false and clears the flag; checking the box again
        // restores the flag without any dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_sure));
        assertFalse(SpUtils.getBoolean("setting_shock", true));
        assertFalse(screenKeptOn(setting));
        click(shock);
        assertTrue(screenKeptOn(setting));
    }

    @Test
    public void aSavedScreenOffOpensWithoutTheCloseDialog() {
        // A value stored before launch makes the box start unchecked, and setup then shows no
        // confirmation dialog.
        SpUtils.saveBoolean("setting_shock", false);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CheckBox) setting.findViewById(R.id.setting_shock_cb)).isChecked());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutClearsTheLoginAndUnbindsPush() {
        loginAs(server, 1);
        // Binding an account first gives logout something to unbind; the callbacks stay empty
        // because the test reads the account back from the service instead.
        PushServiceFactory.getCloudPushService().bindAccount("MERCHANT1", new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_logout_bt));
        // Logout leaves the store name empty and the type 0, clears the push account, starts
        // login, and hands RESULT_LOGOUT back to the main screen.
        assertTrue(StoreInfoUtils.isLogout());
        assertEquals("", StoreInfoUtils.getStoreName());
        assertEquals(0, StoreInfoUtils.getStoreType());
        assertNull(PushServiceFactory.getCloudPushService().getAccount());
        waitStarted(setting, LoginActivity.class);
        assertEquals(SettingActivity.RESULT_LOGOUT, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
    }
}
