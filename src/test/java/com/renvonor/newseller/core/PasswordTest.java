/*
 * Exercises the password reset flow through Robolectric activities against the test server, from
 * the login screen's forget link through account submission to the code-and-password form. The
 * main test reads the SMS code straight out of server state, submits a new password, checks the
 * stored MD5 hash and then proves the change by logging in: the old password fails and the new one
 * works. The other tests age a stored code until the server refuses it, reject an unknown phone
 * number, and step through the form's local checks in the order the activity applies them. Every
 * test uses account 2, whose starting password hashes from "123456".
 */
package com.renvonor.newseller.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.login.ForgotPwdActivity;
import com.renvonor.newseller.modules.login.LoginActivity;
import com.renvonor.newseller.modules.login.SubmitAccountActivity;
import com.renvonor.newseller.utils.MD5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Issue 4 job 1: forgot / change password. */
public class PasswordTest extends Ui {

    /**
     * Phone of account 2; item(server, "accounts", 2) is the record whose password hash is checked
     * after each attempt.
     */
    private static final String PHONE = "13800000002";

    /**
     * With ok false the helper waits for the wrong-password toast instead of a started main
     * screen.
     */
    private void login(String password, boolean ok) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_account_et, PHONE);
        type(login, R.id.login_pwd_et, password);
        click(login.findViewById(R.id.login_bt));
        if (ok) {
            waitStarted(login, MainActivity.class);
        } else {
            waitToast("密码错误");
        }
    }

    @Test
    public void resetBySmsCodeChangesTheStoredPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_forget_tv));
        // Robolectric records the started intent but does not launch the activity, so each next
        // screen is built from the returned intent to carry its extras forward.
        Intent next = waitStarted(login, SubmitAccountActivity.class);
        SubmitAccountActivity submit = Robolectric.buildActivity(SubmitAccountActivity.class, next).setup().get();
        type(submit, R.id.submit_account_et, PHONE);
        click(submit.findViewById(R.id.submit_account_bt));
        next = waitStarted(submit, ForgotPwdActivity.class);
        assertEquals(PHONE, next.getStringExtra(ForgotPwdActivity.PHONE_TAG));

        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, next).setup().get();
        assertEquals(PHONE, text(forgot, R.id.forgot_phone_et));
        click(forgot.findViewById(R.id.forgot_getcode_bt));
        // The send-code note switching to a countdown label shows that the code request finished;
        // the get-code button is hidden from then on.
        Wait.until(() -> text(forgot, R.id.forgot_sendcode_note).startsWith("获取验证码("));
        assertEquals(View.GONE, forgot.findViewById(R.id.forgot_getcode_bt).getVisibility());
        // The code is read from server state keyed by phone, so the test does not depend on how it
        // was generated.
        String code = server.state.getAsJsonObject("core_sms_codes").getAsJsonObject(PHONE).get("code").getAsString();

        type(forgot, R.id.forgot_code_et, code);
        type(forgot, R.id.forgot_pwd_et, "654321");
        type(forgot, R.id.forgot_pwd_con, "654321");
        click(forgot.findViewById(R.id.forgot_btn));
        waitToast("重置成功");
        // The server keeps the MD5 of the password, so the expected value is MD5Util applied to
        // the new password.
        assertEquals(MD5Util.MD5("654321"), item(server, "accounts", 2).get("password").getAsString());
        // Logging in with the old and then the new password shows the change took effect through
        // the login path, not only in stored state.
        login("123456", false);
        login("654321", true);
    }

    @Test
    public void theServerRefusesAnExpiredCode() {
        Intent intent = new Intent().putExtra(ForgotPwdActivity.PHONE_TAG, PHONE);
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, intent).setup().get();
        click(forgot.findViewById(R.id.forgot_getcode_bt));
        Wait.until(() -> text(forgot, R.id.forgot_sendcode_note).startsWith("获取验证码("));
        JsonObject kept = server.state.getAsJsonObject("core_sms_codes").getAsJsonObject(PHONE);
        // Backdating the code by 10 * 60 * 1000 = 600000 ms makes the server treat it as expired
        // even though the code matches, so the hash must stay that of "123456".
        kept.addProperty("time", System.currentTimeMillis() - 10 * 60 * 1000);
        type(forgot, R.id.forgot_code_et, kept.get("code").getAsString());
        type(forgot, R.id.forgot_pwd_et, "654321");
        type(forgot, R.id.forgot_pwd_con, "654321");
        click(forgot.findViewById(R.id.forgot_btn));
        waitToast("验证码错误或已过期");
        assertEquals(MD5Util.MD5("123456"), item(server, "accounts", 2).get("password").getAsString());
    }

    @Test
    public void unknownAccountIsRefused() {
        SubmitAccountActivity submit = Robolectric.buildActivity(SubmitAccountActivity.class).setup().get();
        type(submit, R.id.submit_account_et, "13900000000");
        click(submit.findViewById(R.id.submit_account_bt));
        waitToast("账号不存在");
        // A refused account must not move on to the code form.
        assertEquals(null, shadowOf(submit).getNextStartedActivity());
    }

    @Test
    public void resetChecksItsInputs() {
        // Without the phone extra, both buttons stop at the phone check, each with its own
        // message.
        ForgotPwdActivity noPhone = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        click(noPhone.findViewById(R.id.forgot_getcode_bt));
        assertEquals("电话号码异常", ShadowToast.getTextOfLatestToast());
        click(noPhone.findViewById(R.id.forgot_btn));
        assertEquals("手机号异常", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent().putExtra(ForgotPwdActivity.PHONE_TAG, PHONE);
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class, intent).setup().get();
        // Submit checks code, then empty password, then mismatch, so each field is filled only
        // after its error has been seen; each assertion reads only the latest toast.
        click(forgot.findViewById(R.id.forgot_btn));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.forgot_code_et, "x");
        click(forgot.findViewById(R.id.forgot_btn));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.forgot_pwd_et, "111111");
        type(forgot, R.id.forgot_pwd_con, "222222");
        click(forgot.findViewById(R.id.forgot_btn));
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.forgot_pwd_con, "111111");
        click(forgot.findViewById(R.id.forgot_btn));
        // "x" passes every local check and is then refused as a wrong code, so the activity stays
        // open and the stored hash is unchanged.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
        assertEquals(MD5Util.MD5("123456"), item(server, "accounts", 2).get("password").getAsString());
    }
}
