/*
 * Shows the merchant's marketing account: balance, total withdrawn, frozen amount and total
 * income. Each time the activity starts, and on every pull-to-refresh, initData posts the store
 * id, parses the JSON reply with Gson into MarketData and writes the four amounts into the bound
 * text views; when the code is not 1 it toasts the server message instead. The refresh spinner is
 * turned on in initView before the first load and is turned off by either callback. Taps on the
 * withdraw text open WithdrawActivity, and taps on the rl_market1 row open AllowanceActivity.
 */
package com.renvonor.newseller.modules.adv;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.adv.model.MarketData;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 营销账户
 */

public class MarketActivity extends AppCompatActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * tv_market_money1 to tv_market_money4 hold balance, total withdrawn, frozen amount and total
     * income, in that order, each shown with a ￥ prefix.
     */
    @BindView(R.id.tv_market_money1)
    TextView mTvBalance;
    /**
     * Bound so the view exists as a click target; onViewClicked handles its taps.
     */
    @BindView(R.id.tv_market_withdraw)
    TextView mTvMarketWithdraw;
    @BindView(R.id.tv_market_money2)
    TextView mTvTotalWithdraw;
    @BindView(R.id.tv_market_money3)
    TextView mTvFreezeAmount;
    @BindView(R.id.tv_market_money4)
    TextView mTvTotalIncome;
    @BindView(R.id.swiperefresh_market)
    SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set, and initView then uses them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mTvToolbarTitle.setText(R.string.service_fqqd);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner is shown at once because onStart starts a load right after onCreate; onError
        // and onResponse turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * 加载网络请求
     */
    private void initData() {
        OkHttpUtils.post().url("https://app.market.example/appShops/getAccountMerchantInfo")
                .addParams("id", StoreInfoUtils.getId() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("Market", "营销账户-onError-" + e.getMessage());
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        // Stopping the spinner first means it stops however the parsing below
                        // turns out.
                        mSwipeRefreshLayout.setRefreshing(false);
                        LogUtils.d("Market", "营销账户--" + baseResponse);
                        Gson gson = new Gson();
                        MarketData marketData = gson.fromJson(baseResponse, MarketData.class);
                        // Any code other than 1 counts as failure and only the server message is
                        // shown; the amounts keep their previous text.
                        if(marketData.getCode() != 1){
                            Toast.makeText(MarketActivity.this, marketData.getMessage(), Toast.LENGTH_SHORT).show();
                        }else{
                            MarketData.MarketBean bean = marketData.getObj();
                            // A success reply without obj leaves the amounts as they were.
                            if(bean != null){
                                mTvBalance.setText("￥" +  bean.getBalanceAmount());
                                mTvTotalWithdraw.setText("￥" +   bean.getTotalWithdraw());
                                mTvFreezeAmount.setText("￥" +   bean.getFreezeAmount());
                                mTvTotalIncome.setText("￥" +   bean.getTotalIncome());
                            }

                        }
                    }
                });
    }

    /**
     * 点击事件
     *
     */
    @OnClick({R.id.tv_market_withdraw, R.id.rl_market1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_market_withdraw:
                ActivitiyUtils.toActivity(this, WithdrawActivity.class);
                break;
            case R.id.rl_market1:
                ActivitiyUtils.toActivity(this, AllowanceActivity.class);
                break;
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here refreshes the amounts each time the activity becomes visible again, such
        // as after returning from WithdrawActivity, as well as on the first start.
        initData();
    }
}
