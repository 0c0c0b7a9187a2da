/*
 * Drives the merchant's account screens against the stub server. Each test builds an activity,
 * waits on the main looper for the server's replies, checks the texts and rows it shows, then
 * follows the intent it starts into the next screen. CardAcct.copies grows a server list so it
 * needs more than one page, and CardAcct.failNextPage walks the load-more row through a refused
 * page and a failed page before one succeeds. Actions are checked on both sides: on screen and in
 * the item the server holds afterwards.
 */
package com.renvonor.newseller.cardacct;

import static com.renvonor.newseller.cardacct.CardAcct.rows;
import static com.renvonor.newseller.cardacct.CardAcct.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.account.AccountOverviewActivity;
import com.renvonor.newseller.modules.account.BankCardActivity;
import com.renvonor.newseller.modules.account.MobilePayActivity;
import com.renvonor.newseller.modules.adv.AllowanceActivity;
import com.renvonor.newseller.modules.adv.IncomeActivity;
import com.renvonor.newseller.modules.adv.IncomeRecordActivity;
import com.renvonor.newseller.modules.adv.MarketActivity;
import com.renvonor.newseller.modules.adv.WithdrawActivity;
import com.renvonor.newseller.modules.adv.WithdrawSuccessActivity;
import com.renvonor.newseller.modules.bill.BillSerialActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 7: marketing account, withdrawals, subsidies, settlement and bank card. */
public class AccountTest extends Ui {

    @Before
    public void setUp() throws Exception {
        // Every test here runs logged in as seeded account 1, the merchant, so requests carry its
        // store details.
        loginAs(server, 1);
    }

