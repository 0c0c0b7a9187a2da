/*
 * Drives the service tab of MainActivity, and a bare ServiceFragment, against the stub server: the
 * ad banner, the service tiles, which account may use which tile, and the online mall page.
 * openTab() logs in, builds MainActivity, moves its ViewPager to page 1, drains the activities
 * started so far and returns the ServiceFragment's view. It stores the activity in main, so later
 * waitStarted and getNextStartedActivity calls see only what the test's own clicks started.
 */
package com.renvonor.newseller.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.WebActivity;
import com.renvonor.newseller.modules.storeservice.AsyncWebActivity;
import com.renvonor.newseller.modules.storeservice.ServiceFragment;
import com.renvonor.newseller.modules.storeservice.ServiceInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Issue 9 jobs 1 and 6: the service tab, its ad banner and tiles, the online mall. */
public class ServiceTabTest extends Ui {

    /**
     * Set by openTab; tests use it to read the intents the tab started.
     */
    private MainActivity main;

    private View openTab(int account) {
        loginAs(server, account);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        // Pulls queued start intents until none are left, so later assertions never pick up an
        // activity that opened during startup. The empty loop body is all that is needed.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the start itself opened
        }
        // The tab's fragment is found by type among the manager's fragments; if none is a
        // ServiceFragment the test fails here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no service tab");
    }

    @Test
    public void bannerShowsTheServersAdsFromTheMiddleAndATapOpensTheAd() {
        View tab = openTab(1);
        ViewPager pager = tab.findViewById(R.id.service_viewpager);
        // The banner gets its adapter only after the ads reply arrives, so the wait must come
        // before any look at pages or dots.
        Wait.until(() -> pager.getAdapter() != null);
        // Two dots means two ads. A middle position that is even, taken mod 2, lands on the first
        // ad.
        assertEquals(2, ((ViewGroup) tab.findViewById(R.id.service_point_container)).getChildCount());
        // S4: the banner starts in the middle, on the first ad, so it can be swiped back
        assertTrue(pager.getCurrentItem() > 0);
        assertEquals(0, pager.getCurrentItem() % 2);
        // Tapping the visible page opens WebActivity with the banner title and the first ad's link
        // taken from the server data.
        click(pager.getChildAt(0));
        Intent web = waitStarted(main, WebActivity.class);
        assertEquals("飞券", web.getStringExtra("webTitle"));
        assertEquals(server.list("service_ads").get(0).getAsJsonObject().get("link").getAsString(),
                web.getStringExtra("webUrl"));
    }

    @Test
    public void merchantTilesOpenServicePagesAndUnopenedOnesSaySo() {
        View tab = openTab(1);
        click(tab.findViewById(R.id.ggtf_ly));
        Intent info = waitStarted(main, ServiceInfoActivity.class);
        assertEquals(ServiceInfoActivity.TYPE_GGTF, info.getIntExtra("type", 0));
        assertEquals("广告投放", info.getStringExtra("webTitle"));
        click(tab.findViewById(R.id.wxdc_ll));
        // Account 1 has not opened this tile: a toast appears and no activity starts.
        assertEquals("此功能暂未开通", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shopGetsTheMallButNotTheServices() {
        // Account 2 is refused the service tiles but may use the mall tile, which opens
        // AsyncWebActivity. That activity is then built from the captured intent so its title and
        // loaded address can be checked.
        View tab = openTab(2);
        click(tab.findViewById(R.id.jrzc_ly));
        assertEquals("此功能暂未开通", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(tab.findViewById(R.id.wlsc_ll));
        Intent mall = waitStarted(main, AsyncWebActivity.class);
        AsyncWebActivity shop = Robolectric.buildActivity(AsyncWebActivity.class, mall).setup().get();
        assertEquals("网络商城", text(shop.getWindow().getDecorView(), R.id.tv_toolbar_title));
        WebView web = shop.findViewById(R.id.web_webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("client_id=YOUR_YOUZAN_CLIENT_ID"));
    }

    @Test
    public void anAdErrorArrivingAfterTheTabIsClosedIsDropped() throws Exception {
        // The ad handler blocks until the latch opens, at most 5 seconds, and then fails. The
        // fragment's host is destroyed first, so the error arrives after the tab is gone, and the
        // test passes if settling throws nothing.
        loginAs(server, 1);
        CountDownLatch closed = new CountDownLatch(1);
        server.on("/appSeller/adSupprot.do", req -> {
            closed.await(5, TimeUnit.SECONDS);
            throw new IOException("down");
        });
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ServiceFragment.newInstance()).commitNow();
        host.pause().stop().destroy();
        closed.countDown();
        settle();
    }
}
