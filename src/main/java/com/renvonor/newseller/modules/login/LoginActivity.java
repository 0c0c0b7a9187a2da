/*
 * Login screen that pre-fills the last used account, checks that account and password are
 * non-empty, saves the account and passes both to LoginPresenter. The presenter opens the loading
 * dialog through showLoading. It then calls loginSuccess, which opens MainActivity and finishes
 * this screen, or loginFail, which closes the dialog and shows the reason. The forgot-password
 * entry opens SubmitAccountActivity.
 */
package com.renvonor.newseller.modules.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.login.model.LoginRes;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresenter>
        implements LoginContract.View {

    EditText accountEt;
    EditText pwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setBackgroundDrawable(null);
        initView();
    }

    private void initView() {
        accountEt = findViewById(R.id.login_account_et);
        pwdEt = findViewById(R.id.login_pwd_et);
        // The default "" keeps the equals check from seeing null; the same key is written in
        // onLogin.
        String account = SpUtils.getString("login_username", "");
        if (!account.equals("")) {
            accountEt.setText(account);
            // Puts the cursor after the restored account text.
            accountEt.setSelection(account.length());
        }
    }

    public void onLogin(View view) {
        String account = accountEt.getText().toString();
        String pwd = pwdEt.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(LoginActivity.this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved before the request, so the account is remembered even when login fails.
        SpUtils.saveString("login_username", account);
        presenter.onLogin(account, pwd);
    }

    public void onForgetPwd(View view) {
        ActivitiyUtils.toActivity(LoginActivity.this, SubmitAccountActivity.class);

    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored; the dialog always shows the fixed login text.
        showProgressDialog("登录中...");
    }

    @Override
    public void loginSuccess(LoginRes loginRes) {
        closeProgressDialog();
        ActivitiyUtils.toActivity(LoginActivity.this, MainActivity.class);
        // Finishing here removes the login screen after MainActivity is started.
        finish();
    }

    @Override
    public void loginFail(String reason) {
        closeProgressDialog();
        Toast.makeText(LoginActivity.this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
