/*
 * Screen for filing one kind of service application: it binds the layout's toolbar, spinner and
 * text field, and onSubmit hands the choice and text to a ServicePresenter with service type "4".
 * The presenter answers through the ServiceView callbacks: showLoading opens a progress dialog,
 * onFail closes it and toasts the reason, and onSuccess closes it, opens ServiceListActivity and
 * finishes this screen. The toolbar's back arrow finishes the activity, and onResume and onPause
 * forward to MobclickAgent for analytics.
 */
package com.renvonor.newseller.modules.storeservice;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 金融支持提交界面
 */

public class JrzcServiceActivity2 extends BaseActivity<ServiceContract.ServiceView,ServicePresenter> implements ServiceContract.ServiceView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.jrzc_spinner_style)
    AppCompatSpinner spinnerStyle;
    @BindView(R.id.jrzc_apply_content_et)
    EditText applyContentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_zjzz);
        // Removing the window background leaves the inflated layout alone to draw the screen's
        // backdrop.
        getWindow().setBackgroundDrawable(null);
        // Binding must follow setContentView so the annotated fields resolve, and must come before
        // initToolbar, which uses them.
        ButterKnife.bind(this);

        initToolbar();
    }

    private void initToolbar() {
        mTitle.setText(R.string.service_jrzc_apply);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            //　设置ToolBar的nav
            ab.setDisplayHomeAsUpEnabled(true);
        }

        //　设置ToolBar的点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public ServicePresenter initPresenter() {
        return new ServicePresenter();
    }

    public void onSubmit(View view) {
        // The spinner position is zero based but is sent one based as a string, so the third entry
        // (position 2) is sent as "3".
        String selectPos = ""+(spinnerStyle.getSelectedItemPosition()+1);
        String applyContent =  applyContentEt.getText().toString();
        // Null or zero length text blocks the request with a prompt; text made only of spaces
        // still passes.
        if(TextUtils.isEmpty(applyContent)){
            Toast.makeText(this,"请输入详细需求",Toast.LENGTH_SHORT).show();
            return;
        }
       presenter.submit("4",selectPos,applyContent);
    }

    @Override
    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void onFail(String reason) {
        closeProgressDialog();
        Toast.makeText(this,reason,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        closeProgressDialog();
        Toast.makeText(this,"申请成功!",Toast.LENGTH_SHORT).show();
        ActivitiyUtils.toActivity(this,ServiceListActivity.class);
        // Finishing after the launch drops this form from the back stack.
        finish();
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
