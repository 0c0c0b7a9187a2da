package com.renvonor.newseller.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.login.LoginActivity;
import com.renvonor.newseller.modules.splash.FirstBootActivity;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: the first-boot guide and logging in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
    }

    private static int dotColor(LinearLayout dots, int i) {
        return ((GradientDrawable) dots.getChildAt(i).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void guideDotsFollowThePageAndLastButtonOpensLogin() {
        FirstBootActivity guide = Robolectric.buildActivity(FirstBootActivity.class).setup().get();
        LinearLayout dots = guide.findViewById(R.id.first_point_container);
        ViewPager pager = guide.findViewById(R.id.splash_viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        int selected = dotColor(dots, 0);
        assertTrue(selected != dotColor(dots, 1));
        assertEquals(null, Core.shown(pager, R.id.first_boot_bt));

        pager.setCurrentItem(4, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(selected, dotColor(dots, 4));
        assertTrue(selected != dotColor(dots, 0));
        Core.click(Core.shown(pager, R.id.first_boot_bt));
        Core.waitStarted(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideOpensMainScreenWhenLoggedIn() {
        Core.loginAs(server, 1);
        FirstBootActivity guide = Robolectric.buildActivity(FirstBootActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.splash_viewpager);
        pager.setCurrentItem(4, false);
        shadowOf(getMainLooper()).idle();
        Core.click(Core.shown(pager, R.id.first_boot_bt));
        Core.waitStarted(guide, MainActivity.class);
    }

    @Test
    public void loginChecksFieldsAndPasswordThenOpensMainWithThreeTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Core.click(login.findViewById(R.id.login_bt));
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());

        Core.type(login, R.id.login_account_et, "13800000001");
        Core.type(login, R.id.login_pwd_et, "000000");
        Core.click(login.findViewById(R.id.login_bt));
        Core.waitToast("密码错误");
        assertTrue(StoreInfoUtils.isLogout());

        Core.type(login, R.id.login_pwd_et, "123456");
        Core.click(login.findViewById(R.id.login_bt));
        Intent main = Core.waitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(1, StoreInfoUtils.getId());
        assertEquals(1, StoreInfoUtils.getStoreType());
        assertEquals("好运来商贸", StoreInfoUtils.getStoreName());
        assertEquals("1001", StoreInfoUtils.getMerchantId());

        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("共赢生态圈", tabs.getTabAt(1).getText());
    }

    @Test
    public void cashierGetsTwoTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Core.type(login, R.id.login_account_et, "13800000003");
        Core.type(login, R.id.login_pwd_et, "123456");
        Core.click(login.findViewById(R.id.login_bt));
        Intent main = Core.waitStarted(login, MainActivity.class);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(1).getText());
    }
}
