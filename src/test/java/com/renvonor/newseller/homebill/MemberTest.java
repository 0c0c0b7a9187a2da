/*
 * Checks the member screens against the stub server's home_members list, logged in as account 1 on
 * a tall h1000dp screen so that more rows are laid out at once. The first test reads the counts
 * and pie slices on the management screen and follows its list button. The second test sorts the
 * member list by money and by time, adds members to force a second page, and fails that page once
 * to check the retry row.
 */
package com.renvonor.newseller.homebill;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonArray;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.member.MemberManageActivity;
import com.renvonor.newseller.modules.member.MembersActivity;
import com.renvonor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Issue 5 job 6: member counts in the pie chart, the member list with sorting and paging. */
@Config(qualifiers = "h1000dp")
public class MemberTest extends Ui {

    @Before
    public void setUp() throws Exception {
        loginAs(server, 1);
    }

    @Test
    public void countsFillThePieAndTheListOpens() {
        // This member's beTime is the current time, which is what makes the today count 1 below.
        server.list("home_members").add(StubServer.json("nickName", "今天", "openId", "oNew000001", "conNum", 1,
                "conMoney", "9.90", "beTime", System.currentTimeMillis(), "portrait", ""));
        MemberManageActivity manage = Robolectric.buildActivity(MemberManageActivity.class).setup().get();
        Wait.until(() -> text(manage, R.id.member_total_num).equals("5"));
        assertEquals("1", text(manage, R.id.today_num_tv));
        PieChart pie = manage.findViewById(R.id.pie_ly);
        List<Float> slices = new ArrayList<>();
        for (PieEntry e : pie.getData().getDataSet().getEntries()) {
            slices.add(e.getValue());
        }
        // The slice values add up to 100 across the five counted members, so the 40 slice stands
        // for two of them and each 20 slice for one.
        assertEquals(List.of(40f, 20f, 20f, 20f), slices);
        assertEquals("5\n消费用户(人)", pie.getCenterText().toString());

        // The list button has no id, so it is found by its text.
        click(Hb.byText(manage, "会员列表"));
        waitStarted(manage, MembersActivity.class);
    }

    @Test
    public void membersSortByMoneyAndTimeAndPage() throws Exception {
        MembersActivity members = Robolectric.buildActivity(MembersActivity.class).setup().get();
        RecyclerView list = members.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() >= 4);
        assertEquals(List.of("王五", "oX****bc", "张三", "李四"), column(list, R.id.member_nickname_tv));
        assertEquals("消费2次", column(list, R.id.member_consume_tv).get(0));
        assertEquals("累计消费80.00元", column(list, R.id.member_consume_tv2).get(0));

        // A tap on the money header sorts by money; the second tap on the same header reverses the
        // order and moves a different member to the top.
        click(members.findViewById(R.id.money_tv));
        Wait.until(() -> column(list, R.id.member_nickname_tv).get(0).equals("oX****bc"));
        click(members.findViewById(R.id.money_tv));
        Wait.until(() -> column(list, R.id.member_nickname_tv).get(0).equals("李四"));
        click(members.findViewById(R.id.begin_time_tv));
        // Sorting by time gives the exact reverse of the opening order for these four members.
        Wait.until(() -> column(list, R.id.member_nickname_tv).equals(List.of("李四", "张三", "oX****bc", "王五")));

        // Ten more members raise the total from four to fourteen. Their beTime values fall by 1 ms
        // each, so no two share a time.
        for (int i = 0; i < 10; i++) {
            server.list("home_members").add(StubServer.json("nickName", "会员" + i, "openId", "oM" + i + "0000000",
                    "conNum", 1, "conMoney", "1.00", "beTime", 1764000000000L - i, "portrait", ""));
        }
        // A second tap on the time header reverses the order and reloads from page one, which now
        // fills the adapter with ten rows.
        click(members.findViewById(R.id.begin_time_tv));
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        Wait.until(() -> adapter.getData().size() == 10);
        // page 2 fails once: the row says so, and a tap on it asks for page 2 again
        // (no list layout before this, as a laid-out load-more row asks for page 2)
        server.on("/appSeller/sellerUserInfo.do", req -> {
            throw new IllegalStateException("down");
        });
        // The reversed time order puts the opening order's first member back on top.
        assertEquals("王五", column(list, R.id.member_nickname_tv).get(0));
        scrollToEnd(list);
        // Row 10 is the load-more row after the ten members, and this is its failure text.
        Wait.until(() -> "加载失败，请点我重试".equals(((TextView) row(list, 10)).getText().toString()));
        // The member list is kept before reset so it can be put back afterwards, letting the retry
        // see all fourteen members.
        JsonArray all = server.list("home_members");
        server.reset();
        server.state.add("home_members", all);
        click(row(list, 10));
        // Ten rows from page one plus the four the retried page two brings gives 14.
        Wait.until(() -> adapter.getData().size() == 14);
    }
}
