/*
 * Shows the withdrawal screen: a header with the current balance, an amount field and a submit
 * button, above a paged list of past withdrawals. It works through WithdrawPresenter.
 * getWithdrawRecord is called on every start, on pull-to-refresh and after a successful
 * withdrawal, and answers with onWithdrawRecordSuccess or onFail. loadMore answers with
 * onLoadFinish or onLoadMoreFail, and getWithdraw answers with onWithdrawSuccess or onFail.
 * onConfirm checks the amount locally and shows a minimum-amount dialog instead of submitting when
 * it is below 1.
 */
package com.renvonor.newseller.modules.adv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.adv.model.WithdrawData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 点击申请提现的界面
 */

public class WithdrawActivity extends BaseActivity<WithdrawContract.View, WithdrawPresenter> implements WithdrawContract.View {

    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.income_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.income_recyclerView)
    RecyclerView mRecyclerView;
    WithdrawAdapter mWithdrawAdapter;
    /**
     * The header views are assigned in getHeaderView, which runs in onCreate before onStart starts
     * the first request, so the callbacks can use them.
     */
    TextView mTvHeaderMoney;
    EditText mEtHeaderMoney;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        // Removes the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
    }

    @Override
    public WithdrawPresenter initPresenter() {
        return new WithdrawPresenter();
    }
    /**
     * 初始化视图
     */
    private void initToolbar() {
        mTitle.setText(R.string.adv_withdraw);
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
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mWithdrawAdapter = new  WithdrawAdapter(this);
        mWithdrawAdapter.addHeaderView(getHeaderView());
        mRecyclerView.setAdapter(mWithdrawAdapter);
        // loadMoreListener is a field initializer, so it is already set when onCreate reaches this
        // line even though it is declared below.
        mWithdrawAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getWithdrawRecord();
            }
        });
    }
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            presenter.loadMore();
        }
    };
    private View getHeaderView() {
        // Inflating against the RecyclerView's parent gives the header proper layout params
        // without attaching it there; the adapter attaches it.
        View headerView = getLayoutInflater().inflate(R.layout.header_withdraw, (ViewGroup) mRecyclerView.getParent(), false);
        mTvHeaderMoney = headerView.findViewById(R.id.withdraw_header_money_tv);
        mEtHeaderMoney = headerView.findViewById(R.id.withdraw_header_money_et);
        Button headerWithdraw = headerView.findViewById(R.id.withdraw_header_btn);
        headerWithdraw.setOnClickListener(onClickListener);
        return headerView;
    }
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.withdraw_header_btn:
                    onConfirm();
                    break;
            }
        }
    };
    private void onConfirm() {
        String money = mEtHeaderMoney.getText().toString();
        double amount = 0;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            // a lone "." or other text that is no number counts as no amount
        }
        // Empty input, no number or an amount below 1 shows the minimum-amount dialog. For example,
        // "0.5" is rejected and "1" is submitted.
        if(TextUtils.isEmpty(money) || amount < 1){
            showDialog();
        }else{
            showProgressDialog("提交中...");
            // The raw input string is sent, not the parsed number, so "1.50" goes out as "1.50".
            presenter.getWithdraw(money);
        }
    }

    //弹窗提示提现的金额不足1元
    private void showDialog(){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.dialog_withdraw, null);
        Button button = view.findViewById(R.id.dialog_withdraw_btn);
        builder.setView(view);
        // show() creates and shows the dialog; its window is then resized to 84% of the screen
        // width, so a screen 1080 px wide gives (int) 907.2 = 907 px.
        final android.support.v7.app.AlertDialog dialog = builder.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        lp.width = (int) (metrics.widthPixels * 0.84); // 宽度
        dialogWindow.setAttributes(lp);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    @Override
    public void showLoading(String msg) {
    }
    @Override
    public void onWithdrawRecordSuccess(List<WithdrawData.WithdrawBean> beanList, boolean hasNext, String balance) {
        // The balance header is updated on every success whatever the list holds; the rows and the
        // load-more state are replaced only when rows come back.
        mSwipeRefreshLayout.setRefreshing(false);
    if(beanList != null && beanList.size() > 0 ){
        mWithdrawAdapter.setNewData(beanList);
        mWithdrawAdapter.setEnableLoadMore(hasNext);
    }
        mTvHeaderMoney.setText( "￥" + balance);
    }

    @Override
    public void onLoadFinish(List<WithdrawData.WithdrawBean> beanList, boolean hasNext) {
        if(beanList != null && beanList.size() > 0){
            mWithdrawAdapter.addData(beanList);
        }
        // When hasNext is true, load-more stays active for the next page; otherwise loadMoreEnd
        // marks the list as complete so scrolling stops asking for more.
        if(hasNext){
            mWithdrawAdapter.loadMoreComplete();
        } else {
            mWithdrawAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFail() {
        // Puts the adapter's load-more footer in its failure state.
        mWithdrawAdapter.loadMoreFail();
    }


    @Override
    public void onWithdrawSuccess(String msg) {
        // Closes the progress dialog opened in onConfirm and clears the amount, then opens the
        // result page with the server message as the "msg" extra and reloads the records and
        // balance.
        closeProgressDialog();
        mEtHeaderMoney.setText("");
        Intent intent = new Intent(this, WithdrawSuccessActivity.class);
        intent.putExtra("msg", msg);
        startActivity(intent);
        presenter.getWithdrawRecord();
    }

    /**
     * 获取暂无提现记录的空布局
     */
    private View getEmptyView() {
        View view = null;
        // Returns null when the list view is not bound yet, since the layout is inflated against
        // its parent.
        if (mRecyclerView == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        view = inflater.inflate(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv_tip = view.findViewById(R.id.empty_tip);
        tv_tip.setText(R.string.bill_empty);
        return view;
    }
    @Override
    public void onFail(String reason) {
        // Any failure stops both the refresh spinner and the submit progress dialog, whichever is
        // showing.
        mSwipeRefreshLayout.setRefreshing(false);
        closeProgressDialog();
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, including the return from WithdrawSuccessActivity, which comes
        // after the reload already started in onWithdrawSuccess.
        presenter.getWithdrawRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent gets matching onResume and onPause calls so it can time this page.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
