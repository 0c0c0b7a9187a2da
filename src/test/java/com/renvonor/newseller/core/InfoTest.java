/*
 * Checks the account information screen for two accounts and the signing screen. Account 1 gets
 * three key/value rows and a change-password link that carries its phone number; account 2 gets
 * four rows, the first a picture row with its text hidden, and a later test checks that recycled
 * rows do not keep that hidden text. The signing screen shows fee rates from the server and opens
 * the agreement.
 */
package com.renvonor.newseller.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.login.ForgotPwdActivity;
import com.renvonor.newseller.modules.mine.AccountInfoActivity;
import com.renvonor.newseller.modules.mine.AgreementAndTermActivity;
import com.renvonor.newseller.modules.mine.SignActivity;

import com.renvonor.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 4 jobs 4 and 5: account information and the signing fee rates. */
public class InfoTest extends Ui {

    /**
     * Child views are counted from the first row on screen, so i matches adapter position i only
     * while the list is unscrolled.
     */
    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void accountInfoListsTheAccountAndOpensChangePassword() {
        loginAs(server, 1);
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        assertEquals("商户信息", text(info, R.id.tv_toolbar_title));
        RecyclerView list = info.findViewById(R.id.account_recyclerview);
        // Account 1 has three rows; the third holds the phone number and shows its second divider
        // line.
        Wait.until(() -> list.getChildCount() == 3);
        assertEquals("商户名称", row(list, 0, R.id.tv_item_account_key));
        assertEquals("好运来商贸", row(list, 0, R.id.tv_item_account_value));
        assertEquals("13800000001", row(list, 2, R.id.tv_item_account_value));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.item_account_line2).getVisibility());

        click(info.findViewById(R.id.tv_change_pass));
        Intent next = waitStarted(info, ForgotPwdActivity.class);
        // The phone number shown in the third row is passed on under PHONE_TAG.
        assertEquals("13800000001", next.getStringExtra(ForgotPwdActivity.PHONE_TAG));
    }

    @Test
    public void shopInfoShowsItsPictureFirst() {
        loginAs(server, 2);
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        RecyclerView list = info.findViewById(R.id.account_recyclerview);
        // For account 2 the first row is the picture row: its value text is INVISIBLE and the
        // image is set.
        Wait.until(() -> list.getChildCount() == 4);
        View first = list.getChildAt(0);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_item_account_value).getVisibility());
        assertNotNull(((ImageView) first.findViewById(R.id.iv_item_account)).getDrawable());
        assertEquals("好运来一号店", row(list, 1, R.id.tv_item_account_value));
    }

    @Test
    public void shopValuesStayShownWhenThePictureRowIsReused() {
        loginAs(server, 2);
        // The info reply is replaced with 30 plain key/value rows, enough that scrolling recycles
        // row views.
        server.on("/appShops/getAppShopsLoginInfo", req -> {
            JsonArray rows = new JsonArray();
            for (int i = 0; i < 30; i++) {
                rows.add(StubServer.json("key", "项" + i, "value", "值" + i));
            }
            return StubServer.json("code", 1, "message", "查询成功", "list", rows);
        });
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        RecyclerView list = info.findViewById(R.id.account_recyclerview);
        Wait.until(() -> list.getChildCount() > 0);
        // Ten 100-pixel scrolls move views that left the top back into use lower down; every view
        // on screen must then show its value.
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, 100);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.tv_item_account_value).getVisibility());
        }
    }

    @Test
    public void signShowsRatesAndOpensTheAgreement() {
        loginAs(server, 1);
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        // The rates arrive asynchronously, so the wait is on the first rate text becoming
        // non-empty.
        Wait.until(() -> text(sign, R.id.sign_tv_wx1).length() > 0);
        assertEquals("0.38%", text(sign, R.id.sign_tv_wx1));
        assertEquals("注：单笔支付金额大于1000元的费率0.6%", text(sign, R.id.sign_tv_zfb2));
        click(sign.findViewById(R.id.sign_next));
        Intent next = waitStarted(sign, AgreementAndTermActivity.class);
        AgreementAndTermActivity terms = Robolectric.buildActivity(AgreementAndTermActivity.class, next).setup().get();
        assertEquals("协议条款", text(terms, R.id.tv_toolbar_title));
    }
}
