/*
 * Drives the main screen through Robolectric after logging in as one of the server's seeded
 * accounts. It checks what start-up binds and shows, how the mine tab behaves and where its rows
 * lead. The private start helper must call loginAs before the activity is built, because setup
 * reads the logged-in account while creating the screen. The tests cover the push account bound
 * for each account, the update prompt, the double-back exit, the rows hidden per account, and that
 * a logout result from settings finishes the main screen. The about test builds its screen on its
 * own and needs no login.
 */
package com.renvonor.newseller.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.account.AccountOverviewActivity;
import com.renvonor.newseller.modules.account.BankCardActivity;
import com.renvonor.newseller.modules.adv.MarketActivity;
import com.renvonor.newseller.modules.location.LocationStoreActivity;
import com.renvonor.newseller.modules.mine.AccountInfoActivity;
import com.renvonor.newseller.modules.mine.SignActivity;
import com.renvonor.newseller.modules.setting.AboutActivity;
import com.renvonor.newseller.modules.setting.FeedbackActivity;
import com.renvonor.newseller.modules.setting.SettingActivity;
import com.renvonor.newseller.modules.storeservice.ServiceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 4 jobs 2, 3 and 10: main screen start-up, the mine tab, about. */
public class MainScreenTest extends Ui {

    /**
     * Logs in before building, so create, start and resume all see the account; the returned
     * activity has already been through all three.
     */
    private MainActivity start(int account) {
        loginAs(server, account);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startBindsPushAsksForUpdateAndLeavesOnSecondBack() {
        // The version stored on the server must be set before start, since the update dialog
        // asserted below comes from the start-up check.
        server.state.getAsJsonObject("core_app_version").addProperty("SHOPS", 221);
        MainActivity main = start(2);
        // The bound push alias differs by account: account 2 gives this one, and accounts 1 and 3
        // bind other aliases in the tests below.
        assertEquals("STORELETTER2", PushServiceFactory.getCloudPushService().getAccount());
        // The dialog appears asynchronously, so the test polls until Robolectric has recorded one
        // before reading its message.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(((TextView) update.findViewById(android.R.id.message)).getText().toString().contains("新版本"));

        // Calls onKeyDown directly: the first press only shows the toast and leaves the activity
        // running, and the second press, sent straight after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mineTabShowsTheStoreAndOpensEachRow() {
        MainActivity main = start(1);
        assertEquals("MERCHANT1", PushServiceFactory.getCloudPushService().getAccount());
        assertEquals("好运来商贸", ((TextView) main.findViewById(R.id.mine_name_tv)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.mine_login)).getText().toString());
        // rows and screens are parallel arrays, so row i must start screens[i]; adding a row means
        // adding its activity at the same index.
        int[] rows = {R.id.mine_store_info, R.id.mine_account, R.id.mine_fqqd_rl, R.id.mine_sign_rl,
                R.id.mine_location_rl, R.id.mine_bankcard_rl, R.id.mine_apply_rl, R.id.mine_feedback_rl,
                R.id.mine_setting_rl, R.id.mine_about_rl};
        Class<?>[] screens = {AccountInfoActivity.class, AccountOverviewActivity.class, MarketActivity.class,
                SignActivity.class, LocationStoreActivity.class, BankCardActivity.class, ServiceListActivity.class,
                FeedbackActivity.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(View.VISIBLE, main.findViewById(rows[i]).getVisibility());
            click(main.findViewById(rows[i]));
            waitStarted(main, screens[i]);
        }
        // A second click on the setting row is read back as a start-for-result, so the test can
        // return RESULT_LOGOUT as settings would after logging out; the main screen must then
        // finish.
        click(main.findViewById(R.id.mine_setting_rl));
        ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(setting.intent, SettingActivity.RESULT_LOGOUT, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rowsAreHiddenByRole() {
        // Account 2 hides the fqqd and apply rows that account 1 shows, but keeps the sign row.
        MainActivity shop = start(2);
        assertEquals(View.GONE, shop.findViewById(R.id.mine_fqqd_rl).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.mine_apply_rl).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.mine_sign_rl).getVisibility());

        // A second activity is built in the same test after logging in as account 3; five rows go
        // away for it while location stays visible.
        MainActivity cashier = start(3);
        assertEquals("STORESON3", PushServiceFactory.getCloudPushService().getAccount());
        for (int id : new int[]{R.id.mine_account, R.id.mine_sign_rl, R.id.mine_bankcard_rl, R.id.mine_fqqd_rl,
                R.id.mine_apply_rl}) {
            assertEquals(View.GONE, cashier.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.mine_location_rl).getVisibility());
    }

    @Test
    public void aboutShowsTheVersionName() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // contains is used so any label text around the version name does not matter.
        assertTrue(text(about, R.id.about_version_tv).contains("2.2.0"));
    }
}
