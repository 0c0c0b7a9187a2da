/*
 * Shows the delivery record. onCreate finds the views by id, starts the refresh spinner and asks
 * the presenter for PutonWayData, and each pull-to-refresh repeats the same request. The presenter
 * answers through onSuccess or onFail, and both stop the spinner. onSuccess writes the delivery
 * count and rebuilds both lists, inflating one row per item through addRow. Old rows are cleared
 * before each rebuild, so a refresh replaces the lists rather than appending to them.
 */
package com.renvonor.newseller.modules.card;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.card.model.PutonWayData;

/**
 * 投放记录: how many deliveries there are, then the coupons in business-district delivery (list1,
 * with the count left) and those in official-account delivery (list2).
 */
public class PutonRecordActivity extends BaseActivity<PutonWayContract.View, PutonWayPresenter> implements PutonWayContract.View {

    private SwipeRefreshLayout mSwipeRefresh;
    private TextView mTvCount;
    private LinearLayout mLlList1;
    private LinearLayout mLlList2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puton_record);
        initToolbar();
        mTvCount = findViewById(R.id.puton_record_count);
        mLlList1 = findViewById(R.id.puton_record_list1);
        mLlList2 = findViewById(R.id.puton_record_list2);
        mSwipeRefresh = findViewById(R.id.puton_record_swipe);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getPutonWayData();
            }
        });
        // The refresh listener fires only on a user swipe, so the spinner is switched on by hand
        // for this first load.
        mSwipeRefresh.setRefreshing(true);
        presenter.getPutonWayData();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("投放记录");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public PutonWayPresenter initPresenter() {
        return new PutonWayPresenter();
    }

    /**
     * Does nothing; progress is shown only by the swipe spinner, which onCreate starts and
     * onSuccess or onFail stops.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void onSuccess(PutonWayData putonWayData) {
        mSwipeRefresh.setRefreshing(false);
        // For example, deliveryCount 3 gives 共投放3次.
        mTvCount.setText("共投放" + putonWayData.deliveryCount + "次");
        // Rows from an earlier load are removed first, and a null list leaves its section empty
        // instead of failing.
        mLlList1.removeAllViews();
        if (putonWayData.list1 != null) {
            for (PutonWayData.List1 item : putonWayData.list1) {
                // The count shows what is left over the total, e.g. surplusCount 2 and totalCount
                // 10 give 剩余2/10.
                addRow(mLlList1, item.name, item.storeName, "剩余" + item.surplusCount + "/" + item.totalCount);
            }
        }
        mLlList2.removeAllViews();
        if (putonWayData.list2 != null) {
            for (PutonWayData.List2 item : putonWayData.list2) {
                addRow(mLlList2, item.name, item.storeName, "共" + item.totalCount + "张");
            }
        }
    }

    /**
     * Inflating with attachToRoot false gives the row the parent's layout params without adding
     * it. addView then appends it, so rows keep the order of the list.
     */
    private void addRow(LinearLayout parent, String name, String storeName, String count) {
        View row = getLayoutInflater().inflate(R.layout.item_puton_record, parent, false);
        ((TextView) row.findViewById(R.id.item_puton_record_name)).setText(name);
        ((TextView) row.findViewById(R.id.item_puton_record_store)).setText(storeName);
        ((TextView) row.findViewById(R.id.item_puton_record_count)).setText(count);
        parent.addView(row);
    }

    @Override
    public void onFail(String fail) {
        mSwipeRefresh.setRefreshing(false);
        // Rows already on screen stay as they were; only the reason is shown, as a toast.
        Toast.makeText(this, fail, Toast.LENGTH_SHORT).show();
    }
}
