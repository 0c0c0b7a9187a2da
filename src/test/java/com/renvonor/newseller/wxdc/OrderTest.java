package com.renvonor.newseller.wxdc;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.wxdc.DcddActivity;
import com.renvonor.newseller.modules.wxdc.DcddDetailActivity;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.wheel.widget.WheelView;
import com.renvonor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Issue 8 job 6: the orders, by month or day and page by page, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
    }

    static DcddDetailActivity detail(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DcddDetailActivity.class).putExtra("dcddId", "" + id);
        DcddDetailActivity a = Robolectric.buildActivity(DcddDetailActivity.class, intent).setup().get();
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    private static void pick(DcddActivity list, int month, int day) {
        Wx.click(list.findViewById(R.id.dcdd_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.year_wheel)).setCurrentItem(2026 - 2016);
        ((WheelView) dialog.findViewById(R.id.month_wheel)).setCurrentItem(month - 1);
        ((WheelView) dialog.findViewById(R.id.day_wheel)).setCurrentItem(day);
        Wx.click(dialog.findViewById(R.id.bt_sure));
    }

    @Test
    public void ordersPageAndFilterByMonthAndDay() {
        DcddActivity list = Robolectric.buildActivity(DcddActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.dcdd_rv);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        assertEquals(DateUtils.getMonth() + "月", Wx.text(list, R.id.dcdd_time));
        Wait.until(() -> adapter.getData().size() == 10);
        Wx.layout(rv);
        Wait.until(() -> adapter.getData().size() == 12);
        View first = Wx.row(rv, 0);
        assertEquals("订单号：YD2026121512000012", Wx.text(first, R.id.item_dcdd_num));
        assertEquals("3号桌", Wx.text(first, R.id.item_dcdd_tablenum));
        assertEquals("￥64.0", Wx.text(first, R.id.item_dcdd_money));
        assertEquals(DateUtils.toMD(1797336000000L), Wx.text(first, R.id.item_dcdd_time1));

        pick(list, 11, 0);
        assertEquals("11月", Wx.text(list, R.id.dcdd_time));
        Wait.until(() -> Wx.column(rv, R.id.item_dcdd_num).equals(Arrays.asList("订单号：YD2026112812100001")));
        pick(list, 12, 3);
        assertEquals("03日", Wx.text(list, R.id.dcdd_time));
        Wait.until(() -> Wx.column(rv, R.id.item_dcdd_num).equals(Arrays.asList("订单号：YD2026120312200004")));
        pick(list, 12, 4);
        Wait.until(() -> Wx.column(rv, R.id.empty_tip).equals(Arrays.asList("暂无数据")));

        pick(list, 12, 3);
        Wait.until(() -> adapter.getData().size() == 1);
        Wx.click(Wx.row(rv, 0));
        assertEquals("4", Wx.started(list, DcddDetailActivity.class).getStringExtra("dcddId"));
    }

    @Test
    public void detailShowsTheOrderAndItsState() {
        DcddDetailActivity a = detail(3);
        assertEquals("订单详情", Wx.text(a, R.id.tv_toolbar_title));
        assertEquals("5号桌", Wx.text(a, R.id.dd_detail_tablenum));
        assertEquals("总价：￥22.5", Wx.text(a, R.id.dd_detail_total_money));
        assertEquals("YD2026120212050003", Wx.text(a, R.id.dd_detail_order_num));
        assertEquals(DateUtils.toYMD_HMS(1796213100000L), Wx.text(a, R.id.dd_detail_create_time));
        View item = Wx.row(a.findViewById(R.id.dd_detail_food_recyclerview), 0);
        assertEquals("水煮牛肉", Wx.text(item, R.id.item_dd_detail_food_name));
        assertEquals("x\t1", Wx.text(item, R.id.item_dd_detail_food_num));
        assertEquals("￥\t45.0", Wx.text(item, R.id.item_dd_detail_food_money));
        assertEquals("预订付款", Wx.text(a, R.id.dd_detail_state));
        assertEquals("未付款", Wx.text(detail(5), R.id.dd_detail_state));
        assertEquals("全额付款", Wx.text(detail(4), R.id.dd_detail_state));

        detail(99);
        Wx.waitToast("订单不存在");
    }
}
