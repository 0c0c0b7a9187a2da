/*
 * Tests the bill list screen, its filter screen and the bill detail, with account 1 logged in
 * before each test. The sections helper flattens the adapter into strings, "# " plus the date for
 * a header and the amount for a bill, so a whole list can be compared in one assertion. The tests
 * check newest-first order with one header per date, pages added at the end of the list including
 * a failed page retried by a tap, the filter result round trip, the reload broadcast, and a start
 * time that keeps only later bills. Counts and totals come from account 1's four seeded payments
 * plus any a test adds.
 */
package com.renvonor.newseller.homebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.modules.bill.BillConditionActivity;
import com.renvonor.newseller.modules.bill.BillDetailActivity;
import com.renvonor.newseller.modules.bill.BillSerialActivity;
import com.renvonor.newseller.modules.bill.model.SectionBillItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** Issue 5 job 4: the bill list with its date sections and paging, the filter, the detail. */
public class BillTest extends Ui {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen loads account 1's bills.
        loginAs(server, 1);
    }

    private static BillSerialActivity open(Intent intent) {
        return Robolectric.buildActivity(BillSerialActivity.class, intent).setup().get();
    }

    /** The list as the adapter holds it: "# date" for a header, the amount for a bill. */
    private static List<String> sections(BillSerialActivity bill) {
        // Headers and bills share one adapter; isHeader decides which field is read, so the output
        // keeps the row order.
        List<String> out = new ArrayList<>();
        RecyclerView list = bill.findViewById(R.id.recyclerView);
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            SectionBillItem item = (SectionBillItem) o;
            out.add(item.isHeader ? "# " + item.header : item.t.getTransMoney());
        }
        return out;
    }

    @Test
    public void billsShowNewestFirstUnderDateHeadersAndOpenTheirDetail() {
        BillSerialActivity bill = open(new Intent().putExtra("type", "1"));
        // The total shows the first page has arrived: 66.00 + 18.00 + 120.50 + 35.00 = 239.50 over
        // 4 bills.
        Wait.until(() -> text(bill, R.id.tv_bill_money).equals("239.50"));
        assertEquals("4", text(bill, R.id.tv_bill_time));
        // Newest date first, one header per date, and the two bills of the same day sit under a
        // single header.
        assertEquals(List.of("# 2026-12-03", "66.00", "# 2026-12-02", "18.00", "# 2026-12-01", "120.50", "35.00"),
                sections(bill));
        RecyclerView list = bill.findViewById(R.id.recyclerView);
        assertEquals("2026-12-03 订单", column(list, R.id.bill_head_tv).get(0));
        assertEquals("￥66.00", column(list, R.id.item_bill_money).get(0));
        assertEquals("19:30:00", column(list, R.id.item_bill_time_tv).get(0));

        Hb.frame();
        // Child 0 is the top header, so child 1 is the 66.00 bill whose detail is checked.
        click(list.getChildAt(1));
        Intent detail = waitStarted(bill, BillDetailActivity.class);
        BillDetailActivity shown = Robolectric.buildActivity(BillDetailActivity.class, detail).setup().get();
        assertEquals("QQ钱包", text(shown, R.id.bill_detail_type));
        assertEquals("￥66.00", text(shown, R.id.bill_detail_money2));
        assertEquals("2026-12-03 19:30:00", text(shown, R.id.bill_detail_time));
        assertEquals("收银员小李", text(shown, R.id.bill_detail_person));
        assertEquals("好运来二号店", text(shown, R.id.bill_detail_store));
    }

    @Test
    public void laterPagesAreAddedWhenTheListEnds() throws Exception {
        // Twelve extra payments on one older day make 16 bills; the first page shows 10 of them (1
        // + 1 + 2 + 6) plus 4 headers, giving 14 items.
        for (int i = 0; i < 12; i++) {
            Hb.payment(server, (i + 1) + ".00", 0, "2026-11-20 10:" + (10 + i) + ":00");
        }
        BillSerialActivity bill = open(new Intent().putExtra("type", "1"));
        Wait.until(() -> text(bill, R.id.tv_bill_time).equals("16"));
        assertEquals(10 + 4, sections(bill).size());
        // page 2 fails once: the list stays, and a tap on the last row asks for page 2 again
        server.on("/appShops/getAppShopsTransOrderInfo", req -> {
            throw new IllegalStateException("down");
        });
        RecyclerView list = bill.findViewById(R.id.recyclerView);
        scrollToEnd(list);
        Wait.until(() -> "加载失败，请点我重试".equals(((TextView) row(list, 14)).getText().toString()));
        assertEquals(10 + 4, sections(bill).size());
        // The payments are copied out before reset and put back afterwards, so the retried request
        // sees the same sixteen bills.
        JsonArray payments = server.list("home_payments");
        server.reset();
        server.state.add("home_payments", payments);
        // Tapping the failed footer asks for page 2 again: 16 bills and still 4 headers.
        click(row(list, 14));
        Wait.until(() -> sections(bill).size() == 16 + 4);
        // the day that spans both pages keeps its one header
        assertEquals("# 2026-11-20", sections(bill).get(7));
        assertEquals("1.00", sections(bill).get(19));
    }

    @Test
    public void theFilterNarrowsTheListAndEachReloadStartsWithAHeader() {
        // Type 3 with a store and a time opens on just the two bills of that day.
        Intent subsidyDay = new Intent().putExtra("type", "3").putExtra("storeId", "2001")
                .putExtra("time", "2026-12-01 09:15:00");
        BillSerialActivity bill = open(subsidyDay);
        Wait.until(() -> text(bill, R.id.tv_bill_time).equals("2"));
        assertEquals(List.of("# 2026-12-01", "120.50", "35.00"), sections(bill));

        click(bill.findViewById(R.id.ll_bill_condition));
        // Robolectric records the start-for-result without launching it, so the filter is built
        // from the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(bill).getNextStartedActivityForResult();
        assertEquals(BillConditionActivity.class.getName(), asked.intent.getComponent().getClassName());
        BillConditionActivity filter = Robolectric.buildActivity(BillConditionActivity.class, asked.intent).setup().get();
        RecyclerView stores = filter.findViewById(R.id.bill_condition_rv1);
        RecyclerView cashiers = filter.findViewById(R.id.bill_condition_rv2);
        // Both pickers load from the server and must hold one store and one cashier before rows
        // can be touched.
        Wait.until(() -> stores.getAdapter().getItemCount() == 1 && cashiers.getAdapter().getItemCount() == 1);
        click(filter.findViewById(R.id.rl_bill_condition_store_name));
        assertEquals(View.VISIBLE, stores.getVisibility());
        // Choosing a row fills the store label and hides the store list again.
        Hb.touchRow(stores, 0, false);
        assertEquals("好运来一号店", text(filter, R.id.tv_bill_condition_store));
        assertEquals(View.GONE, stores.getVisibility());
        click(filter.findViewById(R.id.rl_bill_condition_cashier));
        Hb.touchRow(cashiers, 0, false);
        assertEquals("收银员小王", text(filter, R.id.tv_bill_condition_cashier));
        // Type option 3 comes back as payType "1", together with store 2001 and cashier 3001 in
        // the result extras.
        click(filter.findViewById(R.id.tv_bill_condition_type3));
        click(filter.findViewById(R.id.tv_bill_condition_sure));
        assertTrue(filter.isFinishing());
        Intent chosen = shadowOf(filter).getResultIntent();
        assertEquals("1", chosen.getStringExtra("payType"));
        assertEquals("2001", chosen.getStringExtra("storeId"));
        assertEquals("3001", chosen.getStringExtra("cashierId"));

        // Delivering the result reloads the list with one bill, still under its date header.
        shadowOf(bill).receiveResult(asked.intent, Activity.RESULT_OK, chosen);
        Wait.until(() -> text(bill, R.id.tv_bill_time).equals("1"));
        assertEquals(List.of("# 2026-12-01", "120.50"), sections(bill));

        // Deletes every payment dated after the cutoff from server state before the reload
        // broadcast; the list then shows both bills of the filtered day again, under a fresh
        // header.
        for (Iterator<JsonElement> it = server.list("home_payments").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("transDate").getAsString().compareTo("2026-12-02") > 0) {
                it.remove();
            }
        }
        BaseApplication.getContext().sendBroadcast(new Intent("com.fq.recerver.msg"));
        Wait.until(() -> text(bill, R.id.tv_bill_time).equals("2"));
        assertEquals(List.of("# 2026-12-01", "120.50", "35.00"), sections(bill));
    }

    @Test
    public void aStartTimeKeepsTheLaterBills() {
        // A payment stamped with the current time is the only one later than a start time picked
        // today, so the count drops from 5 to 1.
        Hb.payment(server, "9.90", 3, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        BillSerialActivity bill = open(new Intent().putExtra("type", "1"));
        Wait.until(() -> text(bill, R.id.tv_bill_time).equals("5"));
        click(bill.findViewById(R.id.ll_bill_condition));
        ShadowActivity.IntentForResult asked = shadowOf(bill).getNextStartedActivityForResult();
        BillConditionActivity filter = Robolectric.buildActivity(BillConditionActivity.class, asked.intent).setup().get();
        click(filter.findViewById(R.id.rl_bill_condition_starttime));
        // Confirming the date dialog without changing it keeps the current date, so the label
        // starts with this year.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        assertTrue(text(filter, R.id.tv_bill_condition_starttime).startsWith(new SimpleDateFormat("yyyy").format(new Date())));
        click(filter.findViewById(R.id.tv_bill_condition_sure));
        shadowOf(bill).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Wait.until(() -> text(bill, R.id.tv_bill_time).equals("1"));
        // Both the total and the first bill row show the new payment's amount.
        assertEquals("9.90", text(bill, R.id.tv_bill_money));
        assertEquals("￥9.90", column(bill.findViewById(R.id.recyclerView), R.id.item_bill_money).get(0));
    }
}
