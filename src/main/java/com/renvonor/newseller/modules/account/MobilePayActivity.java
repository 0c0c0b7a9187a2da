/*
 * Shows one settlement day's mobile-payment detail: totals, fees and credited amounts per channel
 * in a list header, the day's entries as rows, and a footer that opens the bill list for the same
 * period. The settlement id and close date arrive as the intent extras "id" and "time". initView
 * derives a 24-hour window from the date and calls getData, which posts the id and hands the JSON
 * reply to parseData. Pull-to-refresh repeats getData, and each successful reply rebuilds the
 * adapter, header and footer.
 */
package com.renvonor.newseller.modules.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.account.model.AccountDetailData;
import com.renvonor.newseller.modules.bill.BillSerialActivity;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 账户详情--手机支付
 */

public class MobilePayActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview_mobile_pay)
    RecyclerView mRecyclerviewMobilePay;
    @BindView(R.id.swiperefresh_mobile_pay)
    SwipeRefreshLayout mSwiperefreshMobilePay;
    private AccountDetailAdapter mAccountDetailAdapter;
    /**
     * Settlement id from the "id" extra; it is sent as the "id" parameter of every request.
     */
    private String mId;
    /**
     * Close date from the "time" extra. It is expected without a time of day, because " 23:00:00"
     * is appended to it.
     */
    private String mTime;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    /**
     * These twelve views belong to the latest inflated header; getHeaderView reassigns them each
     * time, so parseData writes only to the header currently shown.
     */
    private TextView mTvMobilePayMoney;
    private TextView mTvMobilePayZfbMoney;
    private TextView mTvMobilePayWxMoney;
    private TextView mTvMobilePayQqMoney;
    private TextView mTvMobilePayPoundage;
    private TextView mTvMobilePayZfbPoundage;
    private TextView mTvMobilePayWxPoundage;
    private TextView mTvMobilePayQqPoundage;
    private TextView mTvMobilePayEnterMoney;
    private TextView mTvMobilePayZfbEnterMoney;
    private TextView mTvMobilePayWxEnterMoney;
    private TextView mTvMobilePayQqEnterMoney;
    /**
     * Store id from the last successful reply; it stays 0 until one arrives and is passed to the
     * bill list by the footer.
     */
    private int mStoreId;
    /**
     * Window bounds in the form "date 23:00:00". They are computed once in initView and reused by
     * the footer.
     */
    private String mStrStartTime;
    private String mStrEndTime;
    private int payType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mobile_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");

        mTime = getIntent().getStringExtra("time");
        mTitle.setText(R.string.account_detail);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The spinner is switched on by hand for the first load; both request callbacks switch it
        // off.
        mSwiperefreshMobilePay.setRefreshing(true);
        mSwiperefreshMobilePay.setColorSchemeResources(R.color.colorPrimary);
        mSwiperefreshMobilePay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();

            }
        });
        mRecyclerviewMobilePay.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerviewMobilePay.setLayoutManager(manager);
        payType = 1;

        // The window ends at 23:00:00 on the close date and starts at 23:00:00 the day before. 24
        // * 60 * 60 * 1000 = 86,400,000 ms, one day, is subtracted from the DateUtils.toDate value
        // before toYMD formats it.
        mStrStartTime = DateUtils.toYMD(  DateUtils.toDate(mTime)- 24 * 60 * 60 * 1000)+ " 23:00:00";
        mStrEndTime = mTime + " 23:00:00";
        LogUtils.d("Account","开始时间："+mStrStartTime+"---结束时间："+mStrEndTime);
        getData();

    }

    /**
     * Tapping the footer opens BillSerialActivity with type "2", the same start and end strings
     * and the store id as text, so the bill list covers exactly this window.
     */
    private View getFooterView() {
        View view = View.inflate(this, R.layout.fragment_mobile_pay_footer, null);
        RelativeLayout rl = view.findViewById(R.id.rl_mobile_pay_footer);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MobilePayActivity.this, BillSerialActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("starttime", mStrStartTime);
                intent.putExtra("endtime", mStrEndTime);
                // Read at click time, so the store id from the latest reply is the one sent.
                intent.putExtra("storeId", mStoreId + "");
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Inflates a new header and points the twelve amount fields at its views; parseData must call
     * this before writing amounts, or the values would land in the old header.
     */
    private View getHeaderView() {
        View view = View.inflate(this, R.layout.fragment_mobile_pay_head, null);
        mTvMobilePayMoney = view.findViewById(R.id.tv_mobile_pay_money); //交易金额
        mTvMobilePayZfbMoney = view.findViewById(R.id.tv_mobile_pay_zfb_money); //支付宝 交易金额
        mTvMobilePayWxMoney = view.findViewById(R.id.tv_mobile_pay_wx_money); // wx 金额
        mTvMobilePayQqMoney = view.findViewById(R.id.tv_mobile_pay_qq_money); // qq 金额
        mTvMobilePayPoundage = view.findViewById(R.id.tv_mobile_pay_poundage); // 手续费
        mTvMobilePayZfbPoundage = view.findViewById(R.id.tv_mobile_pay_zfb_poundage); // 支付宝 手续费
        mTvMobilePayWxPoundage = view.findViewById(R.id.tv_mobile_pay_wx_poundage);  // wx 手续费
        mTvMobilePayQqPoundage = view.findViewById(R.id.tv_mobile_pay_qq_poundage); //qq 手续费
        mTvMobilePayEnterMoney = view.findViewById(R.id.tv_mobile_pay_enter_money); // 入账 金额
        mTvMobilePayZfbEnterMoney = view.findViewById(R.id.tv_mobile_pay_zfb_enter_money);  // 支付宝 入账
        mTvMobilePayWxEnterMoney = view.findViewById(R.id.tv_mobile_pay_wx_enter_money); // wx入账
        mTvMobilePayQqEnterMoney = view.findViewById(R.id.tv_mobile_pay_qq_enter_money);  //qq入账
        return view;
    }

    /**
     * Only the settlement id, store type and app version are sent; the time window is not part of
     * this request.
     */
    private void getData() {
        LogUtils.d("Account","账单详情-mId--"+mId+"---time="+mTime);
        OkHttpUtils.post().url("https://app.merchant.example/appShops/settlement/details")
                .addParams("id", mId)
                .addParams("type", StoreInfoUtils.getStoreType()+"")
                .addParams("version",SpUtils.getString(SpUtils.VERSION_NAME)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    // On a network error the spinner stops and the exception message is shown as a
                    // toast; the current list and header stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("Account","账单详情-onError--"+e.getMessage());
                        mSwiperefreshMobilePay.setRefreshing(false);
                        Toast.makeText(MobilePayActivity.this,"请求异常"+e.getMessage(),Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        LogUtils.d("Account","账单详情---"+baseResponse);
                        mSwiperefreshMobilePay.setRefreshing(false);
                        parseData(baseResponse);

                    }
                });

    }

    /**
     * Any status other than "success", or a reply without its data block, shows a toast and
     * leaves the previous list and header untouched.
     */
    private void parseData(String baseResponse) {
        Gson gson = new Gson();
        AccountDetailData accountDetailData = gson.fromJson(baseResponse, AccountDetailData.class);
        if (!accountDetailData.getStatus().equals("success") || accountDetailData.getData() == null) {
            Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new adapter is built on each successful load, with a freshly inflated header and
        // footer. Refreshing therefore replaces them instead of stacking them. The item count is
        // passed to its constructor; a day without entries may come without a list.
        List<AccountDetailData.DataBean.DataListBean> list = accountDetailData.getData().getDataList();
        mAccountDetailAdapter = new AccountDetailAdapter(list == null ? 0 : list.size());
        mAccountDetailAdapter.addHeaderView(getHeaderView());
        mAccountDetailAdapter.addFooterView(getFooterView());
        mRecyclerviewMobilePay.setAdapter(mAccountDetailAdapter);
        mAccountDetailAdapter.setNewData(list);
        // Set after the footer is attached; the footer's click handler reads this field when
        // tapped, not when built.
        mStoreId = accountDetailData.getData().getStoreId();
        //头布局
        AccountDetailData.DataBean.AmountCountBean bean = accountDetailData.getData().getAmountCount();
        // Without amount data the new header keeps its layout defaults, while the rows are still
        // shown.
        if (bean == null) {
            return;
        }
        // Each amount is shown as returned, with the ￥ sign in front; a value printed as 12.5
        // appears as ￥12.5.
        mTvMobilePayMoney.setText("￥" + bean.getCloseAmountTotal());
        mTvMobilePayZfbMoney.setText("￥" + bean.getCloseAmountAliPay());
        mTvMobilePayWxMoney.setText("￥" + bean.getCloseAmountWechat());
        mTvMobilePayQqMoney.setText("￥" + bean.getCloseAmountQQ());
        mTvMobilePayPoundage.setText("￥" + bean.getRateFeeAmountTotal());
        mTvMobilePayZfbPoundage.setText("￥" + bean.getRateFeeAmountAliPay());
        mTvMobilePayWxPoundage.setText("￥" + bean.getRateFeeAmountWechat());
        mTvMobilePayQqPoundage.setText("￥" + bean.getRateFeeAmountQQ());
        mTvMobilePayEnterMoney.setText("￥" + bean.getAccountAmountTotal());
        mTvMobilePayZfbEnterMoney.setText("￥" + bean.getAccountAmountAliPay());
        mTvMobilePayWxEnterMoney.setText("￥" + bean.getAccountAmountWechat());
        mTvMobilePayQqEnterMoney.setText("￥" + bean.getAccountAmountQQ());
    }

}
