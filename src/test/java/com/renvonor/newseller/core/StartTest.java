/*
 * Covers the first-boot guide and logging in. The guide tests check that the selected dot follows
 * the pager page and that the start button is shown only once the last of five pages is current.
 * They also check that the button opens login, or the main screen when an account is already
 * logged in. The login tests walk through the empty-field and wrong-password toasts, then check
 * the stored store info after a good login and the tabs the main screen builds: three for account
 * 1 and two for account 3.
 */
package com.renvonor.newseller.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.login.LoginActivity;
import com.renvonor.newseller.modules.splash.FirstBootActivity;
import com.renvonor.newseller.utils.StoreInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: the first-boot guide and logging in. */
public class StartTest extends Ui {

    private static int dotColor(LinearLayout dots, int i) {
        // Reads the solid colour of dot i; the cast fails unless every dot background is a
        // GradientDrawable.
        return ((GradientDrawable) dots.getChildAt(i).getBackground()).getColor().getDefaultColor();
    }

    /** The first shown view with this id under root (pages of a pager share ids). */
    private static View shown(View root, int id) {
        // Depth-first search that also requires the view to be shown, so the same id on a page
        // that is not current is skipped.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        // Children are searched in order and the first hit wins; null means no visible match, as
        // on the first guide page.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void guideDotsFollowThePageAndLastButtonOpensLogin() {
        FirstBootActivity guide = Robolectric.buildActivity(FirstBootActivity.class).setup().get();
        LinearLayout dots = guide.findViewById(R.id.first_point_container);
        ViewPager pager = guide.findViewById(R.id.splash_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        // Dot 0 belongs to the current first page, so its colour is kept as the selected colour
        // and must differ from an unselected dot.
        int selected = dotColor(dots, 0);
        assertTrue(selected != dotColor(dots, 1));
        assertEquals(null, shown(pager, R.id.first_boot_bt));

        // Jumps to the last page without animation, then idles the looper so the page-change
        // callback has recoloured the dots before they are read.
        pager.setCurrentItem(4, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(selected, dotColor(dots, 4));
        assertTrue(selected != dotColor(dots, 0));
        click(shown(pager, R.id.first_boot_bt));
        waitStarted(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideOpensMainScreenWhenLoggedIn() {
        loginAs(server, 1);
        FirstBootActivity guide = Robolectric.buildActivity(FirstBootActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.splash_viewpager);
        pager.setCurrentItem(4, false);
        shadowOf(getMainLooper()).idle();
        click(shown(pager, R.id.first_boot_bt));
        waitStarted(guide, MainActivity.class);
    }

    @Test
    public void loginChecksFieldsAndPasswordThenOpensMainWithThreeTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields are rejected locally, so that toast is immediate; the wrong password needs
        // a server round trip, hence waitToast, and leaves the app logged out.
        click(login.findViewById(R.id.login_bt));
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_account_et, "13800000001");
        type(login, R.id.login_pwd_et, "000000");
        click(login.findViewById(R.id.login_bt));
        waitToast("密码错误");
        assertTrue(StoreInfoUtils.isLogout());

        type(login, R.id.login_pwd_et, "123456");
        click(login.findViewById(R.id.login_bt));
        // The store info read below is what a good login saved for account 1.
        Intent main = waitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(1, StoreInfoUtils.getId());
        assertEquals(1, StoreInfoUtils.getStoreType());
        assertEquals("好运来商贸", StoreInfoUtils.getStoreName());
        assertEquals("1001", StoreInfoUtils.getMerchantId());

        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        // Account 1 gets three tabs with the ecosystem tab in the middle; the cashier test below
        // gets two, with mine second.
        assertEquals("共赢生态圈", tabs.getTabAt(1).getText());
    }

    @Test
    public void cashierGetsTwoTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_account_et, "13800000003");
        type(login, R.id.login_pwd_et, "123456");
        click(login.findViewById(R.id.login_bt));
        Intent main = waitStarted(login, MainActivity.class);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(1).getText());
    }
}
