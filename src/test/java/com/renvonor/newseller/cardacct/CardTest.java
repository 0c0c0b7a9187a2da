/*
 * Exercises the card hub's four tabs and pager, the coupon shelf with paging, detail and deletion,
 * the placing of overlapping shelf replies, and the full create flow from hub to form and back.
 * shelf() switches the hub to the second tab and waits for its list, and fill() types the
 * add-coupon form for these tests and for CardRedeemTest. Screens started for a result are built
 * from the recorded intent and their results handed back to the hub by hand, while the stub
 * server's lists show what was stored or deleted.
 */
package com.renvonor.newseller.cardacct;

import static com.renvonor.newseller.cardacct.CardAcct.rows;
import static com.renvonor.newseller.cardacct.CardAcct.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.card.AddCardInfoActivity;
import com.renvonor.newseller.modules.card.CardActivity;
import com.renvonor.newseller.modules.card.CardDetailActivity;
import com.renvonor.newseller.modules.card.CardRackPresenter;
import com.renvonor.newseller.modules.card.CreateCardActivity;
import com.renvonor.newseller.modules.card.FragmentCreate;
import com.renvonor.newseller.modules.card.PutonRecordActivity;
import com.renvonor.newseller.utils.DateUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Issue 6 jobs 1-3: the card hub, the coupon shelf with detail and delete, creating a coupon. */
public class CardTest extends Ui {

    @Before
    public void setUp() throws Exception {
        loginAs(server, 1);
    }

    /**
     * Selects the second tab and returns the shelf list once it has rows. The adapter check comes
     * first so the row count is read only after an adapter exists.
     */
    static RecyclerView shelf(CardActivity hub) {
        click(hub.findViewById(R.id.card_tab2));
        RecyclerView rv = hub.findViewById(R.id.card_rlv);
        Wait.until(() -> rv.getAdapter() != null && rows(rv) > 0);
        return rv;
    }

