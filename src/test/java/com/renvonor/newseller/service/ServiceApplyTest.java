/*
 * Exercises the store-service flow under Robolectric against the stub server: service pages built
 * by page() from a type and a web address, the short application forms, and the paged list of the
 * merchant's applications. setUp logs in as account 1 before each test, so every stored
 * application is expected under merchant "1". submit() drives a form end to end by building it,
 * choosing a spinner position, typing the details, pressing the first Button that button() finds
 * and settling. Tests read the server's live "service_applies" array to see what was stored, or
 * swap endpoint handlers with server.on to force rejections, unreadable replies or failures.
 */
package com.renvonor.newseller.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.storeservice.GgtfServiceActivity;
import com.renvonor.newseller.modules.storeservice.HdchServiceActivity;
import com.renvonor.newseller.modules.storeservice.JrzcServiceActivity2;
import com.renvonor.newseller.modules.storeservice.PpbzServiceActivity;
import com.renvonor.newseller.modules.storeservice.ServiceInfoActivity;
import com.renvonor.newseller.modules.storeservice.ServiceListActivity;
import com.renvonor.newseller.modules.storeservice.SjfwServiceActivity;
import com.renvonor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Issue 9 jobs 2, 3 and 4: the service page, the short application forms, my applications. */
public class ServiceApplyTest extends Ui {

    @Before
    public void setUp() throws Exception {
        // Every request these tests make runs as this account, which is why stored records are
        // checked against merchantId "1".
        loginAs(server, 1);
    }

    /**
     * setup() runs the activity through create, start and resume, so by the time this returns the
     * page has already handled the address: either the WebView was asked to load it or, for an
     * empty one, the error toast was shown.
     */
    private static ServiceInfoActivity page(int type, String url) {
        Intent intent = new Intent().putExtra("type", type).putExtra("webTitle", "服务").putExtra("webUrl", url);
        return Robolectric.buildActivity(ServiceInfoActivity.class, intent).setup().get();
    }

