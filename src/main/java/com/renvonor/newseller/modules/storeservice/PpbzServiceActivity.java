/*
 * Screen for filing a service application of type "2": it binds a toolbar, a style spinner and a
 * content field, and onSubmit sends the one based spinner position and the text to a
 * ServicePresenter. The presenter reports back through ServiceView: showLoading shows a progress
 * dialog, onFail hides it and toasts the reason, and onSuccess hides it, opens ServiceListActivity
 * and finishes this screen. The toolbar's navigation arrow finishes the activity, and the resume
 * and pause hooks forward to MobclickAgent.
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

public class PpbzServiceActivity extends BaseActivity<ServiceContract.ServiceView,ServicePresenter> implements ServiceContract.ServiceView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.spinner_style)
    AppCompatSpinner spinnerStyle;
    @BindView(R.id.apply_content_et)
    EditText applyContentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_ppbz);
        // Must run after setContentView so the bound views exist, and before initToolbar, which
        // uses them.
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        mTitle.setText(R.string.service_ppbz_apply);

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
        // Position 0 becomes "1", so the second entry is sent as "2".
        String selectPos = ""+(spinnerStyle.getSelectedItemPosition()+1);
        String applyContent =  applyContentEt.getText().toString();
        // Null or zero length text stops here with a toast, and no request is sent.
        if(TextUtils.isEmpty(applyContent)){
            Toast.makeText(this,"请输入详细需求",Toast.LENGTH_SHORT).show();
            return;
        }
        presenter.submit("2",selectPos,applyContent);
    }

    @Override
    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void onFail(String reason) {
        // Each callback that ends a request closes the dialog that showLoading opened.
        closeProgressDialog();
        Toast.makeText(this,reason,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        closeProgressDialog();
        Toast.makeText(this,"申请成功!",Toast.LENGTH_SHORT).show();
        ActivitiyUtils.toActivity(this,ServiceListActivity.class);
        // Finishing means Back from the list does not return to this form.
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
