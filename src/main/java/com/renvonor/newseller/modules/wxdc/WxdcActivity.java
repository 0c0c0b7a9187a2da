/*
 * Hosts a screen whose toolbar back arrow closes it and whose three rows and edit icon each open
 * another screen. Views are bound by ButterKnife in onCreate, then the toolbar is set up. Page
 * visits are reported to MobclickAgent from the paired onResume and onPause.
 */
package com.renvonor.newseller.modules.wxdc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.wxdc.print.PrintSetActivity;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.umeng.analytics.MobclickAgent;

public class WxdcActivity extends AppCompatActivity {

    @BindView(R.id.wxdc_iv_edit_info)
    ImageView mIvEditInfo;
    @BindView(R.id.wxdc_toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxdc);
        // Must follow setContentView, since binding looks up the annotated views in the inflated
        // layout; initToolbar then relies on mToolbar being bound.
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // Non-null here because setSupportActionBar has just installed mToolbar as the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.wxdc_ll1, R.id.wxdc_ll2, R.id.wxdc_ll3, R.id.wxdc_iv_edit_info})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.wxdc_ll1:
                //菜品管理

                ActivitiyUtils.toActivity(this, FoodManagerActivity.class);
                break;
            case R.id.wxdc_ll2:
                //订餐订单

                ActivitiyUtils.toActivity(this, DcddActivity.class);
                break;
            case R.id.wxdc_ll3:
                //打印配置

                ActivitiyUtils.toActivity(this, PrintSetActivity.class);
                break;

            case R.id.wxdc_iv_edit_info:
                //门店信息
                Intent intent = new Intent(this, StoreInfoActivity.class);
                // The string extra "type" with value "edit" is the only data this screen passes
                // on; the three row clicks above pass none through this code.
                intent.putExtra("type", "edit");
                startActivity(intent);
                break;
        }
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
