/*
 * Drives the dish manager against the stub server's "wxdc_types" and "wxdc_dishes" lists: a left
 * column of dish types, a right column of the chosen type's dishes, the on/off switch, drag
 * sorting, and the add/edit screen with its type-chooser and description sub-screens. open()
 * builds FoodManagerActivity and caches both columns. waitDishes() polls until the right column's
 * names match exactly, in order. forResult() runs the sub-screen that the last
 * startActivityForResult asked for and hands its result back, so the parent's onActivityResult
 * runs as it would on a device.
 */
package com.renvonor.newseller.wxdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.wxdc.AddFoodActivity;
import com.renvonor.newseller.modules.wxdc.ChooseFoodTypeActivity;
import com.renvonor.newseller.modules.wxdc.FoodDiscriptionUI;
import com.renvonor.newseller.modules.wxdc.FoodManagerActivity;
import com.renvonor.newseller.modules.wxdc.adapter.GridAdapter;
import com.renvonor.newseller.modules.wxdc.bean.CpData;
import com.renvonor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/** Issue 8 jobs 4 and 5: dishes by type, switching and sorting them, adding and editing one. */
public class DishTest extends Ui {

    /**
     * Set by open(); tests that need the manager call open() before using these fields.
     */
    private FoodManagerActivity fm;
    private RecyclerView left;
    private RecyclerView right;

    private void open() {
        fm = Robolectric.buildActivity(FoodManagerActivity.class).setup().get();
        left = fm.findViewById(R.id.fragment_cp_recyclerview1);
        right = fm.findViewById(R.id.fragment_cp_recyclerview2);
    }

    private void waitDishes(String... names) {
        // The whole ordered list is compared, so calling waitDishes() with no names waits for an
        // empty column.
        Wait.until(() -> column(right, R.id.item_cp_name).equals(Arrays.asList(names)));
    }

