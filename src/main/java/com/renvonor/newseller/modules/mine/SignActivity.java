/*
 * Shows the shop's signed rates. onCreate binds views, sets up the toolbar and posts the merchant
 * id to the server. Gson parses the reply into RateBean, which fills four text views with a base
 * rate and a note. The next button opens AgreementAndTermActivity. Visits are reported to the
 * analytics agent on resume and pause.
 */
package com.renvonor.newseller.modules.mine;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.mine.bean.RateBean;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SignActivity extends BaseActivity {

    /**
     * Log tag for the request, response and error logs below.
     */
    public static String TAG = "Sign";
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sign_tv_wx1)
    TextView mTvWx1;
    @BindView(R.id.sign_tv_wx2)
    TextView mTvWx2;
    @BindView(R.id.sign_tv_zfb1)
    TextView mTvZfb1;
    @BindView(R.id.sign_tv_zfb2)
    TextView mTvZfb2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        initToolbar();
        getData();
    }

    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }

    private void initToolbar() {
        mTitle.setText("店铺签约信息");
        setSupportActionBar(toolbar);//绑定Toolbar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            // Shows the up arrow. Tapping it reaches the navigation listener set below, which
            // finishes the screen.
            ab.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getData() {
        // The dialog is closed in both onError and onResponse, so it goes away whichever way the
        // request ends.
        showProgressDialog("加载中...");
        LogUtils.d(TAG, "签约-id-" + StoreInfoUtils.getMerchantId()+"==="
                + StoreInfoUtils.getStoreType());
        OkHttpUtils
                .post()
                .url("https://app.seller.example/business/appgetPackage")
                .addParams("id", String.valueOf(StoreInfoUtils.getMerchantId()))
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(SignActivity.this, "请求异常"+e.getMessage(), Toast.LENGTH_SHORT).show();
                        LogUtils.d(TAG, "签约--"+e.getMessage());
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        closeProgressDialog();
                        LogUtils.d(TAG, "签约-onResponse-"+response);
                        Gson gson = new Gson();
                        RateBean rateBean = gson.fromJson(response, RateBean.class);
                        // A code other than 1 shows the server's message and leaves the four text
                        // views as the layout set them.
                        if (rateBean.getCode() != 1) {
                            Toast.makeText(SignActivity.this, rateBean.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            // Both pairs of views are filled from the same three fields, so they
                            // show the same text. With basicRate 0.38, money 1000 and annexRate
                            // 0.6, each first view reads 0.38%, and each note states amount 1000
                            // and rate 0.6%.
                            mTvWx1.setText(rateBean.getObj().getBasicRate()+"%");
                            mTvWx2.setText("注：单笔支付金额大于"+rateBean.getObj().getMoney()+"元的费率"+rateBean.getObj().getAnnexRate()+"%");
                            mTvZfb1.setText(rateBean.getObj().getBasicRate()+"%");
                            mTvZfb2.setText("注：单笔支付金额大于"+rateBean.getObj().getMoney()+"元的费率"+rateBean.getObj().getAnnexRate()+"%");
                        }
                    }
                });

    }

    @OnClick(R.id.sign_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_next:
                //下一步
                ActivitiyUtils.toActivity(SignActivity.this, AgreementAndTermActivity.class);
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
