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
import com.renvonor.newseller.modules.login.LoginActivity;
import com.renvonor.newseller.modules.setting.SettingActivity;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4 job 7: the three switches and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
    }

    private static boolean screenKeptOn(SettingActivity a) {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void switchesSaveAndActAndScreenOffIsConfirmed() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CloudPushService push = PushServiceFactory.getCloudPushService();
        Core.click(setting.findViewById(R.id.setting_notice_cb));
        assertFalse(SpUtils.getBoolean("setting_new_notice", true));
        assertFalse(push.isPushChannelOn());
        Core.click(setting.findViewById(R.id.setting_voice_cb));
        assertFalse(SpUtils.getBoolean("setting_voice", true));

        CheckBox shock = setting.findViewById(R.id.setting_shock_cb);
        assertTrue(screenKeptOn(setting));
        Core.click(shock);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Core.click(dialog.findViewById(R.id.dialog_screen_close));
        assertTrue(shock.isChecked());
        assertTrue(SpUtils.getBoolean("setting_shock", false));
        Core.click(shock);
        Core.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_sure));
        assertFalse(SpUtils.getBoolean("setting_shock", true));
        assertFalse(screenKeptOn(setting));
        Core.click(shock);
        assertTrue(screenKeptOn(setting));
    }

    @Test
    public void logoutClearsTheLoginAndUnbindsPush() {
        Core.loginAs(server, 1);
        PushServiceFactory.getCloudPushService().bindAccount("MERCHANT1", new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Core.click(setting.findViewById(R.id.setting_logout_bt));
        assertTrue(StoreInfoUtils.isLogout());
        assertEquals("", StoreInfoUtils.getStoreName());
        assertEquals(0, StoreInfoUtils.getStoreType());
        assertNull(PushServiceFactory.getCloudPushService().getAccount());
        Core.waitStarted(setting, LoginActivity.class);
        assertEquals(SettingActivity.RESULT_LOGOUT, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
    }
}
