/*
 * Password reset screen: shows the phone number passed in the launching intent, collects the SMS
 * code and the new password twice, and hands them to ForgotPwdPresenter. onGetCode asks the
 * presenter to send a code and swaps the get-code button for a countdown note. The presenter then
 * calls onCountDown each second and finally onGetCodeFinish; onError also restores the button.
 * onReset validates input locally before calling onResetPass, and onSuccess closes the screen.
 */
package com.renvonor.newseller.modules.login;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.utils.FileUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码
 */
public class ForgotPwdActivity extends BaseActivity<ForgotPwdContract.View, ForgotPwdPresenter> implements ForgotPwdContract.View {

    /**
     * Intent extra key under which callers pass the phone number; initData reads it.
     */
    public static final String PHONE_TAG = "phone_tag";
    /**
     * These views are looked up with findViewById in initView; only mForgotBtn is bound by
     * ButterKnife.
     */
    TextView phoneEt;
    EditText codeEt;
    EditText passwordEt;
    EditText pwdConEt;
    TextView getCodeBt;
    TextView sendNote;
    @BindView(R.id.forgot_btn)
    Button mForgotBtn;

    /**
     * Comes only from the intent and may be null when the extra is absent; onReset and onGetCode
     * both reject that case before any request.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        getWindow().setBackgroundDrawable(null);
        // Must follow setContentView so forgot_btn exists, and must precede initView, which passes
        // mForgotBtn on.
        ButterKnife.bind(this);
        // Runs before initView because initView pre-fills the phone field from phone.
        initData();
        initToolbar();
        initView();
    }

    private void initData() {
        phone = getIntent().getStringExtra(PHONE_TAG);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tv_toolbar_title)).setText(R.string.forgot_pwd);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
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

    private void initView() {
        phoneEt = findViewById(R.id.forgot_phone_et);
        codeEt = findViewById(R.id.forgot_code_et);
        passwordEt = findViewById(R.id.forgot_pwd_et);
        pwdConEt = findViewById(R.id.forgot_pwd_con);
        getCodeBt = findViewById(R.id.forgot_getcode_bt);
        sendNote = findViewById(R.id.forgot_sendcode_note);
        if (!TextUtils.isEmpty(phone)) {
            phoneEt.setText(phone);
        }
        // mForgotBtn is already bound at this point, so FileUtils.setEtLimit receives the real
        // button together with the confirm field.
        FileUtils.setEtLimit(this, pwdConEt, mForgotBtn);
    }

    @OnClick(R.id.forgot_btn)
    public void onViewClicked() {
        onReset();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: phone present, code
     * non-empty, both passwords non-empty, then equal. Equality is exact, so "abc" and "abc " are
     * rejected. passCon is sent because it equals pass by then.
     */
    public void onReset() {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(ForgotPwdActivity.this, "手机号异常", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(ForgotPwdActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        String pass = passwordEt.getText().toString();
        String passCon = pwdConEt.getText().toString();
        if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(passCon)) {
            Toast.makeText(ForgotPwdActivity.this, "密码不能为空",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pass.equals(passCon)) {
            Toast.makeText(ForgotPwdActivity.this, "密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.onResetPass(phone, passCon, code);
    }

    public void onGetCode(View view) {
        // A number shorter than 10 characters, such as a 9-digit one, is rejected without any
        // request.
        if (TextUtils.isEmpty(phone) || phone.length() < 10) {
            Toast.makeText(ForgotPwdActivity.this, "电话号码异常", Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.getCode(phone);
        // The button is hidden before the server answers; onGetCodeFinish or onError shows it
        // again.
        getCodeBt.setVisibility(View.GONE);
        sendNote.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountDown(int time) {
        // time is the whole seconds left in the presenter's countdown.
        sendNote.setText("获取验证码(" + time + ")");
    }

    @Override
    public void onGetCodeFinish() {
        sendNote.setVisibility(View.GONE);
        getCodeBt.setVisibility(View.VISIBLE);
    }

    /**
     * Serves failures from both the code request and the reset, so it closes the progress dialog
     * and restores the get-code button.
     */
    @Override
    public void onError(String reason) {
        closeProgressDialog();
        Toast.makeText(ForgotPwdActivity.this, reason, Toast.LENGTH_SHORT).show();
        sendNote.setVisibility(View.GONE);
        getCodeBt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        closeProgressDialog();
        Toast.makeText(ForgotPwdActivity.this, "重置成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public ForgotPwdPresenter initPresenter() {
        return new ForgotPwdPresenter();
    }

    /**
     * msg is ignored; the dialog always shows the fixed reset text.
     */
    @Override
    public void showLoading(String msg) {
        showProgressDialog("重置中...");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking, paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
