/*
 * Tests the order list (DcddActivity) and order detail (DcddDetailActivity) against the orders the
 * test server returns. The list tests load a first page of ten and then two more, filter by month
 * or by day through the wheel dialog that pick() drives, and check that tapping the retry row
 * recovers after a failed page. Two cases must stop the refresh spinner: a first page that fails,
 * and one whose data is null. detail() is static and package-visible because PrintTest opens order
 * details through it too.
 */
package com.renvonor.newseller.wxdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.wxdc.DcddActivity;
import com.renvonor.newseller.modules.wxdc.DcddDetailActivity;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Issue 8 job 6: the orders, by month or day and page by page, and an order's detail. */
public class OrderTest extends Ui {

    /**
     * The id travels as a String extra. The helper returns only after the latest dialog has
     * closed, so callers read a filled screen. It assumes the screen shows a dialog during setup,
     * because getLatestDialog() returns null when none has been shown.
     */
    static DcddDetailActivity detail(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DcddDetailActivity.class).putExtra("dcddId", "" + id);
        DcddDetailActivity a = Robolectric.buildActivity(DcddDetailActivity.class, intent).setup().get();
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /**
     * The year index is 2026 - 2016, which is 10, and the month index is month - 1, so 11 becomes
     * 10. Day index 0 means the whole month, shown as "11月", while 3 selects the third day, shown
     * as "03日".
     */
    private static void pick(DcddActivity list, int month, int day) {
        click(list.findViewById(R.id.dcdd_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.year_wheel)).setCurrentItem(2026 - 2016);
        ((WheelView) dialog.findViewById(R.id.month_wheel)).setCurrentItem(month - 1);
        ((WheelView) dialog.findViewById(R.id.day_wheel)).setCurrentItem(day);
        click(dialog.findViewById(R.id.bt_sure));
    }

    @Test
    public void ordersPageAndFilterByMonthAndDay() {
        DcddActivity list = Robolectric.buildActivity(DcddActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.dcdd_rv);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Before any pick, the label shows the current month.
        assertEquals(DateUtils.getMonth() + "月", text(list, R.id.dcdd_time));
        // Ten orders come on the first page; laying out reaches the end and loads the remaining
        // two, for 12.
        Wait.until(() -> adapter.getData().size() == 10);
        layout(rv);
        Wait.until(() -> adapter.getData().size() == 12);
        View first = row(rv, 0);
        // Row 0 carries the prefixed order number, table and price. The time is compared through
        // DateUtils.toMD so that the expected value uses the app's own formatting.
        assertEquals("订单号：YD2026121512000012", text(first, R.id.item_dcdd_num));
        assertEquals("3号桌", text(first, R.id.item_dcdd_tablenum));
        assertEquals("￥64.0", text(first, R.id.item_dcdd_money));
        assertEquals(DateUtils.toMD(1797336000000L), text(first, R.id.item_dcdd_time1));

        // Day 0 selects all of November, which holds a single order.
        pick(list, 11, 0);
        assertEquals("11月", text(list, R.id.dcdd_time));
        Wait.until(() -> column(rv, R.id.item_dcdd_num).equals(Arrays.asList("订单号：YD2026112812100001")));
        pick(list, 12, 3);
        assertEquals("03日", text(list, R.id.dcdd_time));
        Wait.until(() -> column(rv, R.id.item_dcdd_num).equals(Arrays.asList("订单号：YD2026120312200004")));
        // 4 December has no orders, so the list shows only its empty tip.
        pick(list, 12, 4);
        Wait.until(() -> column(rv, R.id.empty_tip).equals(Arrays.asList("暂无数据")));

        pick(list, 12, 3);
        Wait.until(() -> adapter.getData().size() == 1);
        // Tapping the order filtered to 3 December opens its detail with the id passed as the
        // string "4".
        click(row(rv, 0));
        assertEquals("4", waitStarted(list, DcddDetailActivity.class).getStringExtra("dcddId"));
    }

    @Test
    public void aFailedPageIsAskedAgain() throws Exception {
        DcddActivity list = Robolectric.buildActivity(DcddActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.dcdd_rv);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        Wait.until(() -> adapter.getData().size() == 10);
        // After the first ten rows, a flag-0 answer for the next page must show its reason as a
        // toast and turn row 10 into the retry footer.
        server.on("/appSeller/orderList.do", req -> "{\"flag\":0,\"reason\":\"查询失败\",\"data\":null}");
        layout(rv);
        waitToast("查询失败");
        Wait.until(() -> "加载失败，请点我重试".equals(((TextView) row(rv, 10)).getText().toString()));
        // A thrown error gives the generic 请求异常 toast instead, with the same footer.
        server.on("/appSeller/orderList.do", req -> {
            throw new IllegalStateException("down");
        });
        click(row(rv, 10));
        layout(rv);
        waitToast("请求异常");
        Wait.until(() -> "加载失败，请点我重试".equals(((TextView) row(rv, 10)).getText().toString()));
        // Once normal answers are restored, one retry loads the two missing orders: 10 + 2 = 12.
        server.reset();
        click(row(rv, 10));
        layout(rv);
        Wait.until(() -> adapter.getData().size() == 12);
    }

    @Test
    public void aFirstPageThatFailsOrHasNoDataStopsTheSpinner() {
        // A flag-0 first page must stop the spinner. A flag-1 page with null data must stop it too
        // and show the empty tip.
        server.on("/appSeller/orderList.do", req -> "{\"flag\":0,\"reason\":\"查询失败\",\"data\":null}");
        DcddActivity failed = Robolectric.buildActivity(DcddActivity.class).setup().get();
        waitToast("查询失败");
        assertFalse(((SwipeRefreshLayout) failed.findViewById(R.id.dcdd_swiperefresh)).isRefreshing());
        server.on("/appSeller/orderList.do", req -> "{\"flag\":1,\"reason\":\"查询成功\",\"data\":null}");
        DcddActivity empty = Robolectric.buildActivity(DcddActivity.class).setup().get();
        Wait.until(() -> column(empty.findViewById(R.id.dcdd_rv), R.id.empty_tip).equals(Arrays.asList("暂无数据")));
        assertFalse(((SwipeRefreshLayout) empty.findViewById(R.id.dcdd_swiperefresh)).isRefreshing());
    }

    @Test
    public void detailShowsTheOrderAndItsState() {
        // Order 3 is read field by field; the count and price of each food row are joined with a
        // tab.
        DcddDetailActivity a = detail(3);
        assertEquals("订单详情", text(a, R.id.tv_toolbar_title));
        assertEquals("5号桌", text(a, R.id.dd_detail_tablenum));
        assertEquals("总价：￥22.5", text(a, R.id.dd_detail_total_money));
        assertEquals("YD2026120212050003", text(a, R.id.dd_detail_order_num));
        assertEquals(DateUtils.toYMD_HMS(1796213100000L), text(a, R.id.dd_detail_create_time));
        View item = row(a.findViewById(R.id.dd_detail_food_recyclerview), 0);
        assertEquals("水煮牛肉", text(item, R.id.item_dd_detail_food_name));
        assertEquals("x\t1", text(item, R.id.item_dd_detail_food_num));
        assertEquals("￥\t45.0", text(item, R.id.item_dd_detail_food_money));
        // Orders 3, 5 and 4 cover three payment states, and id 99 has no order, so only a toast
        // appears.
        assertEquals("预订付款", text(a, R.id.dd_detail_state));
        assertEquals("未付款", text(detail(5), R.id.dd_detail_state));
        assertEquals("全额付款", text(detail(4), R.id.dd_detail_state));

        detail(99);
        waitToast("订单不存在");
    }
}
