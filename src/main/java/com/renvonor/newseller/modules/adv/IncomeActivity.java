/*
 * Shows an income screen: a RecyclerView with a StatementsAdapter and a header holding a balance,
 * an amount field, three amount texts, a withdraw button and a record link. initPresenter returns
 * null, and onCreate starts no load. One shared click listener sends the withdraw button to
 * onConfirm and the record link to IncomeRecordActivity. getHeaderView sets the header field
 * references, so it has to run before any of them is used.
 */
package com.renvonor.newseller.modules.adv;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.account.StatementsAdapter;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.umeng.analytics.MobclickAgent;

public class IncomeActivity extends BaseActivity {

    /**
     * Returns null, so this screen runs without a presenter.
     */
    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.income_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.income_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    StatementsAdapter statementsAdapter;
    TextView mHeaderBalance;
    EditText mEtHeaderMoney;
    private TextView mHeaderMoney1;
    private TextView mHeaderMoney2;
    private TextView mHeaderMoney3;
    TextView mHeaderRecord;

    boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        getWindow().setBackgroundDrawable(null);
        // Binding has to come before initToolbar and initRecyclerView, which use the bound views.
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        mTitle.setText(R.string.adv_income);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Hides the action bar title so only mTitle's text shows.
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon closes this screen.
                finish();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        statementsAdapter = new StatementsAdapter();
        // The header is added before setAdapter, and getHeaderView also fills the header field
        // references that onConfirm reads.
        statementsAdapter.addHeaderView(getHeaderView());
        mRecyclerView.setAdapter(statementsAdapter);
        // The adapter calls loadMoreListener when the list reaches its end.
        statementsAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
    }

    private View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.header_income, (ViewGroup)
                mRecyclerView.getParent(), false);
        mHeaderBalance = headerView.findViewById(R.id.income_header_balance);
        mEtHeaderMoney = headerView.findViewById(R.id.income_header_money_et);
        mHeaderMoney1 = headerView.findViewById(R.id.income_header_money1);
        mHeaderMoney2 = headerView.findViewById(R.id.income_header_money2);
        mHeaderMoney3 = headerView.findViewById(R.id.income_header_money3);
        // Both clickables share onClickListener, which tells them apart by view id.
        Button headerWithdraw = headerView.findViewById(R.id.income_header_withdraw);
        TextView headerRecord = headerView.findViewById(R.id.income_header_record_tv);
        headerWithdraw.setOnClickListener(onClickListener);
        headerRecord.setOnClickListener(onClickListener);
        return headerView;
    }

    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids other than the two cases fall through with no action.
            switch (v.getId()) {
                case R.id.income_header_withdraw:
                    onConfirm();
                    break;
                case R.id.income_header_record_tv:
                    ActivitiyUtils.toActivity(IncomeActivity.this, IncomeRecordActivity.class);
                    break;
            }
        }
    };

    private void onConfirm() {
        // Reads the header amount field, which getHeaderView sets before any click can arrive.
        String money = mEtHeaderMoney.getText().toString();
        // An empty amount does nothing; any non-empty text, even non-numeric, shows the submitting
        // progress dialog.
        if (!TextUtils.isEmpty(money)) {
            showProgressDialog("提交中...");
        }
    }


    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics library can time this page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
