/*
 * Tests the message screen's two tabs against the stub server as account 2: receipts (type 1) and
 * notices (type 2). Each tab is a fragment told apart by its private mType field, and the list
 * helper finds a tab's RecyclerView through it. The sections helper flattens the adapter's section
 * items into "# date" headers and message titles so whole lists can be compared. The tests cover
 * the tab chosen by the type extra, deletion through the long-press context menu, recreation of
 * the activity, replies that cannot be parsed, and paging and opening a notice.
 */
package com.renvonor.newseller.homebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.message.MessageActivity;
import com.renvonor.newseller.modules.message.MsgDetailActivity;
import com.renvonor.newseller.modules.message.model.SectionMsgItem;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Issue 5 job 5: the receipt and notice tabs, paging, a notice's detail, deleting a row. */
public class MessageTest extends Ui {

    @Before
    public void setUp() throws Exception {
        loginAs(server, 2);
    }

    /** The list of the fragment of this type (1 receipts, 2 notices). */
    private static RecyclerView list(MessageActivity messages, int type) {
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by the value of their mType field, not by their place in the
            // manager's list.
            if ((int) ReflectionHelpers.getField(f, "mType") == type) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Reaching this point means no attached fragment has that type, so the test fails with the
        // type named.
        throw new AssertionError("no tab " + type);
    }

    /** "# date" for a header, the title for a message. */
    private static List<String> sections(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            SectionMsgItem item = (SectionMsgItem) o;
            // isHeader picks the form of each entry: a header adds its date after "# " and a
            // message adds its title, so a day with one payment shows as two entries.
            out.add(item.isHeader ? "# " + item.header : item.t.getTitle());
        }
        return out;
    }

    @Test
    public void receiptsTabListsTheStoresPaymentsAndALongPressDeletesARow() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        // Type 1 selects the first tab, shown by its underline view being visible and its label
        // drawn in the primary color.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.message_view1).getVisibility());
        assertEquals(messages.getResources().getColor(R.color.colorPrimary),
                ((android.widget.TextView) messages.findViewById(R.id.message_tab_tv1)).getCurrentTextColor());
        RecyclerView receipts = list(messages, 1);
        Wait.until(() -> sections(receipts).size() == 5);
        // The five entries are two date headers and three receipts, with the later day first.
        assertEquals(List.of("# 2026-12-02", "收款18.00元", "# 2026-12-01", "收款120.50元", "收款35.00元"), sections(receipts));
        assertEquals("08:05", column(receipts, R.id.msg_content_time_tv).get(0));

        // Row 1 is the first receipt, since row 0 is its date header; holding past the long-press
        // timeout opens the context menu.
        Hb.touchRow(receipts, 1, true);
        // the long press opened the window's context menu (a popup at the finger); pick 删除 in it
        Menu menu = ReflectionHelpers.getField(messages.getWindow(), "mContextMenu");
        assertEquals("删除", menu.findItem(R.id.msg_delete_id).getTitle().toString());
        // performIdentifierAction runs the delete entry as if it had been tapped in the popup.
        menu.performIdentifierAction(R.id.msg_delete_id, 0);
        // Deleting one receipt takes the list from five entries to four.
        Wait.until(() -> sections(receipts).size() == 4);
        assertFalse(sections(receipts).contains("收款18.00元"));
    }

    @Test
    public void deleteInOneTabLeavesTheOtherTabAfterAnUnusedMenu() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        RecyclerView receipts = list(messages, 1);
        RecyclerView notices = list(messages, 2);
        Wait.until(() -> sections(receipts).size() == 5 && sections(notices).size() > 1);
        int shown = sections(notices).size();
        Hb.touchRow(receipts, 1, true);
        ((Menu) ReflectionHelpers.getField(messages.getWindow(), "mContextMenu")).close();
        click(messages.findViewById(R.id.message_tab2));
        Hb.touchRow(notices, 1, true);
        Menu menu = ReflectionHelpers.getField(messages.getWindow(), "mContextMenu");
        menu.performIdentifierAction(R.id.msg_delete_id, 0);
        // Only the notices lose a row while the receipts keep all five entries, so the delete went
        // to the tab whose row was pressed.
        assertEquals(shown - 1, sections(notices).size());
        assertEquals(5, sections(receipts).size());
    }

    @Test
    public void tabsKeepTheirTypeWhenTheScreenIsRecreated() {
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("type", "1")).setup();
        // recreate rebuilds the activity and its fragments; a type-1 tab must still be found and
        // must load its five entries.
        screen.recreate();
        RecyclerView receipts = list(screen.get(), 1);
        Wait.until(() -> sections(receipts).size() == 5);
    }

    @Test
    public void anEmptyOrUnreadableReplyIsToldAsAFailure() {
        // An empty body for receipts and an HTML page for notices are both replies that cannot be
        // parsed.
        server.on("/appShops/gatheringMoneyList", req -> "");
        server.on("/app/allNotice", req -> "<html>oops</html>");
        Robolectric.buildActivity(MessageActivity.class).setup();
        // There is one toast per tab, two in all, and the latest carries the parse-error text.
        Wait.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("数据解析异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesPageAndOpenTheirDetail() {
        long now = System.currentTimeMillis();
        // Eleven notices are added one minute apart, the first newest, and the eleventh, oldest,
        // falls past the first page.
        for (int i = 1; i <= 11; i++) {
            server.list("home_notices").add(StubServer.json("id", 10 + i, "title", "通知" + i,
                    "content", "内容" + i, "createDate", now - i * 60000L));
        }
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.message_view2).getVisibility());
        // Type 2 opens on the second tab, page index 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) messages.findViewById(R.id.message_viewpager)).getCurrentItem());
        RecyclerView notices = list(messages, 2);
        Wait.until(() -> sections(notices).contains("通知10"));
        assertFalse(sections(notices).contains("通知11"));
        // Scrolling to the end loads the next page, which brings in the seeded notice awaited
        // below.
        scrollToEnd(notices);
        Wait.until(() -> sections(notices).contains("新版本上线"));
        // On the next page the eleventh added notice sits four entries ahead of that seeded
        // notice.
        assertEquals("通知11", sections(notices).get(sections(notices).indexOf("新版本上线") - 4));

        // Scrolling back to the top binds row 1 again as the first message under the first header,
        // the newest notice.
        notices.scrollToPosition(0);
        Hb.touchRow(notices, 1, false);
        // The started intent is then used to build the detail screen itself, as the start alone
        // does not run it here.
        Intent detail = waitStarted(messages, MsgDetailActivity.class);
        MsgDetailActivity shown = Robolectric.buildActivity(MsgDetailActivity.class, detail).setup().get();
        assertEquals("通知1", text(shown, R.id.msg_detail_title));
        assertEquals("内容1", text(shown, R.id.msg_detail_content));
        // The detail time is that notice's createDate, now minus one minute, in the format
        // DateUtils produces.
        assertEquals(DateUtils.toYMD_HMS(now - 60000L), text(shown, R.id.msg_detail_time));
    }
}