    @Test
    public void servicePageShowsItsAddressAndApplyOpensTheMatchingForm() {
        // Indexed by the service type the page receives: for example, type 3 selects forms[3], the
        // SJFW form. Slots 0 and 5 are null because the loop below never uses those types.
        Class<?>[] forms = {null, PpbzServiceActivity.class, HdchServiceActivity.class, SjfwServiceActivity.class,
                JrzcServiceActivity2.class, null, GgtfServiceActivity.class};
        for (int type : new int[]{1, 2, 3, 4, 6}) {
            ServiceInfoActivity page = page(type, "http://app.vendor.example/service_html/" + type + ".html");
            WebView web = page.findViewById(R.id.service_webview);
            // Robolectric's WebView shadow records the last address passed to loadUrl, so this
            // shows the page loads exactly the address it was given.
            assertEquals("http://app.vendor.example/service_html/" + type + ".html", shadowOf(web).getLastLoadedUrl());
            click(page.findViewById(R.id.apply_now_bt));
            // The page must open the form that matches its type and then finish itself, which the
            // next line checks.
            waitStarted(page, forms[type]);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void servicePageWithoutAddressOrWithALoadErrorSaysSo() {
        // With an empty address the page shows its error toast during setup instead of loading
        // anything.
        ServiceInfoActivity page = page(ServiceInfoActivity.TYPE_PPBZ, "");
        assertEquals("地址错误", ShadowToast.getTextOfLatestToast());
        WebView web = page.findViewById(R.id.service_webview);
        // The page's own WebViewClient is called directly. Code -2 is
        // WebViewClient.ERROR_HOST_LOOKUP, which must reveal the status panel and show the
        // network-settings message.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "", "");
        assertEquals(View.VISIBLE, page.findViewById(R.id.service_info_rl2).getVisibility());
        assertEquals("网络异常，请检查网络设置！", text(page.findViewById(android.R.id.content), R.id.service_web_tv_status));
        // Code -6, WebViewClient.ERROR_CONNECT, shows a different message, so the page picks its
        // status text according to the error code.
        shadowOf(web).getWebViewClient().onReceivedError(web, -6, "", "");
        assertEquals("程序猿正在拼命检查中\n请稍后再试", text(page.findViewById(android.R.id.content), R.id.service_web_tv_status));
    }

    /** The first Button under root (the forms' submit buttons are wired by android:onClick). */
    private static Button button(View root) {
        // Depth-first search in child order, so the first Button in layout order wins. A leaf that
        // is not a Button, or a tree that contains none, yields null, and click(null) would then
        // fail the test.
        if (root instanceof Button) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private static Activity submit(Class<? extends Activity> form, String text, int spinner) {
        Activity a = Robolectric.buildActivity(form).setup().get();
        // The JRZC form uses its own ids for the spinner and the text field, while every other
        // form shares spinner_style and apply_content_et. A new form with different ids must be
        // added to both conditionals.
        View root = a.findViewById(android.R.id.content);
        ((Spinner) root.findViewById(form == JrzcServiceActivity2.class
                ? R.id.jrzc_spinner_style : R.id.spinner_style)).setSelection(spinner);
        ((EditText) root.findViewById(form == JrzcServiceActivity2.class
                ? R.id.jrzc_apply_content_et : R.id.apply_content_et)).setText(text);
        // Clicking the button calls the form's android:onClick handler; settle() then lets the
        // request and its callback finish, so the caller can read the toast and the server state
        // straight away.
        click(button(root));
        settle();
        return a;
    }

    @Test
    public void formNeedsDetailsThenStoresTheApplicationAndOpensTheList() {
        // This is the server's live list, so comparing its size before and after shows whether a
        // submit stored anything.
        JsonArray applies = server.list("service_applies");
        int before = applies.size();
        // Empty details must be refused on the device with a toast, and nothing may reach the
        // server.
        Activity form = submit(HdchServiceActivity.class, "", 0);
        assertEquals("请输入详细需求", ShadowToast.getTextOfLatestToast());
        assertEquals(before, applies.size());
        // The valid submit with spinner position 2 is expected to come back as type 3, and the
        // HDCH form as apply kind 1.
        form = submit(HdchServiceActivity.class, "端午节促销活动", 2);
        assertEquals("申请成功!", ShadowToast.getTextOfLatestToast());
        waitStarted(form, ServiceListActivity.class);
        // The new record is appended, so it sits at the old size as its index.
        JsonObject stored = applies.get(before).getAsJsonObject();
        assertEquals("1", stored.get("merchantId").getAsString());
        assertEquals(1, stored.get("apply").getAsInt());
        assertEquals(3, stored.get("type").getAsInt());
        assertEquals("端午节促销活动", stored.get("dsc").getAsString());
    }

    @Test
    public void eachFormSendsItsOwnKind() {
        // Pairs each form with the apply code it must send. Each submit appends one record, so the
        // last entry (size - 1) always belongs to the form just submitted.
        Object[][] kinds = {{PpbzServiceActivity.class, 2}, {SjfwServiceActivity.class, 5},
                {JrzcServiceActivity2.class, 4}, {GgtfServiceActivity.class, 3}};
        JsonArray applies = server.list("service_applies");
        for (Object[] kind : kinds) {
            // The unchecked cast is needed because the table holds plain Objects.
            submit((Class<? extends Activity>) kind[0], "需求", 0);
            assertEquals(kind[1], applies.get(applies.size() - 1).getAsJsonObject().get("apply").getAsInt());
        }
    }

    @Test
    public void rejectedApplicationShowsTheServersMessageAndStays() {
        // Removing the first entry of the accounts list makes the server reject the logged-in
        // merchant. The form must show the server's reason text as it is and stay open.
        server.list("accounts").remove(0);
        Activity form = submit(PpbzServiceActivity.class, "需求", 0);
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void myApplicationsShowKindStatusAndDateNewestFirstAndPage() {
        // Ten more design-service records (apply 5, status 1) whose applyTime day digit runs from
        // 0 to 9, so the record added last is the newest and should head the list.
        for (int i = 0; i < 10; i++) {
            server.list("service_applies").add(StubServer.json("id", 10 + i, "merchantId", "1", "apply", 5,
                    "type", 1, "dsc", "x", "status", 1, "applyTime", "2026-12-1" + (i % 10) + " 08:00:00"));
        }
        ServiceListActivity list = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        settle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list has no real window here, so it is measured and laid out by hand. The tall
        // layout binds every page-one row plus the loading row, and binding that loading row
        // starts the request for page two.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        View first = rows.getChildAt(0);
        assertEquals("设计服务申请", text(first, R.id.service_item_title_tv));
        assertEquals("待处理", text(first, R.id.service_item_status_tv));
        assertEquals("2026-12-19", text(first, R.id.service_item_time_tv));
        // the tenth row is on page one; the loading row below it asks for page two
        Wait.until(() -> rows.getAdapter().getItemCount() == 13);
        // A taller layout binds the rows that page two added, so they can be read as children by
        // index.
        rows.layout(0, 0, 480, 8000);
        settle();
        // Rows 10 and 11 come from the second page, which shows older seeded records after the ten
        // newest ones.
        View last = rows.getChildAt(11);
        assertEquals("品牌包装申请", text(last, R.id.service_item_title_tv));
        assertEquals("已完成", text(last, R.id.service_item_status_tv));
        assertEquals("处理中", text(rows.getChildAt(10), R.id.service_item_status_tv));
    }

    @Test
    public void orderingServicePageShowsTheReviewStateAndApplyNamesTheStore() {
        // The value sits in a one-element array so that the handler lambda sees the change the
        // test makes later: 0 first, then 2.
        int[] flag = {0};
        List<String> sellers = new CopyOnWriteArrayList<>();
        // Both store endpoints record sellerId. Two page builds each query once and one apply
        // submits once, which gives the three "1" entries checked at the end.
        server.on("/appSeller/queryStoreInfo.do", req -> {
            sellers.add(req.param("sellerId"));
            return StubServer.json("flag", flag[0], "reason", "", "data", null);
        });
        server.on("/appSeller/submitFqStoreApply.do", req -> {
            sellers.add(req.param("sellerId"));
            return StubServer.json("flag", 1, "reason", "申请已提交", "data", null);
        });
        ServiceInfoActivity page = page(ServiceInfoActivity.TYPE_WXDC, "http://app.vendor.example/app/weixin-order.html");
        settle();
        Button apply = page.findViewById(R.id.apply_now_bt);
        // With flag 0 the query reply puts the button in the under-review state: relabelled and
        // disabled, so it cannot submit again.
        assertEquals("审核中", apply.getText().toString());
        assertFalse(apply.isEnabled());
        // With flag 2 a freshly built page keeps the button usable, and tapping it submits; the
        // server's reason is shown as the toast.
        flag[0] = 2;
        page = page(ServiceInfoActivity.TYPE_WXDC, "http://app.vendor.example/app/weixin-order.html");
        settle();
        click(page.findViewById(R.id.apply_now_bt));
        settle();
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1", "1", "1"), sellers);
    }

    @Test
    public void brokenRepliesAreReportedAndTheFormStays() {
        // An HTML reply cannot be parsed as JSON, so the form must report a parse error and stay
        // open. The list endpoint is then broken the same way.
        server.on("/app/service_app_add", req -> "<html>oops</html>");
        Activity form = submit(PpbzServiceActivity.class, "需求", 0);
        assertEquals("数据解析异常", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        server.on("/app/service_app_list", req -> "<html>oops</html>");
        Robolectric.buildActivity(ServiceListActivity.class).setup();
        settle();
        assertEquals("数据解析异常", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Seeds the same ten design records as the list test above. For i below 10, "1" + i equals "1"
     * + (i % 10).
     */
    private void addApplies() {
        for (int i = 0; i < 10; i++) {
            server.list("service_applies").add(StubServer.json("id", 10 + i, "merchantId", "1", "apply", 5,
                    "type", 1, "dsc", "x", "status", 1, "applyTime", "2026-12-1" + i + " 08:00:00"));
        }
    }

    @Test
    public void aFailedNextPageIsAskedForAgainWhenItsRowIsTapped() throws Exception {
        addApplies();
        ServiceListActivity list = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        settle();
        // Page one has already loaded. From here the list endpoint throws, so the page-two request
        // that layout() starts fails with the request-error toast.
        server.on("/app/service_app_list", req -> {
            throw new IOException("down");
        });
        RecyclerView rows = layout(list.findViewById(R.id.recyclerView));
        waitToast("请求异常");
        // After the reset the ten records are seeded again, so that the retried page two has rows
        // to return.
        server.reset();
        addApplies();
        // Row 10 is the loading row below the ten page-one rows; tapping it asks for the failed
        // page again.
        click(row(rows, 10));
        layout(rows);
        Wait.until(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals("品牌包装申请", text(row(rows, 11), R.id.service_item_title_tv));
    }
}
