/*
 * Drives the home tab of MainActivity against the stub server. Payments seeded through Hb.payment
 * with the current time set today's figures, and the server's lists supply the notice, the ads and
 * the guides. The first test changes the server state and makes the screen reload it twice: once
 * through the message broadcast and once through the pull-to-refresh listener. The second test
 * taps each home button and reads the intent it starts.
 */
package com.renvonor.newseller.homebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;

import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.bill.BillSerialActivity;
import com.renvonor.newseller.modules.message.MessageActivity;
import com.renvonor.newseller.modules.receipt.QrCodeImageActivity;
import com.renvonor.newseller.modules.receipt.ReceiptActivity;
import com.renvonor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Issue 5 job 1: the home tab's notice, today's takings, guides and ads, refresh and buttons. */
public class HomeTest extends Ui {

    @Test
    public void dashboardShowsTheServersFiguresAndReloadsTakingsOnPush() {
        // The time is formatted from now so that both payments fall on today and count in the
        // takings; 12.50 plus 7.50 gives the 20.00 awaited below.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Hb.payment(server, "12.50", 0, now);
        Hb.payment(server, "7.50", 1, now);
        loginAs(server, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // This waits instead of asserting at once because the figures come from a server reply
        // handled after setup returns.
        Wait.until(() -> text(main, R.id.home_jiner_tv).equals("20.00元"));
        assertEquals("2笔", text(main, R.id.home_bishu_tv));
        // Each Hb.payment call gets its own payer, so two payments give two customers.
        assertEquals("2个", text(main, R.id.home_renshu_tv));
        assertEquals("好运来一号店", text(main, R.id.home_title));
        Wait.until(() -> text(main, R.id.home_notice_tv).equals("系统升级通知"));
        ViewPager ads = main.findViewById(R.id.home_ad_vp);
        // The wait covers the dots beside the ad pager as well as its adapter, so the check passes
        // only once the ad pages have been bound.
        Wait.until(() -> ads.getAdapter() != null && ((LinearLayout) main.findViewById(R.id.home_ll_point_container)).getChildCount() == 2);
        ViewPager guides = main.findViewById(R.id.home_vp_gl);
        Wait.until(() -> guides.getAdapter() != null && guides.getChildCount() > 0);
        assertEquals("如何提升回头客", text(guides.getChildAt(0), R.id.tv_gl_title));

        Hb.payment(server, "30.00", 0, now);
        // This broadcast is what makes the home tab fetch the takings again: the third payment of
        // 30.00 raises the total from 20.00 to 50.00 and the count from 2 to 3.
        BaseApplication.getContext().sendBroadcast(new Intent("com.fq.recerver.msg"));
        Wait.until(() -> text(main, R.id.home_jiner_tv).equals("50.00元"));
        assertEquals("3笔", text(main, R.id.home_bishu_tv));

        server.list("home_notices").add(StubServer.json("id", 9, "title", "春节放假通知", "content", "",
                "createDate", System.currentTimeMillis()));
        SwipeRefreshLayout swipe = main.findViewById(R.id.fragment_home_swiperefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        Wait.until(() -> text(main, R.id.home_notice_tv).equals("春节放假通知"));
    }

    @Test
    public void theFiveButtonsOpenTheirScreens() {
        loginAs(server, 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_msg1));
        // Both message buttons open the same screen and differ only in the type extra, 1 or 2.
        assertEquals("1", waitStarted(main, MessageActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.home_msg2));
        assertEquals("2", waitStarted(main, MessageActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.home_sk_rl));
        assertNull(waitStarted(main, ReceiptActivity.class).getExtras());
        click(main.findViewById(R.id.home_ls_rl));
        // The flow button passes type 1 to the bill list.
        assertEquals("1", waitStarted(main, BillSerialActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.home_ewm_rl));
        waitStarted(main, QrCodeImageActivity.class);
    }
}
