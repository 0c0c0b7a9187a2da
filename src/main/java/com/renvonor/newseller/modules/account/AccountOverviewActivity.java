/*
 * Shows the settlement overview: a header with today's transaction amount, count and a notice,
 * followed by a paged list of statements. onStart and pull-to-refresh both ask the presenter for
 * page one (start) and for today's totals (getData). Results come back through the Contract.View
 * callbacks: onSuccess replaces the list, loadMoreFinish appends to it, and onDataSuccess fills
 * the header. When the adapter reaches the end of the list it calls presenter.loadMore through
 * loadMoreListener.
 */
package com.renvonor.newseller.modules.account;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.account.model.AccountOverview;
import com.renvonor.newseller.modules.home.model.HomeData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 结算总览界面
 */
public class AccountOverviewActivity extends BaseActivity<AccountOverviewContract.View, AccountOverviewPresenter> implements AccountOverviewContract.View {

    @BindView(R.id.account_overview_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.account_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the statement rows; its header view is added in initRecyclerView before the adapter is
     * attached.
     */
    StatementsAdapter statementsAdapter;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Header text views, found in getHeaderView; the callbacks below write to them, so the header
     * must be inflated first.
     */
    private TextView mAccountTimes, mAccountMoney, mAccountTishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_overview);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
    }


    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        mTitle.setText(R.string.mine_account);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        statementsAdapter = new StatementsAdapter();
        // The header is added before setAdapter, so the first layout already contains it.
        statementsAdapter.addHeaderView(getHeaderView());
        mRecyclerView.setAdapter(statementsAdapter);
        // Load more is bound to this recycler view; when triggered, the listener calls
        // presenter.loadMore for the next page.
        statementsAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);

        // The spinner shows from the start until onSuccess or onFail clears it, covering the first
        // load started in onStart.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing restarts the list from page one and reloads today's totals in the
                // header.
                presenter.start();
                presenter.getData();
            }
        });
    }

    /***
     * 获取总览头部今日交易情况
     */
    private View getHeaderView() {
        // Inflated with the list's parent only to get layout parameters, and not attached, because
        // the adapter places the header itself.
        View headerView = getLayoutInflater().inflate(R.layout.account_overview_header, (ViewGroup) mRecyclerView.getParent(), false);
        mAccountMoney = headerView.findViewById(R.id.account_momey);
        mAccountTimes = headerView.findViewById(R.id.account_time);
        mAccountTishi = headerView.findViewById(R.id.account_tishi);
        return headerView;
    }

    @Override
    public AccountOverviewPresenter initPresenter() {
        return new AccountOverviewPresenter();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onSuccess(AccountOverview accountOverview) {
        closeProgressDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (accountOverview != null) {
            // Page one replaces the list, and load more stays enabled only while the server
            // reports more pages.
            statementsAdapter.setNewData(accountOverview.getData().getDataList());
            statementsAdapter.setEnableLoadMore(accountOverview.getData().isHasNext());
            // A null message keeps the notice text already shown.
            if (accountOverview.getData().getMessage() != null) {
                mAccountTishi.setText(accountOverview.getData().getMessage());
            }
        }
    }

    @Override
    public void onFail(String reason) {
        closeProgressDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Both requests report failures here, so a failure in either one stops the spinner and
        // shows a toast.
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMoreFinish(List<AccountOverview.DataBean.DataListBean> list, boolean isHasMore) {
        // An empty or null page adds nothing but still ends the load-more state below.
        if (list != null && list.size() > 0) {
            statementsAdapter.addData(list);
        }
        // Complete lets the adapter request the next page; end stops further requests.
        if (isHasMore) {
            statementsAdapter.loadMoreComplete();
        } else {
            statementsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFail() {
        // The presenter has already stepped its page counter back, so the next load-more asks for
        // the same page again.
        statementsAdapter.loadMoreFail();
    }

    @Override
    public void onDataSuccess(HomeData.DataBean homeData) {
        if (homeData != null) {
            // For example, an amount of 120.5 and a count of 3 show as "120.5元" and "3笔".
            mAccountMoney.setText(homeData.getTransactionAmount() + "元");
            mAccountTimes.setText(homeData.getTransactionCount() + "笔");
        }
    }

    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            presenter.loadMore();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so returning to it reloads from page one.
        presenter.start();
        presenter.getData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics library can time each visit of
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

}
