/*
 * Form screen for a design service application: the user picks a style from a spinner, types the
 * request details and submits them through ServicePresenter. The layout, title and apply kind come
 * from three protected methods, which onCreate, initToolbar and onSubmit read. After a successful
 * submit the screen opens the service list and closes itself. A failure leaves the form open and
 * shows a message.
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
 * @desc:  设计服务申请 界面
 */

public class SjfwServiceActivity extends BaseActivity<ServiceContract.ServiceView, ServicePresenter> implements ServiceContract.ServiceView {

    @BindView(R.id.spinner_style)
    AppCompatSpinner spinnerStyle;

    @BindView(R.id.apply_content_et)
    EditText applyContentEt;

    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());

        // Clears the window background, leaving the layout to draw the whole screen.
        getWindow().setBackgroundDrawable(null);
        // Binds the views before initToolbar reads mTitle and toolbar.
        ButterKnife.bind(this);
        initToolbar();

    }

    private void initToolbar() {
        mTitle.setText(titleRes());
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ServicePresenter initPresenter() {
        return new ServicePresenter();
    }


    protected int layoutRes() {
        return R.layout.activity_service_sjfw;
    }

    protected int titleRes() {
        return R.string.service_sjfw_apply;
    }

    /** 设计服务：5 */
    protected String applyKind() {
        // Sent as the apply field; ServiceListAdapter shows kind 5 with the design service icon
        // and title.
        return "5";
    }

    public void onSubmit(View view) {
        int selectPos = spinnerStyle.getSelectedItemPosition(); // 设计风格 选择到位置
        // Spinner positions start at 0 and the server style id starts at 1, so position 0 is sent
        // as "1".
        String style = (selectPos + 1) + "";

        String applyContent = applyContentEt.getText().toString();
        // An empty description stops here with a hint and sends no request.
        if (TextUtils.isEmpty(applyContent)) {
            Toast.makeText(this, "请输入详细需求", Toast.LENGTH_SHORT).show();
        } else {
            presenter.submit(applyKind(), style, applyContent);
        }

    }

    @Override
    public void showLoading(String msg) {
        // Called from the presenter's onBefore, just before the request is sent.
        showProgressDialog(msg);
    }

    @Override
    public void onFail(String reason) {
        // Both onFail and onSuccess close the dialog that showLoading opened.
        closeProgressDialog();
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        closeProgressDialog();
        Toast.makeText(this, "申请成功!", Toast.LENGTH_SHORT).show();
        // Opens the list so the new application can be seen, and finish removes this form from the
        // back stack.
        ActivitiyUtils.toActivity(this, ServiceListActivity.class);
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