    @Test
    public void tabsAndSwipesKeepTabAndPageInStep() {
        CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
        ViewPager pager = hub.findViewById(R.id.card_viewpager);
        // The fourth tab maps to pager index 3; only its indicator shows and its label turns red.
        click(hub.findViewById(R.id.card_tab4));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.card_view4).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.card_view3).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.card_view1).getVisibility());
        assertEquals(hub.getResources().getColor(R.color.red_text),
                ((TextView) hub.findViewById(R.id.card_tab_tv4)).getCurrentTextColor());
        TextView right = hub.findViewById(R.id.tv_toolbar_right);
        assertEquals(View.GONE, right.getVisibility());

        // Moving the pager directly, as a swipe does, must update the indicators the same way a
        // tab click does; on index 2 the toolbar's right button appears and opens
        // PutonRecordActivity.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.card_view3).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.card_view4).getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("投放记录", right.getText().toString());
        click(right);
        waitStarted(hub, PutonRecordActivity.class);

        // Back on the first tab the right button is hidden again, so it belongs to the third page
        // only.
        click(hub.findViewById(R.id.card_tab1));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.card_view1).getVisibility());
        assertEquals(View.GONE, right.getVisibility());
    }

    @Test
    public void shelfPagesOpensDetailAndDeletes() throws Exception {
        // Eight copies of coupon 3 join the four stored coupons, 12 in all: a first page of 10 and
        // a second page of 2.
        CardAcct.copies(server, "card_coupons", 3, 8);
        CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
        RecyclerView rv = shelf(hub);
        assertEquals(10, rows(rv));
        // After the next-page request first gets a reply with code 0, the shelf must still end
        // with exactly 12 rows.
        CardAcct.failNextPage(server, "/appShops/appShopsCardQuanList", "{\"code\":0,\"message\":\"查询失败\"}", rv,
                () -> CardAcct.copies(server, "card_coupons", 3, 8));
        Wait.until(() -> rows(rv) == 12);
        assertEquals("进店饮品券", texts(rv, R.id.item_cardrack_tv_content).get(0));
        // Row 0 is valid for 30 days from receipt and not yet placed; row 11 is placed and shows a
        // fixed start-to-end date range.
        assertEquals("有效时间: 领券后30天内有效", texts(rv, R.id.item_cardrack_tv_time).get(0));
        assertEquals("未投放", texts(rv, R.id.item_cardrack_tv_status).get(0));
        assertEquals("投放中", texts(rv, R.id.item_cardrack_tv_status).get(11));
        assertEquals("有效时间: 2026-12-01至2027-01-31", texts(rv, R.id.item_cardrack_tv_time).get(11));

        // Scrolling back and laying out gives position 0 a view holder to click.
        rv.scrollToPosition(0);
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        // The detail screen is built from the recorded intent; its rows and usage note belong to
        // the coupon that was in row 0.
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, asked.intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_card_detail);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals("进店饮品券", texts(rows, R.id.tv_item_card_detail_value).get(0));
        assertEquals("每桌限用一张，不与其他优惠同享", text(detail.getWindow().getDecorView(), R.id.tv_card_detail_explain));

        click(detail.findViewById(R.id.tv_card_detail_card_del));
        Wait.until(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Deleting finishes the detail screen with RESULT_OK; once that result is handed back, the
        // row count is checked at once, without waiting, so the hub removes the row itself rather
        // than reloading.
        shadowOf(hub).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(11, rows(rv));
        // Server record 12, the coupon shown first, is gone.
        assertNull(item(server, "card_coupons", 12));
    }

    @Test
    public void aShelfReplyGoesWhereItsOwnPageBelongs() throws Exception {
        CardAcct.copies(server, "card_coupons", 3, 8);
        CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
        RecyclerView rv = shelf(hub);
        // The presenter is taken from the FragmentCreate instance among the hub's fragments
        // through its private field.
        CardRackPresenter presenter = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCreate) {
                presenter = ReflectionHelpers.getField(f, "presenter");
            }
        }
        // a refresh whose reply lands only after a load-more was sent
        presenter.getCardList();
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds, until OkHttp has no running
        // call, so the refresh has finished on the network before loadMore is sent.
        for (int i = 0; i < 500 && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        presenter.loadMore();
        Wait.until(() -> rows(rv) == 12);
        // The count is checked again after settle(), so a late reply that appended or replaced
        // rows would show as a count other than 12.
        settle();
        assertEquals(12, rows(rv));
    }

    @Test
    public void createdCouponIsStoredScreensCloseAndShelfShowsIt() {
        CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
        RecyclerView rv = shelf(hub);
        // The create flow goes hub, CreateCardActivity, AddCardInfoActivity; each screen is built
        // from the intent the previous one started.
        click(hub.findViewById(R.id.card_rl_add));
        Intent toCreate = waitStarted(hub, CreateCardActivity.class);
        CreateCardActivity create = Robolectric.buildActivity(CreateCardActivity.class, toCreate).setup().get();
        click(create.findViewById(R.id.create_card_ll2));
        Intent toForm = waitStarted(create, AddCardInfoActivity.class);
        AddCardInfoActivity form = Robolectric.buildActivity(AddCardInfoActivity.class, toForm).setup().get();
        View root = form.getWindow().getDecorView();
        assertEquals("新增代金券", text(root, R.id.tv_toolbar_title));
        // With the threshold left empty this form is refused.
        fill(form, "周末满100减10元", "10", "", "50", "2", "周末可用");
        click(form.findViewById(R.id.rl_add_card_submit));
        waitToast("请把信息填写完整！");
        fill(form, "周末满100减10元", "10", "100", "50", "2", "周末可用");
        click(form.findViewById(R.id.rl_add_card_submit));
        Wait.until(() -> server.list("card_coupons").size() == 5);
        // The fifth coupon holds what was typed plus values nobody entered: the kind for this
        // option, a time-limited validity starting today, a status, a card type and the logged-in
        // merchant's id.
        JsonObject card = item(server, "card_coupons", 5);
        assertEquals("DJQ", card.get("couponCfg").getAsString());
        assertEquals("10", card.get("amount").getAsString());
        assertEquals("100.0", card.get("useOverAmount").getAsString());
        assertEquals("50", card.get("totalCount").getAsString());
        assertEquals("2", card.get("countLimit").getAsString());
        assertEquals("TIME_LIMIT", card.get("validityCfg").getAsString());
        assertEquals(DateUtils.toYMD(System.currentTimeMillis()), card.get("validityStarttime").getAsString());
        assertEquals("WTF", card.get("statusCfg").getAsString());
        assertEquals("ZSKQ", card.get("cardType").getAsString());
        assertEquals("1001", card.get("merchantId").getAsString());
        // Success closes both the form and the create chooser, returning straight to the hub.
        Wait.until(() -> form.isFinishing() && create.isFinishing());
        waitToast("创建成功");

        SwipeRefreshLayout swipe = hub.findViewById(R.id.card_swiperefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        Wait.until(() -> "周末满100减10元".equals(texts(rv, R.id.item_cardrack_tv_content).get(0)));
        assertEquals(5, rows(rv));
        assertTrue(texts(rv, R.id.item_cardrack_tv_time).get(0).startsWith("有效时间: " + DateUtils.toYMD(System.currentTimeMillis())));
    }

    /**
     * Types the six fields of the add-coupon form; an empty string clears a field, which is how
     * tests leave money or threshold out. It is static and package-private, and CardRedeemTest
     * calls it as well.
     */
    static void fill(Activity form, String name, String money, String limitMoney, String num, String getNum, String explain) {
        ((TextView) form.findViewById(R.id.et_add_card_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_add_card_money)).setText(money);
        ((TextView) form.findViewById(R.id.et_add_card_limit_money)).setText(limitMoney);
        ((TextView) form.findViewById(R.id.et_add_card_num)).setText(num);
        ((TextView) form.findViewById(R.id.et_add_card_get_num)).setText(getNum);
        ((TextView) form.findViewById(R.id.et_add_card_explain)).setText(explain);
    }
}
