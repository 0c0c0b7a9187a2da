/*
 * Tests the wxdc hub and StoreInfoActivity, which opens in "edit" or "create" mode. open() passes
 * the mode and waits for the loading dialog to close. check() reads "wxdc_store_check", the
 * pending review record that a submit writes and that the screen reads back to show the audit
 * state. Tests set server state entries to JsonNull to model a missing store or a missing review,
 * and change the review object in place between opens.
 */
package com.renvonor.newseller.wxdc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.wxdc.DcddActivity;
import com.renvonor.newseller.modules.wxdc.FoodManagerActivity;
import com.renvonor.newseller.modules.wxdc.StoreInfoActivity;
import com.renvonor.newseller.modules.wxdc.WxdcActivity;
import com.renvonor.newseller.modules.wxdc.print.PrintSetActivity;
import com.renvonor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8 jobs 1 and 2: the hub, and the store info with its audit states. */
public class StoreInfoTest extends Ui {

    /**
     * The mode extra "type" selects edit or create. The return comes only after the latest dialog
     * has closed, so callers read the loaded fields.
     */
    private static StoreInfoActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("type", type);
        StoreInfoActivity a = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup().get();
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /**
     * Returns the review record that submissions write; the tests call it only after a submit has
     * stored an object there.
     */
    private static JsonObject check(StubServer server) {
        return server.state.getAsJsonObject("wxdc_store_check");
    }

    @Test
    public void hubOpensItsFourScreens() {
        // Each entry of the hub must start its own screen; the edit icon also passes type "edit".
        WxdcActivity hub = Robolectric.buildActivity(WxdcActivity.class).setup().get();
        click(hub.findViewById(R.id.wxdc_ll1));
        waitStarted(hub, FoodManagerActivity.class);
        click(hub.findViewById(R.id.wxdc_ll2));
        waitStarted(hub, DcddActivity.class);
        click(hub.findViewById(R.id.wxdc_ll3));
        waitStarted(hub, PrintSetActivity.class);
        click(hub.findViewById(R.id.wxdc_iv_edit_info));
        assertEquals("edit", waitStarted(hub, StoreInfoActivity.class).getStringExtra("type"));
    }

    @Test
    public void editLoadsTheStoreAndSendsTheChangeToReview() {
        // Edit mode loads the existing store: its name and its opening time 09:00.
        StoreInfoActivity a = open("edit");
        assertEquals("编辑店铺信息", text(a, R.id.tv_toolbar_title));
        assertEquals("好味小厨", text(a, R.id.store_info_et_name));
        assertEquals("09:00", text(a, R.id.store_info_start_time));
        ((TextView) a.findViewById(R.id.store_info_et_name)).setText("好味小厨二店");
        // Submitting sends only a review request: the new name, and the existing logo path because
        // no new picture was chosen. The screen then finishes.
        click(a.findViewById(R.id.store_info_submit));
        waitToast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        assertEquals("好味小厨二店", check(server).get("storeName").getAsString());
        assertEquals("/upload/wxdc/logo.png", check(server).get("storeLogo").getAsString());

        // While that review is pending, reopening shows 审核中, hides submit, and fills the fields
        // from the review rather than from the store.
        StoreInfoActivity again = open("edit");
        assertEquals("审核中", text(again, R.id.store_info_status));
        assertEquals(View.GONE, again.findViewById(R.id.store_info_submit).getVisibility());
        assertEquals("好味小厨二店", text(again, R.id.store_info_et_name));
    }

    @Test
    public void createNeedsNameAndLogoAndUploadsThePicture() throws Exception {
        // A JsonNull store means there is nothing to load, so the create form starts empty; a name
        // without a logo is rejected.
        server.state.add("wxdc_store", JsonNull.INSTANCE);
        StoreInfoActivity a = open("create");
        assertEquals("店铺信息", text(a, R.id.tv_toolbar_title));
        assertEquals("", text(a, R.id.store_info_et_name));
        ((TextView) a.findViewById(R.id.store_info_et_name)).setText("新店");
        click(a.findViewById(R.id.store_info_submit));
        waitToast("请填写完整信息！");

        // Picking a picture uploads it; the submit then stores the returned path,
        // /upload/wxdc/1.png, with status 0, which is pending.
        photo(a, a.findViewById(R.id.store_info_icon), false);
        click(a.findViewById(R.id.store_info_submit));
        waitToast("提交成功，请等待审核");
        assertEquals("/upload/wxdc/1.png", check(server).get("storeLogo").getAsString());
        assertEquals(0, check(server).get("status").getAsInt());
    }

    @Test
    public void createShowsTheAuditState() {
        // Status 2 is a failed review: it shows 审核失败！ and a resubmit label, and fills the form
        // from the review.
        JsonObject review = StubServer.json("storeName", "新店", "storeLogo", "/upload/wxdc/9.png", "storeInfo", "",
                "trafficBeginTime", "", "trafficEndTime", "", "status", 2);
        server.state.add("wxdc_store_check", review);
        StoreInfoActivity failed = open("create");
        assertEquals("审核失败！", text(failed, R.id.store_info_status));
        assertEquals("重新提交审核", text(failed, R.id.store_info_submit));
        assertEquals("新店", text(failed, R.id.store_info_et_name));

        // review is the object held in the server's state, so this edit changes what the next
        // open() loads, and status 0 hides submit.
        review.addProperty("status", 0);
        StoreInfoActivity pending = open("create");
        assertEquals("审核中", text(pending, R.id.store_info_status));
        assertEquals(View.GONE, pending.findViewById(R.id.store_info_submit).getVisibility());

        // With no review left, the status line is hidden and the store's own name is shown.
        server.state.add("wxdc_store_check", JsonNull.INSTANCE);
        StoreInfoActivity passed = open("create");
        assertEquals(View.GONE, passed.findViewById(R.id.store_info_status).getVisibility());
        assertEquals("好味小厨", text(passed, R.id.store_info_et_name));
    }
}
