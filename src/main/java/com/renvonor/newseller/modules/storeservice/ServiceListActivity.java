/*
 * Shows the store's service applications as a paged list with pull-to-refresh and load-more,
 * acting as the view for ServiceListPresenter. onCreate builds the toolbar and list, then asks the
 * presenter for page 1. The presenter answers through onSuccess for a first page, onLoadMoreFinish
 * for later pages, or onFail. The adapter and swipe layout are the state that every callback
 * updates, so they must exist before the first request is sent.
 */
package com.renvonor.newseller.modules.storeservice;

import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.storeservice.model.ServiceItem;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @desc:服务申请列表 界面
 */

public class ServiceListActivity extends BaseActivity<ServiceContract.View, ServiceListPresenter> implements ServiceContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.service_list_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ServiceListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        // Binding must come before initToolbar and initRecyclerView, which read the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        // Sent last because the reply callbacks use mListAdapter, which initRecyclerView creates.
        presenter.onStart();
    }

    private void initToolbar() {
        mTitle.setText(R.string.service_list);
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

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mListAdapter = new ServiceListAdapter();
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The presenter moves to the next page number and answers through onLoadMoreFinish
                // or onFail.
                presenter.onLoadMore();
            }
        });
        // Shows the spinner for the first load started in onCreate; onSuccess and onFail turn it
        // off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets the presenter to page 1, so the reply arrives in onSuccess and
                // replaces the list instead of appending to it.
                presenter.onStart();
            }
        });
    }

    @Override
    public ServiceListPresenter initPresenter() {
        return new ServiceListPresenter();
    }

    /**
     * Left empty; this screen shows loading through the swipe spinner instead.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onSuccess(List<ServiceItem.ServiceListBean> tList, boolean hasNext) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A non-empty first page replaces all rows; null or an empty list clears the rows and
        // shows the empty view.
        if (tList != null && tList.size() > 0) {
            mListAdapter.setNewData(tList);
        } else {
            mListAdapter.setNewData(null);
            mListAdapter.setEmptyView(getEmptyView());
        }
        // Turns load-more off when the server reports no next page, so reaching the end of the
        // list does not request more.
        mListAdapter.setEnableLoadMore(hasNext);
    }

    @Override
    public void onFail(String reason) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Sets the empty view and marks a pending load-more as failed, so a failed first page and
        // a failed later page are handled alike.
        mListAdapter.setEmptyView(getEmptyView());
        mListAdapter.loadMoreFail();
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    private View getEmptyView() {
        View view = null;
        // Returns null when the list view is not bound, and callers pass that result straight to
        // setEmptyView.
        if (mRecyclerView != null) {
            view = View.inflate(this, R.layout.empty_layout, null);
            TextView emptyTip = view.findViewById(R.id.empty_tip);
            emptyTip.setText("暂时没有数据哦~");
        }
        return view;
    }

    @Override
    public void onLoadMoreFinish(List<ServiceItem.ServiceListBean> t_morelist, boolean hasNext) {
        if (t_morelist != null && t_morelist.size() > 0) {
            mListAdapter.addData(t_morelist);
        }
        // hasNext chooses between leaving load-more armed for the next page and showing the end of
        // the list.
        if (hasNext) {
            mListAdapter.loadMoreComplete();
        } else {
            mListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause to mark this screen's analytics session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
