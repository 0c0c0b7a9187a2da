/*
 * Shows the coupon creation menu: a toolbar whose navigation icon closes the screen, and three
 * rows that each open AddCardInfoActivity. The row sets the "couponCfg" extra to 0 for the first
 * row, 1 for the second and 2 for the third. That value is the only difference between the three
 * launches. The screen loads no data and creates no presenter; it only forwards the user's choice.
 */
package com.renvonor.newseller.modules.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseRemoveActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.umeng.analytics.MobclickAgent;

/**
 * 创建卡券首页
 */

public class CreateCardActivity extends BaseRemoveActivity  {
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.create_card_ll1)
    LinearLayout mLlGift;

    @BindView(R.id.create_card_ll2)
    LinearLayout mLlVoucher;

    @BindView(R.id.create_card_ll3)
    LinearLayout mLlDiscount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_create);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        initToolbar();
    }

    /**
     * The screen sends no requests, so no presenter is created and null is returned.
     */
    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }



    /**
     * The title is shown in mTitle, so the action bar's own title and home icon are turned off and
     * the title does not show twice.
     */
    private void initToolbar() {
        mTitle.setText("优惠券创建");
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each case builds its own intent; the extra value alone tells the three rows apart.
     */
    @OnClick({R.id.create_card_ll1, R.id.create_card_ll2, R.id.create_card_ll3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_card_ll1:
                Intent intent1 = new Intent(this,AddCardInfoActivity.class);
                intent1.putExtra("couponCfg",0);
                startActivity(intent1);
                break;
            case R.id.create_card_ll2:
                Intent intent2 = new Intent(this,AddCardInfoActivity.class);
                intent2.putExtra("couponCfg",1);
                startActivity(intent2);
                break;
            case R.id.create_card_ll3:
                Intent intent3 = new Intent(this,AddCardInfoActivity.class);
                intent3.putExtra("couponCfg",2);
                startActivity(intent3);
                break;
        }
    }
    
    /**
     * Reports resume and pause to the analytics agent so the time spent on this screen is counted.
     */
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