    /** Starts the screen the last startActivityForResult asked for, and hands its result back. */
    private <T extends Activity> T forResult(Activity from, Class<T> type, ResultStep<T> step) {
        // Takes the newest pending request, so the caller must have started exactly the sub-screen
        // it names. The sub-screen is built from the very intent the parent sent.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        T screen = Robolectric.buildActivity(type, request.intent).setup().get();
        step.run(screen);
        // The step must finish the screen. receiveResult then passes the screen's result code and
        // data to the parent's onActivityResult.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /**
     * A one-method interface, so tests can pass a lambda that acts on the sub-screen.
     */
    interface ResultStep<T> {
        void run(T screen);
    }

    @Test
    public void dishesByTypeSwitchAndSort() {
        open();
        waitDishes("宫保鸡丁", "鱼香肉丝", "水煮牛肉");
        assertEquals(Arrays.asList("热菜", "凉菜", "主食", "饮品"), column(left, R.id.item_cp_left_name));
        // Tapping the second type swaps the right column to that type's dishes.
        click(row(left, 1));
        waitDishes("拍黄瓜", "夫妻肺片");
        assertEquals("￥12.0", column(right, R.id.item_cp_money).get(0));

        // The first cold dish's switch changes its server status to 0 (dish id 4), and its row
        // then shows the item_cp_up view.
        click(row(right, 0).findViewById(R.id.item_cp_fl));
        Wait.until(() -> item(server, "wxdc_dishes", 4).get("status").getAsInt() == 0);
        Wait.until(() -> row(right, 0).findViewById(R.id.item_cp_up).isShown());

        click(fm.findViewById(R.id.fragment_cp_fl_sort));
        // layout() binds the sort rows so their view holders exist. Dragging holder 0 onto holder
        // 1 swaps the two dishes, and complete sends the new order: dish 4 gets level 2, and the
        // reloaded column shows the swapped order.
        RecyclerView sort = layout(fm.findViewById(R.id.fragment_cp_sort_recyclerview2));
        ((BaseItemDraggableAdapter) sort.getAdapter()).onItemDragMoving(
                sort.findViewHolderForAdapterPosition(0), sort.findViewHolderForAdapterPosition(1));
        click(fm.findViewById(R.id.fragment_cp_sort_tv_complete));
        Wait.until(() -> item(server, "wxdc_dishes", 4).get("level").getAsInt() == 2);
        waitDishes("夫妻肺片", "拍黄瓜");
    }

    @Test
    public void aTypeWithNoDishesLeavesNothingToSort() {
        // A fifth type with no dishes takes left index 4, so selecting it empties the right column
        // and leaves the sort panel with no rows.
        server.list("wxdc_types").add(StubServer.json("id", 10, "typeName", "汤羹", "level", 10, "enable", 1));
        open();
        waitDishes("宫保鸡丁", "鱼香肉丝", "水煮牛肉");
        click(row(left, 4));
        waitDishes();
        settle();
        click(fm.findViewById(R.id.fragment_cp_fl_sort));
        assertEquals(0, layout(fm.findViewById(R.id.fragment_cp_sort_recyclerview2)).getAdapter().getItemCount());
    }

    @Test
    public void fewerTypesAfterAReloadFallBackToTheFirst() {
        open();
        waitDishes("宫保鸡丁", "鱼香肉丝", "水煮牛肉");
        click(row(left, 2));
        waitDishes("米饭");
        // Index 3 is removed before index 2, so the second removal still hits the entry it means.
        server.list("wxdc_types").remove(3); // 饮品 and 主食 are gone elsewhere
        server.list("wxdc_types").remove(2);
        // Toggling a dish reloads the types. The selected index 2 no longer exists, so the screen
        // falls back to the first type and its dishes.
        click(row(right, 0).findViewById(R.id.item_cp_fl));
        waitDishes("宫保鸡丁", "鱼香肉丝", "水煮牛肉");
        assertEquals(Arrays.asList("热菜", "凉菜"), column(left, R.id.item_cp_left_name));
    }

    @Test
    public void theTypeGridKeepsOneChoice() {
        List<CpData.ProductType> types = new Gson().fromJson(
                "[{\"id\":1,\"typeName\":\"热菜\"},{\"id\":2,\"typeName\":\"凉菜\"},{\"id\":3,\"typeName\":\"主食\"}]",
                new TypeToken<List<CpData.ProductType>>() { }.getType());
        // The "{}" extra lets the chooser start. Its grid then gets an adapter over the test's own
        // list, so the isCheck flags can be read directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseFoodTypeActivity.class).putExtra("data", "{}");
        RecyclerView grid = Robolectric.buildActivity(ChooseFoodTypeActivity.class, intent).setup().get().findViewById(R.id.choose_food_rv);
        grid.setAdapter(new GridAdapter(types));
        click(row(grid, 1));
        // Row 0 is bound again between the two taps. The checks below then show that only the last
        // tapped type stays marked.
        grid.getAdapter().notifyItemChanged(0); // row 0 is bound again, as after a scroll
        click(row(grid, 2));
        assertFalse(types.get(1).isCheck);
        assertTrue(types.get(2).isCheck);
    }

    @Test
    public void sortWithNoTypeChosenReloadsAllDishes() {
        // With no types on the server, open() shows the add-types toast. The types are put back
        // before sorting, and completing a sort with no type chosen must still reload the dishes.
        JsonArray types = server.state.remove("wxdc_types").getAsJsonArray();
        open();
        waitToast("请先添加菜系");
        settle();
        server.state.add("wxdc_types", types);
        click(fm.findViewById(R.id.fragment_cp_fl_sort));
        click(fm.findViewById(R.id.fragment_cp_sort_tv_complete));
        waitDishes("宫保鸡丁", "鱼香肉丝", "水煮牛肉");
    }

    @Test
    public void addDishWithTypeDescriptionAndPicture() throws Exception {
        open();
        waitDishes("宫保鸡丁", "鱼香肉丝", "水煮牛肉");
        click(fm.findViewById(R.id.fragment_cp_fl_add));
        ShadowActivity.IntentForResult toAdd = shadowOf(fm).getNextStartedActivityForResult();
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class, toAdd.intent).setup().get();
        assertEquals("添加菜品", text(add, R.id.tv_toolbar_title));
        // Saving an empty form is refused with the incomplete-info toast.
        click(add.findViewById(R.id.add_food_btn_save));
        waitToast("请填写完整信息");

        photo(add, add.findViewById(R.id.add_food_icon), false);

        // the type and description screens come back after the picture, which is kept
        click(add.findViewById(R.id.add_food_rl_type));
        // Row 0 of the chooser is the first type, which comes back as type 1 with its name shown
        // on the add screen.
        forResult(add, ChooseFoodTypeActivity.class, choose -> {
            assertEquals("选择菜品分类", text(choose, R.id.tv_toolbar_title));
            click(row(choose.findViewById(R.id.choose_food_rv), 0));
        });
        click(add.findViewById(R.id.add_food_rl_discription));
        // The description screen refuses an empty text, then accepts one and finishes with it.
        forResult(add, FoodDiscriptionUI.class, text -> {
            click(text.findViewById(R.id.food_discription_finish));
            waitToast("请输入描述");
            ((TextView) text.findViewById(R.id.food_discription_et)).setText("香辣下饭");
            click(text.findViewById(R.id.food_discription_finish));
        });
        assertEquals("热菜", text(add, R.id.add_food_tv_type));
        assertEquals("香辣下饭", text(add, R.id.add_food_tv_discription));
        ((TextView) add.findViewById(R.id.add_food_et_name)).setText("辣子鸡");
        ((TextView) add.findViewById(R.id.add_food_et_price)).setText("38");
        ((TextView) add.findViewById(R.id.add_food_et_num)).setText("20");
        click(add.findViewById(R.id.add_food_btn_save));
        waitToast("保存成功");
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new dish is stored with id 8, with the uploaded picture's server path, the
        // description and type 1.
        JsonObject dish = item(server, "wxdc_dishes", 8);
        assertEquals("/upload/wxdc/1.png", dish.get("productImages").getAsString());
        assertEquals("香辣下饭", dish.get("productInfo").getAsString());
        assertEquals(1, dish.get("productType").getAsInt());

        // The manager reloads its dishes once the add screen's RESULT_OK is delivered, and the new
        // dish then appears last.
        shadowOf(fm).receiveResult(toAdd.intent, Activity.RESULT_OK, null);
        waitDishes("宫保鸡丁", "鱼香肉丝", "水煮牛肉", "辣子鸡");
    }

