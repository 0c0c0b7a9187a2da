/*
 * Drives the food manager's second page (dish types) in Robolectric and checks both the list on
 * screen and the "wxdc_types" records held by the test server. Every test calls open() first,
 * which builds the activity, switches to that page and waits for rows; dialog() and name() depend
 * on the fm and list fields it sets. The tests cover adding, renaming, enabling and reordering
 * types, a reload that returns no types, and paging ten rows at a time with retries after failed
 * pages.
 */
package com.renvonor.newseller.wxdc;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.wxdc.FoodManagerActivity;
import com.renvonor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Issue 8 job 3: dish types (page 2 of the food manager). */
public class DishTypeTest extends Ui {

    /**
     * Set by open() and reused by the helpers and tests; they are null until open() has run.
     */
    private FoodManagerActivity fm;
    private RecyclerView list;

    private void open() {
        fm = Robolectric.buildActivity(FoodManagerActivity.class).setup().get();
        click(fm.findViewById(R.id.food_manager_rbtn2));
        list = fm.findViewById(R.id.fragment_cx_recyclerview);
        // Without this wait, row(list, n) could run before the first page is bound and find no
        // row.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
    }

    /**
     * Add and rename share these dialog ids, so one helper serves both: the dialog is reached
     * through the root view of its name field, filled, then confirmed.
     */
    private void dialog(View opener, String name) {
        click(opener);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cx_et_name).getRootView();
        ((EditText) dialog.findViewById(R.id.dialog_cx_et_name)).setText(name);
        click(dialog.findViewById(R.id.dialog_cx_tv_sure));
    }

    /**
     * Reads the saved name from the server's state rather than the screen, so a rename is checked
     * where it was stored.
     */
    private String name(long id) {
        return item(server, "wxdc_types", id).get("typeName").getAsString();
    }

    @Test
    public void addRenameSwitchAndSort() {
        open();
        // The four seeded types, in their seeded order.
        assertEquals(Arrays.asList("热菜", "凉菜", "主食", "饮品"), column(list, R.id.item_cx_name));
        dialog(fm.findViewById(R.id.fragment_cx_fl_add), "汤羹");
        waitToast("添加成功");
        Wait.until(() -> column(list, R.id.item_cx_name).contains("汤羹"));

        // Row 0 is the type with id 1, so name(1) shows whether the rename reached the server.
        dialog(row(list, 0).findViewById(R.id.item_cx_tv_edit), "川味热菜");
        waitToast("修改成功");
        assertEquals("川味热菜", name(1));

        // Row 3 is the type with id 4; tapping its toggle area must set its enable field to 1.
        click(row(list, 3).findViewById(R.id.item_cx_fl));
        Wait.until(() -> item(server, "wxdc_types", 4).get("enable").getAsInt() == 1);

        click(fm.findViewById(R.id.fragment_cx_fl_sort));
        // The sort list is laid out here so that view holders exist for positions 0 and 1;
        // dragging 0 onto 1 swaps the first two types.
        RecyclerView sort = layout(fm.findViewById(R.id.fragment_cx_sort_recyclerview));
        ((BaseItemDraggableAdapter) sort.getAdapter()).onItemDragMoving(
                sort.findViewHolderForAdapterPosition(0), sort.findViewHolderForAdapterPosition(1));
        click(fm.findViewById(R.id.fragment_cx_sort_tv_complete));
        // After "complete", the normal layout returns, and 凉菜 (id 2) must now have level 1 and
        // head the list.
        Wait.until(() -> fm.findViewById(R.id.fragment_cx_ll).getVisibility() == View.VISIBLE);
        assertEquals(1, item(server, "wxdc_types", 2).get("level").getAsInt());
        Wait.until(() -> column(list, R.id.item_cx_name).get(0).equals("凉菜"));
    }

    @Test
    public void aReloadWithNoTypesLeavesNoRowToTap() {
        open();
        // Installed after the first load, so only the reload that follows the tap gets the empty
        // list.
        server.on("/appSeller/productTypeList.do", req -> "{\"flag\":1,\"reason\":\"查询成功\",\"data\":{\"list\":[],\"ishasmore\":false}}");
        click(row(list, 0).findViewById(R.id.item_cx_fl));
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void pagesTenAtATimeAndAFailedPageIsAskedAgain() throws Exception {
        // Adds nine types with ids 10 to 18, named 菜系0 to 菜系8; with the four seeded ones that
        // makes 13. It is run again after server.reset() so that the last page has the same rows
        // to return.
        Runnable more = () -> {
            for (int i = 0; i < 9; i++) {
                server.list("wxdc_types").add(StubServer.json("id", 10 + i, "typeName", "菜系" + i, "level", 10 + i, "enable", 1));
            }
        };
        more.run();
        open();
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // 13 types exist, but the first page holds only 10.
        assertEquals(10, adapter.getData().size());
        server.on("/appSeller/productTypeList.do", req -> "{\"flag\":0,\"reason\":\"查询失败\",\"data\":null}");
        // Laying out reaches the end of the list, which asks for the next page; the failed answer
        // turns row 10 into the retry footer.
        layout(list);
        Wait.until(() -> "加载失败，请点我重试".equals(((TextView) row(list, 10)).getText().toString()));
        // A thrown error is the second failure case and must leave the same footer.
        server.on("/appSeller/productTypeList.do", req -> {
            throw new IllegalStateException("down");
        });
        click(row(list, 10));
        Wait.until(() -> "加载失败，请点我重试".equals(((TextView) row(list, 10)).getText().toString()));
        server.reset();
        more.run();
        // The retry now loads the last three types: 10 + 3 = 13, and index 12 is the last one
        // added, 菜系8.
        click(row(list, 10));
        layout(list);
        Wait.until(() -> adapter.getData().size() == 13);
        assertEquals("菜系8", column(list, R.id.item_cx_name).get(12));
    }
}
