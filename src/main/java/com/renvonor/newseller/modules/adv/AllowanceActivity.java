/*
 * Shows allowance records as a pull-to-refresh list with paging, plus a total amount text.
 * onCreate binds the views, builds the list and asks AllowancePresenter for page one, and the
 * presenter answers through the View callbacks. A first page or a refresh replaces the data
 * through onAllowanceListSuccess, and later pages arrive through onAllowanceLoadmoreSuccess.
 * Failures stop the spinner and show a toast, and onLoadMoreFail also marks the load-more footer.
 */
package com.renvonor.newseller.modules.adv;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.adv.model.AllowanceData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AllowanceActivity extends BaseActivity<AllowanceContract.View,AllowancePresenter> implements AllowanceContract.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.income_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.income_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    AllowanceAdapter mAllowanceAdapter;
    TextView mTvHeaderMoney;

    @BindView(R.id.allowance_header_money_tv)
    TextView mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allowance);
        getWindow().setBackgroundDrawable(null);
        // Must run before initToolbar and initRecyclerView, which use the bound views.
        ButterKnife.bind(this);
        initToolbar();
        // The adapter has to exist before the request, since the callbacks write into it.
        initRecyclerView();
        // The spinner is already on from initRecyclerView; onAllowanceListSuccess or onFail turns
        // it off.
        presenter.getAllowance();
    }

    @Override
    public AllowancePresenter initPresenter() {
        return new AllowancePresenter();
    }

    private void initToolbar() {
        mTitle.setText(R.string.allowance_table);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAllowanceAdapter = new AllowanceAdapter();
        mRecyclerView.setAdapter(mAllowanceAdapter);
        // The adapter calls loadMoreListener when the list scrolls to its end, which asks the
        // presenter for the next page.
        mAllowanceAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getAllowance();
            }
        });
    }

    private View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_allowance, (ViewGroup)
                mRecyclerView.getParent(), false);
        mTvHeaderMoney = headerView.findViewById(R.id.withdraw_header_money_tv);
        return headerView;
    }

    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Each call makes the presenter advance its page counter and request that page.
            presenter.loadMore();
        }
    };

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onAllowanceListSuccess(List<AllowanceData.AllowanceBean> list, boolean hasMore,String moneyAmount) {
        // Stops the pull-to-refresh spinner whichever branch follows.
        mSwipeRefreshLayout.setRefreshing(false);
        if(list!=null && list.size()>0){
            // setNewData replaces every row, so a refresh drops pages that were appended earlier.
            mAllowanceAdapter.setNewData(list);
            // With hasMore false the adapter stops requesting further pages until a later first
            // page enables it again.
            mAllowanceAdapter.setEnableLoadMore(hasMore);
        }else{
            // A null or empty first page clears the rows and shows empty_layout with the
            // bill_empty text.
            mAllowanceAdapter.setNewData(null);
            mAllowanceAdapter.setEmptyView(getEmptyView());
        }
        mMoney.setText("￥"+moneyAmount);
    }

    @Override
    public void onAllowanceLoadmoreSuccess(List<AllowanceData.AllowanceBean> list, boolean hasMore) {
        if(list!=null && list.size()>0){
            // Appends after the existing rows; an empty page adds nothing but still settles the
            // footer below.
            mAllowanceAdapter.addData(list);
        }
        if(hasMore){
            // loadMoreComplete lets the next scroll to the end request again, while loadMoreEnd in
            // the else branch stops further requests.
            mAllowanceAdapter.loadMoreComplete();
        }else{
            mAllowanceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFail() {
        // Marks the footer as failed; the presenter has already stepped its page counter back.
        mAllowanceAdapter.loadMoreFail();
    }

    @Override
    public void onFail(String reason) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The reason comes from the presenter: the server message, a no-data text or a request or
        // network error text.
        Toast.makeText(this,reason,Toast.LENGTH_SHORT).show();
    }

    private View getEmptyView() {
        // Guards against a call made before ButterKnife has bound the list.
        if(mRecyclerView==null)return null;
        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing the parent with attachToRoot false gives the view layout params without adding
        // it to the parent.
        View view = inflater.inflate(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tipTv = view.findViewById(R.id.empty_tip);
        tipTv.setText(R.string.bill_empty);
        return view;
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics library can time this page's session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
