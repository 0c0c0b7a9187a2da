/*
 * Tests the coupon delivery screens: the hub's delivery tab and its undo, the delivery record, and
 * delivering a chosen coupon to picked stores through the gzh and business-district ways.
 * Activities are built one at a time. Each intent or result a screen produces is taken from
 * Robolectric's shadows and handed to the next, since separately built activities do not pass
 * results to each other. Rows are laid out before they are tapped, and each outcome is checked
 * both on screen and in the stub server's lists.
 */
package com.renvonor.newseller.cardacct;

import static com.renvonor.newseller.cardacct.CardAcct.rows;
import static com.renvonor.newseller.cardacct.CardAcct.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.card.CardActivity;
import com.renvonor.newseller.modules.card.ChooseCardActivity;
import com.renvonor.newseller.modules.card.PutonBusActivity;
import com.renvonor.newseller.modules.card.PutonGzhActivity;
import com.renvonor.newseller.modules.card.PutonRecordActivity;
import com.renvonor.newseller.modules.card.PutonStoreActivity;
import com.renvonor.newseller.modules.card.model.CardRackData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Issue 6 job 5 and issue 12: delivery list and its undo, the delivery record, delivering coupons to stores. */
public class CardDeliveryTest extends Ui {

    @Before
    public void setUp() throws Exception {
        // Each test runs as seeded account 1, the merchant.
        loginAs(server, 1);
    }

    @Test
    public void deliveryPageListsAndUndoesDeliveryAndRecordShowsTheRest() {
        CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
        // The third tab holds the delivery list. Its adapter is only set once the list's reply
        // arrives, hence the null check in the wait.
        click(hub.findViewById(R.id.card_tab3));
        RecyclerView rv = hub.findViewById(R.id.puton_rv);
        Wait.until(() -> rv.getAdapter() != null && rows(rv) == 1);
        assertEquals("满50减5元代金券", texts(rv, R.id.item_puton_list_name).get(0));
        assertEquals("第1位", texts(rv, R.id.item_puton_list_sort).get(0));
        layout(rv);
        // The undo control sits inside the row, so the row is laid out and bound before its view
        // is looked up.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_puton_list_del));
        waitToast("已撤销投放");
        assertEquals(0, rows(rv));
        // Undoing moves coupon 1 on the server to status WTF, as well as emptying the list on
        // screen.
        assertEquals("WTF", item(server, "card_coupons", 1).get("statusCfg").getAsString());

        click(hub.findViewById(R.id.tv_toolbar_right));
        Intent toRecord = waitStarted(hub, PutonRecordActivity.class);
        PutonRecordActivity record = Robolectric.buildActivity(PutonRecordActivity.class, toRecord).setup().get();
        View root = record.getWindow().getDecorView();
        // The record counts one delivery, and it is listed under the second list only; the first
        // stays empty.
        Wait.until(() -> "共投放1次".equals(text(root, R.id.puton_record_count)));
        assertEquals(0, ((LinearLayout) record.findViewById(R.id.puton_record_list1)).getChildCount());
        LinearLayout gzh = record.findViewById(R.id.puton_record_list2);
        assertEquals(1, gzh.getChildCount());
        assertEquals("到店礼品券", text(gzh.getChildAt(0), R.id.item_puton_record_name));
        assertEquals("好运来一号店", text(gzh.getChildAt(0), R.id.item_puton_record_store));

        // The hub is still alive after the record screen was built, so its gzh way can be tapped
        // straight away.
        click(hub.findViewById(R.id.puton_way_gzh));
        PutonGzhActivity gzhWay = Robolectric.buildActivity(PutonGzhActivity.class, waitStarted(hub, PutonGzhActivity.class)).setup().get();
        click(gzhWay.findViewById(R.id.puton_gzh_rl));
        // The chooser is opened for a result. Its intent is built into a real ChooseCardActivity,
        // and the chooser's own result intent is later fed back with receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(gzhWay).getNextStartedActivityForResult();
        ChooseCardActivity choose = Robolectric.buildActivity(ChooseCardActivity.class, asked.intent).setup().get();
        RecyclerView coupons = choose.findViewById(R.id.choose_recyclerview);
        Wait.until(() -> coupons.getAdapter() != null && rows(coupons) > 0);
        click(row(coupons, 0));
        click(choose.findViewById(R.id.choose_card_tv));
        shadowOf(gzhWay).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        click(gzhWay.findViewById(R.id.puton_gzh_btn));
        PutonStoreActivity stores = Robolectric.buildActivity(PutonStoreActivity.class, waitStarted(gzhWay, PutonStoreActivity.class)).setup().get();
        RecyclerView list = stores.findViewById(R.id.puton_store_recyclerview);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        click(row(list, 0));
        click(stores.findViewById(R.id.puton_store_bt_ok));
        waitToast("投放成功");
        // The new delivery, id 3, records the gzh way and card 4, the coupon picked from the
        // chooser's first row.
        assertEquals("GZH", item(server, "card_deliveries", 3).get("cfg").getAsString());
        assertEquals(4, item(server, "card_deliveries", 3).get("cardId").getAsInt());
    }