    @Test
    public void addWithoutPictureAndEditADish() {
        open();
        waitDishes("宫保鸡丁", "鱼香肉丝", "水煮牛肉");
        click(fm.findViewById(R.id.fragment_cp_fl_add));
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class,
                shadowOf(fm).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) add.findViewById(R.id.add_food_et_name)).setText("凉拌木耳");
        ((TextView) add.findViewById(R.id.add_food_tv_type)).setText("凉菜");
        ((TextView) add.findViewById(R.id.add_food_et_price)).setText("15");
        ((TextView) add.findViewById(R.id.add_food_et_num)).setText("30");
        click(add.findViewById(R.id.add_food_btn_save));
        waitToast("保存成功");
        assertEquals("", item(server, "wxdc_dishes", 8).get("productImages").getAsString());
        assertEquals(2, item(server, "wxdc_dishes", 8).get("productType").getAsInt());

        // The edit button on the first row opens the same screen in edit mode, filled with that
        // dish's name, type and price.
        click(row(right, 0).findViewById(R.id.item_cp_tv_edit));
        AddFoodActivity edit = Robolectric.buildActivity(AddFoodActivity.class,
                shadowOf(fm).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("编辑菜品", text(edit, R.id.tv_toolbar_title));
        assertEquals("宫保鸡丁", text(edit, R.id.add_food_et_name));
        assertEquals("热菜", text(edit, R.id.add_food_tv_type));
        assertEquals("32.0", text(edit, R.id.add_food_et_price));
        ((TextView) edit.findViewById(R.id.add_food_et_price)).setText("35");
        click(edit.findViewById(R.id.add_food_btn_save));
        // Saving an edit finishes the screen. The server keeps the dish's existing picture and
        // stores only the new price.
        Wait.until(edit::isFinishing);
        assertEquals(35.0, item(server, "wxdc_dishes", 1).get("price").getAsDouble(), 0);
        assertEquals("/upload/wxdc/dish1.png", item(server, "wxdc_dishes", 1).get("productImages").getAsString());
    }
}