    /**
     * The latest dialog must still be showing; a dialog already dismissed fails the assert rather
     * than returning stale text.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void marketShowsAmountsAndWithdrawLowersTheBalance() {
        // Eight more withdrawals put the list past one page, so the withdraw screen's first load
        // stops at 10 rows and has more to fetch.
        CardAcct.copies(server, "acct_withdrawals", 0, 8);
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        View m = market.getWindow().getDecorView();
        // The wait is on the first amount only; once it is filled, the other three come from the
        // same reply. The fourth, 448.50, is 128.50 + 300.00 + 20.00.
        Wait.until(() -> "￥128.50".equals(text(m, R.id.tv_market_money1)));
        assertEquals("￥300.00", text(m, R.id.tv_market_money2));
        assertEquals("￥20.00", text(m, R.id.tv_market_money3));
        assertEquals("￥448.50", text(m, R.id.tv_market_money4));
        click(market.findViewById(R.id.tv_market_withdraw));
        Intent toWithdraw = waitStarted(market, WithdrawActivity.class);

        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, toWithdraw).setup().get();
        View w = withdraw.getWindow().getDecorView();
        RecyclerView rv = withdraw.findViewById(R.id.income_recyclerView);
        // A first page holds 10 rows, while the server has more than that.
        Wait.until(() -> rows(rv) == 10);
        assertEquals("￥128.50", text(w, R.id.withdraw_header_money_tv));
        TextView amount = w.findViewById(R.id.withdraw_header_money_et);
        // Both 0.5 and a lone dot get the same refusal below: one is under 1, the other is not a
        // number. Neither reaches the server, and each dialog is dismissed before the next try.
        amount.setText("0.5");
        click(w.findViewById(R.id.withdraw_header_btn));
        assertEquals("提现金额不能少于1元", dialogText(R.id.dialog_withdraw_content));
        ShadowDialog.getLatestDialog().dismiss();
        amount.setText(".");
        click(w.findViewById(R.id.withdraw_header_btn));
        assertEquals("提现金额不能少于1元", dialogText(R.id.dialog_withdraw_content));
        ShadowDialog.getLatestDialog().dismiss();

        amount.setText("20");
        click(w.findViewById(R.id.withdraw_header_btn));
        Intent toSuccess = waitStarted(withdraw, WithdrawSuccessActivity.class);
        // A withdrawal of 20 from 128.50 leaves 108.50 in the server's marketing account. After it
        // succeeds, the screen clears the amount field and reloads the balance and the list.
        assertEquals("108.50", item(server, "acct_market", 1).get("balanceAmount").getAsString());
        assertEquals("", amount.getText().toString());
        Wait.until(() -> "￥108.50".equals(text(w, R.id.withdraw_header_money_tv)));
        // The new withdrawal heads the reloaded list, with its amount formatted to two decimals
        // and its status not yet reviewed.
        assertEquals("20.00", texts(rv, R.id.item_withdraw2).get(0));
        assertEquals("未审核", texts(rv, R.id.item_withdraw3).get(0));
        WithdrawSuccessActivity success = Robolectric.buildActivity(WithdrawSuccessActivity.class, toSuccess).setup().get();
        assertEquals("提现申请已提交，预计1-3个工作日到账",
                text(success.getWindow().getDecorView(), R.id.withdraw_success_msg));

        layout(rv);
        // The list is laid out first so the adapter has rows to scroll over. Scrolling to the end
        // shows the load-more row, which asks for the page after the first 10.
        scrollToEnd(rv);
        // Thirteen rows are the eight copies, the new withdrawal and the seeded ones, all now
        // loaded.
        Wait.until(() -> rows(rv) == 13);
        assertEquals("[未审核, 未出账, 未出账, 未出账, 未出账, 未出账, 未出账, 未出账, 未出账, 未审核, 审核失败, 已出账, 未出账]",
                texts(rv, R.id.item_withdraw3).toString());
        // texts skips the header row, so its entry 10 is the refused withdrawal; with the header
        // ahead of the data, that is adapter position 11. Tapping it shows the reason the server
        // gave.
        click(row(rv, 11));
        assertEquals("银行卡信息有误，请核对后重新提交", dialogText(R.id.dialog_withdraw_content));
    }

    @Test
    public void subsidiesPageAndARowOpensThatStoresBills() throws Exception {
        // Nine copies of the first subsidy make 12 in all, which is 10 on the first page and 2 on
        // the next.
        CardAcct.copies(server, "acct_subsidies", 0, 9);
        AllowanceActivity allowance = Robolectric.buildActivity(AllowanceActivity.class).setup().get();
        RecyclerView rv = allowance.findViewById(R.id.income_recyclerView);
        Wait.until(() -> rows(rv) == 10);
        assertEquals("￥135.00", text(allowance.getWindow().getDecorView(), R.id.allowance_header_money_tv));
        assertEquals("2026-11-01", texts(rv, R.id.item_allowance1).get(0));
        assertEquals("11.00", texts(rv, R.id.item_allowance3).get(0));
        // After the server reset, the copies are added again, so the page the retry asks for still
        // has its two rows.
        CardAcct.failNextPage(server, "/appShops/getSubsidyMoneyLogList", "{\"code\":0,\"message\":\"查询失败\"}", rv,
                () -> CardAcct.copies(server, "acct_subsidies", 0, 9));
        Wait.until(() -> rows(rv) == 12);
        rv.scrollToPosition(0);
        layout(rv);
        // This list has no header here, so adapter position 0 is the first subsidy. Its bills
        // screen gets type 3, the day's 23:00 time and that row's store id.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent bills = waitStarted(allowance, BillSerialActivity.class);
        assertEquals("3", bills.getStringExtra("type"));
        assertEquals("2026-11-01 23:00:00", bills.getStringExtra("time"));
        assertEquals("2001", bills.getStringExtra("storeId"));
    }

    @Test
    public void settlementOverviewDetailAndItsBills() throws Exception {
        // The copies are of the item at index 2, so the copied rows all carry its amount, 1003.00,
        // which the first row then shows.
        CardAcct.copies(server, "acct_settlements", 2, 9);
        AccountOverviewActivity overview = Robolectric.buildActivity(AccountOverviewActivity.class).setup().get();
        View o = overview.getWindow().getDecorView();
        RecyclerView rv = overview.findViewById(R.id.account_overview_recyclerView);
        Wait.until(() -> rows(rv) == 10);
        assertEquals("每日23:00结算，结算金额次日到账", text(o, R.id.account_tishi));
        // The total and the count are checked only by their unit suffixes, since the copies change
        // their values.
        Wait.until(() -> text(o, R.id.account_momey).endsWith("元"));
        assertTrue(text(o, R.id.account_time).endsWith("笔"));
        assertEquals("￥1003.00", texts(rv, R.id.statement_money_tv).get(0));
        CardAcct.failNextPage(server, "/appShops/settlement/index", "{\"status\":\"fail\"}", rv,
                () -> CardAcct.copies(server, "acct_settlements", 2, 9));
        Wait.until(() -> rows(rv) == 12);
        // Position 1 is the first settlement row. The screen's header takes position 0, which is
        // why the detail reached below shows the same 1003.00 as texts(...).get(0).
        rv.scrollToPosition(1);
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent toDetail = waitStarted(overview, MobilePayActivity.class);
        assertEquals("2026-11-03", toDetail.getStringExtra("time"));

        MobilePayActivity detail = Robolectric.buildActivity(MobilePayActivity.class, toDetail).setup().get();
        View d = detail.getWindow().getDecorView();
        Wait.until(() -> "￥1003.00".equals(text(d, R.id.tv_mobile_pay_money)));
        assertEquals("￥99.60", text(d, R.id.tv_mobile_pay_qq_enter_money));
        RecyclerView list = detail.findViewById(R.id.recyclerview_mobile_pay);
        // The detail's key list has exactly three entries; the footer that opens its bills comes
        // after them.
        assertEquals("[结算日期, 结算门店, 结算账户]", texts(list, R.id.tv_item_account_key).toString());
        layout(list);
        // The footer is reached by laying the list out, scrolling to its last adapter position and
        // laying it out again, so the footer view is bound before it is tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        click(detail.findViewById(R.id.rl_mobile_pay_footer));
        Intent bills = waitStarted(detail, BillSerialActivity.class);
        // Settlement bills use type 2 and a window from 23:00 the day before to 23:00 on the
        // settlement day.
        assertEquals("2", bills.getStringExtra("type"));
        assertEquals("2026-11-02 23:00:00", bills.getStringExtra("starttime"));
        assertEquals("2026-11-03 23:00:00", bills.getStringExtra("endtime"));
        assertEquals("2001", bills.getStringExtra("storeId"));
    }

    @Test
    public void settlementDayWithoutEntriesShowsItsAmounts() {
        // Without its entry list, seeded settlement 1 must still show its amounts, with no rows.
        item(server, "acct_settlements", 1).remove("dataList");
        Intent day = new Intent().putExtra("id", "1").putExtra("time", "2026-11-01");
        MobilePayActivity detail = Robolectric.buildActivity(MobilePayActivity.class, day).setup().get();
        View d = detail.getWindow().getDecorView();
        Wait.until(() -> "￥1001.00".equals(text(d, R.id.tv_mobile_pay_money)));
        assertEquals(0, rows(detail.findViewById(R.id.recyclerview_mobile_pay)));
        // A success reply that carries no data is taken as a failure. A fresh screen for the same
        // day then ends in a failure toast instead of showing amounts.
        server.on("/appShops/settlement/details", req -> "{\"status\":\"success\"}");
        Robolectric.buildActivity(MobilePayActivity.class, day).setup();
        waitToast("获取失败");
    }

    @Test
    public void bankCardShowsBankHolderAndMaskedNumber() {
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        View b = bank.getWindow().getDecorView();
        // The masked number keeps the first four and the last four digits with nine asterisks
        // between: 17 characters in all.
        Wait.until(() -> "6222*********7890".equals(text(b, R.id.bankCard_num_tv)));
        assertEquals("中国工商银行", text(b, R.id.bankCard_name_tv));
        assertEquals("张三", text(b, R.id.bankCard_userName_tv));

        // Five digits are too few to keep four at each end. The screen then leaves the number
        // blank, while the bank name still loads, which is what the wait below relies on.
        item(server, "acct_bankcards", 1).addProperty("cardNo", "12345");
        BankCardActivity shortNo = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        View s = shortNo.getWindow().getDecorView();
        Wait.until(() -> "中国工商银行".equals(text(s, R.id.bankCard_name_tv)));
        assertEquals("", text(s, R.id.bankCard_num_tv));
    }

    @Test
    public void incomeScreenOpensItsRecords() {
        // No reply is waited for here: the toolbar title and the records link work before any
        // server answer.
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        assertEquals("我的收入", text(income.getWindow().getDecorView(), R.id.tv_toolbar_title));
        click(income.findViewById(R.id.income_header_record_tv));
        Intent toRecords = waitStarted(income, IncomeRecordActivity.class);
        IncomeRecordActivity records = Robolectric.buildActivity(IncomeRecordActivity.class, toRecords).setup().get();
        assertEquals("收入记录", text(records.getWindow().getDecorView(), R.id.tv_toolbar_title));
    }
}