    @Test
    public void aCardChosenAfterTheScreenWasRecreatedShowsInItsRow() {
        // The controller is kept so the same screen can be recreated after the chooser is opened,
        // as a configuration change would do.
        ActivityController<PutonBusActivity> bus = Robolectric.buildActivity(PutonBusActivity.class).setup();
        click(bus.get().findViewById(R.id.puton_rl2));
        bus.recreate();
        CardRackData.CardBean bean = new Gson().fromJson("{\"id\":4,\"name\":\"进店饮品券\",\"couponCfg\":\"LPQ\"}",
                CardRackData.CardBean.class);
        // onActivityResult is protected, so it is called by reflection on the recreated instance
        // with request code 5 and a chosen bean. This checks that the new instance, not the old
        // one, fills in the row.
        ReflectionHelpers.callInstanceMethod(bus.get(), "onActivityResult", ClassParameter.from(int.class, 5),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent().putExtra("bean", bean)));
        assertEquals("进店饮品券", text(bus.get().getWindow().getDecorView(), R.id.tv_puton_bus2));
    }

    @Test
    public void chooserAsksAgainForAPageThatFailed() throws Exception {
        // With 19 copies the chooser holds 21 coupons: a first page of 20 and one more.
        CardAcct.copies(server, "card_coupons", 3, 19);
        ChooseCardActivity choose = Robolectric.buildActivity(ChooseCardActivity.class).setup().get();
        RecyclerView rv = choose.findViewById(R.id.choose_recyclerview);
        Wait.until(() -> rv.getAdapter() != null && rows(rv) == 20);
        // The copies are re-added after the server reset, so the retried page has its single row.
        CardAcct.failNextPage(server, "/appShops/cardQuanChooseDeliveryList", "{\"code\":0,\"message\":\"查询失败\"}", rv,
                () -> CardAcct.copies(server, "card_coupons", 3, 19));
        Wait.until(() -> rows(rv) == 21);
    }

    @Test
    public void businessDistrictDeliversPickedCouponToCheckedStores() {
        // Two copies of coupon index 3 give the chooser four rows. The copies get new ids; the one
        // later picked has id 5.
        CardAcct.copies(server, "card_coupons", 3, 2);
        CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
        ((ViewPager) hub.findViewById(R.id.card_viewpager)).setCurrentItem(2);
        click(hub.findViewById(R.id.puton_way_bus));
        Intent toBus = waitStarted(hub, PutonBusActivity.class);
        // The business-district way opens PutonBusActivity with type SQ.
        assertEquals("SQ", toBus.getStringExtra("type"));
        PutonBusActivity bus = Robolectric.buildActivity(PutonBusActivity.class, toBus).setup().get();
        View root = bus.getWindow().getDecorView();
        // Waiting on the first rank range means the district reply has been shown; the third range
        // comes from the same reply.
        Wait.until(() -> "30%--50%".equals(text(root, R.id.tv_puton_bus_rank1)));
        assertEquals("10%--20%", text(root, R.id.tv_puton_bus_rank3));

        click(bus.findViewById(R.id.puton_rl2));
        ShadowActivity.IntentForResult asked = shadowOf(bus).getNextStartedActivityForResult();
        ChooseCardActivity choose = Robolectric.buildActivity(ChooseCardActivity.class, asked.intent).setup().get();
        RecyclerView rv = choose.findViewById(R.id.choose_recyclerview);
        Wait.until(() -> rv.getAdapter() != null && rows(rv) == 4);
        layout(rv);
        // Confirming with nothing checked only shows a toast and keeps the chooser open.
        click(choose.findViewById(R.id.choose_card_tv));
        waitToast("请选择");
        // check row 3, bind row 0 again (as scrolling back does), then tap row 1: row 1 comes back
        click(rv.findViewHolderForAdapterPosition(3).itemView);
        rv.getAdapter().notifyItemChanged(0);
        layout(rv);
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        click(choose.findViewById(R.id.choose_card_tv));
        // A confirmed choice finishes the chooser, with the chosen coupon as a serialized bean in
        // its result intent.
        assertTrue(choose.isFinishing());
        CardRackData.CardBean bean = (CardRackData.CardBean) shadowOf(choose).getResultIntent().getSerializableExtra("bean");
        // Id 5 is the row at position 1, so the last tap wins over the row checked before it.
        assertEquals(5, bean.getId());
        // The result is handed to the bus screen by hand; its row then shows the chosen coupon's
        // name.
        shadowOf(bus).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("进店饮品券", text(root, R.id.tv_puton_bus2));

        click(bus.findViewById(R.id.puton_btn));
        Intent toStores = waitStarted(bus, PutonStoreActivity.class);
        PutonStoreActivity stores = Robolectric.buildActivity(PutonStoreActivity.class, toStores).setup().get();
        RecyclerView list = stores.findViewById(R.id.puton_store_recyclerview);
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        // Confirming with no store checked gives a toast and nothing is sent.
        click(stores.findViewById(R.id.puton_store_bt_ok));
        waitToast("请选择门店");
        click(list.findViewHolderForAdapterPosition(0).itemView);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_puton_title);
        // A checked store's title turns to the yellow_store color, which is how the check shows on
        // screen.
        assertEquals(stores.getResources().getColor(R.color.yellow_store), title.getCurrentTextColor());
        click(stores.findViewById(R.id.puton_store_bt_ok));
        waitToast("投放成功");
        assertTrue(stores.isFinishing());
        // The delivery is saved as id 3 with the checked store's id. Coupon 5 moves to status TFZ.
        assertEquals("2001", item(server, "card_deliveries", 3).get("storeIds").getAsString());
        assertEquals("TFZ", item(server, "card_coupons", 5).get("statusCfg").getAsString());

        // A fresh hub reloads the delivery tab from the server. It now lists two deliveries, the
        // new one second with sort position 2.
        CardActivity again = Robolectric.buildActivity(CardActivity.class).setup().get();
        click(again.findViewById(R.id.card_tab3));
        RecyclerView putOn = again.findViewById(R.id.puton_rv);
        Wait.until(() -> putOn.getAdapter() != null && rows(putOn) == 2);
        assertEquals("进店饮品券", texts(putOn, R.id.item_puton_list_name).get(1));
        assertEquals("第2位", texts(putOn, R.id.item_puton_list_sort).get(1));
    }
}
