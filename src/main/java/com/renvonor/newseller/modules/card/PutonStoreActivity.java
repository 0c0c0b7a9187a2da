/*
 * Shows a checkable list of stores for the current store id and sends the coupons from the
 * intent's cards extra to the stores the user checks. onCreate binds the views, sets up the
 * toolbar and the pull-to-refresh list, then reads the intent extras and fetches the store list,
 * and each refresh repeats that POST. Each successful response builds a new PutonStoreAdapter and
 * attaches it. The confirm button reads the check flags from that adapter, joins the checked ids
 * and hands them to the presenter together with an endpoint chosen by the type extra. The
 * presenter answers through putonSuccess, which closes the screen, or onFail, which only shows a
 * toast.
 */
package com.renvonor.newseller.modules.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseRemoveActivity;
import com.renvonor.newseller.http.Api;
import com.renvonor.newseller.modules.adv.PutonStoreAdapter;
import com.renvonor.newseller.modules.adv.PutonStoreBean;
import com.renvonor.newseller.modules.bill.model.ConditionListData;
import com.renvonor.newseller.modules.card.model.PutonListData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lists the stores returned for the current store id. Pull-to-refresh reloads the list, and the
 * confirm button delivers the coupons handed in ("cards") to the checked stores.
 */
public class PutonStoreActivity extends BaseRemoveActivity<PutonContract.View, PutonPresenter> implements PutonContract.View {
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.puton_store_recyclerview)
    RecyclerView mRecyclerView;
    private String mType;
    private String mTimeNum;
    @BindView(R.id.puton_store_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PutonStoreAdapter mPutonStoreAdapter;
    private List<PutonStoreBean> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puton_store);
        // Clears the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        // Binding must happen before initToolbar and initRecyleView, since both use the bound
        // fields, which stay null until this call.
        ButterKnife.bind(this);
        initToolbar();
        initRecyleView();
        // Runs last because the first request's callback uses the swipe layout and recycler view
        // configured just above.
        initData();
    }

    private void initRecyleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The spinner starts on because initData issues the first load right away; both request
        // callbacks switch it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh replaces the adapter with one over the freshly parsed list, so checks
                // made on the old list are not carried over.
                getStore();
            }
        });
    }

    @Override
    public PutonPresenter initPresenter() {

        return new PutonPresenter();
    }

    private void initToolbar() {
        mTitle.setText("商圈投放");
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Hides the default home icon and title so that the bound mTitle TextView is the only
            // title shown.
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
        }
        // The navigation icon simply closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // mType is read again at submit time to choose the delivery endpoint.
        mType = getIntent().getStringExtra("type");
        mTimeNum = getIntent().getStringExtra("timeNum");
        getStore();
    }

    private void getStore() {
        // Posts the current store id and the app version saved in preferences; both are sent as
        // strings.
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appShops/getAppShopsStoreList")
                .addParams("id", StoreInfoUtils.getId() + "")
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.d("Card", "店铺列表--" + e.getMessage());
                // On failure only the spinner stops, so any adapter from an earlier load stays in
                // place.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String baseResponse, int id) {
                LogUtils.d("Card", "店铺列表--" + baseResponse);
                mSwipeRefreshLayout.setRefreshing(false);
                // A code of 1 means success; any other code shows the server's message and leaves
                // the current list as it is.
                ConditionListData storeListData = new Gson().fromJson(baseResponse, ConditionListData.class);
                if (storeListData.getCode() != 1) {
                    Toast.makeText(PutonStoreActivity.this, storeListData.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<ConditionListData.CashierBean> list = (ArrayList<ConditionListData.CashierBean>) storeListData.getList();
                    // A new adapter is built for every successful load, so chooseSubmit always
                    // reads the list that loaded last.
                    mPutonStoreAdapter = new PutonStoreAdapter(list);
                    mRecyclerView.setAdapter(mPutonStoreAdapter);
                    mPutonStoreAdapter.setNewData(list);
                }
            }
        });
    }

    @OnClick(R.id.puton_store_bt_ok)
    public void onViewClicked() {
        chooseSubmit();
    }

    /**
     * Sends the coupons with the checked store ids: 商圈 (type SQ) to selfDelivery.do, 公众号 to
     * directDelivery.do.
     */
    private void chooseSubmit() {
        // the store list may not have loaded yet
        if (mPutonStoreAdapter == null) {
            return;
        }
        // Walks every row and collects the checked ids as strings, in list order.
        List<ConditionListData.CashierBean> data = mPutonStoreAdapter.getData();
        List<String> storeIds = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            LogUtils.d("Card", "店铺-" + data.get(i).getId());
            if (data.get(i).isCheck) {
                LogUtils.d("Card", "选中店铺---" + data.get(i).getId());
                storeIds.add(data.get(i).getId() + "");
            }
        }
        // mType equal to FragmentPuton.CFG_BUS picks self-delivery, and any other value, including
        // a missing extra, picks direct delivery. Checked ids 3 and 7 are sent as "3,7". With
        // nothing checked, the call is still made, with an empty id list.
        presenter.puton(FragmentPuton.CFG_BUS.equals(mType) ? Api.CARD_COUPON_SELFDELIVERY : Api.CARD_COUPON_DIRECT_DELIVERY,
                getIntent().getStringExtra("cards"), TextUtils.join(",", storeIds));
    }

    @Override
    public void putonSuccess(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        // After a successful delivery the screen closes and returns to the previous one.
        finish();
    }

    @Override
    public void onFail(String reason) {
        // A failure keeps the screen open, so the user can change the selection and submit again.
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    /**
     * These contract callbacks are left empty because this screen takes no action on them.
     */
    @Override
    public void onDataSuccess(PutonListData putonListData) {

    }

    @Override
    public void deleSuccess(String reason, int sort) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics session is opened here and paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
