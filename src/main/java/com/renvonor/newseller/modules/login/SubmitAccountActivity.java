/*
 * First step of password recovery. The user types an account, the button passes it to the
 * presenter's getInfo, and the presenter calls back showLoading, then onSuccess or onFail. On
 * success, the account's mobile number goes to ForgotPwdActivity under PHONE_TAG and this screen
 * finishes, so pressing back on the next screen does not return here.
 */
package com.renvonor.newseller.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.login.model.AccountInfo;

/**
 * 忘记密码：先提交登录账号，查到账号的手机号后去重置密码
 */
public class SubmitAccountActivity extends BaseActivity<ForgotPwdContract.SaView, SubmitAccountPresenter>
        implements ForgotPwdContract.SaView {

    EditText accountEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_account);
        initToolbar();
        accountEt = findViewById(R.id.submit_account_et);
        findViewById(R.id.submit_account_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, with no trimming and no empty check here.
                presenter.getInfo(accountEt.getText().toString());
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tv_toolbar_title)).setText(R.string.forgot_pwd);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Shows the up arrow, and the navigation listener below makes it close the screen.
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public SubmitAccountPresenter initPresenter() {
        return new SubmitAccountPresenter();
    }

    @Override
    public void showLoading(String msg) {
        // The presenter's message is ignored; the dialog always shows 查询中....
        showProgressDialog("查询中...");
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        // The dialog is closed before this activity finishes below, so it does not outlive its
        // window.
        closeProgressDialog();
        Intent intent = new Intent(this, ForgotPwdActivity.class);
        intent.putExtra(ForgotPwdActivity.PHONE_TAG, accountInfo.getMobile());
        startActivity(intent);
        finish();
    }

    @Override
    public void onFail(String reason) {
        closeProgressDialog();
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }
}
