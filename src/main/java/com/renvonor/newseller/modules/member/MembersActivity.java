/*
 * Lists members page by page, with pull-to-refresh and two sort headers. Every full reload goes
 * through presenter.start with the four current order flags, whether it comes from onCreate, a
 * swipe, or a tap on either header. The adapter's load-more hook calls presenter.loadmore. Results
 * come back through onSuccess, which replaces the list, or onLoadMoreFinish, which appends;
 * failures go to onFail or onLoadMoreFail.
 */
package com.renvonor.newseller.modules.member;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.member.model.Member;

import java.util.List;

public class MembersActivity extends BaseActivity<MemberManageContract.MemView, MembersPresenter>
        implements MemberManageContract.MemView {
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.members_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    MembersAdapter membersAdapter;
    private int mEmptyView;
    @BindView(R.id.begin_time_tv)
    CheckedTextView beginTimeTv;
    @BindView(R.id.money_tv)
    CheckedTextView moneyTv;
    /**
     * These flags are sent on each reload. All start off, so the first load asks for no ordering,
     * and the toggles below keep at most one order flag on.
     */
    boolean isOrderTime = false;
    boolean isOrderMoney = false;
    boolean isTimeAsc = false;
    boolean isMoneyAsc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        presenter.start(isOrderTime, isOrderMoney, isTimeAsc, isMoneyAsc);
    }

    private void initToolbar() {
        mTitle.setText(R.string.member_view_members);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MembersActivity.this.finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        membersAdapter = new MembersAdapter();
        recyclerView.setAdapter(membersAdapter);
        // The spinner is started by hand for the first load, since showLoading does nothing here;
        // onSuccess and onFail stop it.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads from the first page with the order currently chosen.
                presenter.start(isOrderTime, isOrderMoney, isTimeAsc, isMoneyAsc);
            }
        });
        membersAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing recyclerView lets the adapter request the next page when the list
                // reaches its last item.
                presenter.loadmore();
            }
        }, recyclerView);
    }

    @Override
    public MembersPresenter initPresenter() {
        return new MembersPresenter();
    }

    @OnClick({R.id.begin_time_tv, R.id.money_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.begin_time_tv:
                beginTimeToggle();
                break;
            case R.id.money_tv:
                moneyToggle();
                break;
        }
    }

    /**
     * Turns money ordering off and time ordering on. Each tap flips the time header, and isTimeAsc
     * follows its checked state: on a fresh screen the first tap gives true and the second gives
     * false.
     */
    private void beginTimeToggle() {
        moneyTv.setChecked(false);
        isOrderMoney = moneyTv.isChecked();
        isMoneyAsc = moneyTv.isChecked();
        beginTimeTv.toggle();
        isOrderTime = true;
        isTimeAsc = beginTimeTv.isChecked();
        presenter.start(isOrderTime, isOrderMoney, isTimeAsc, isMoneyAsc);
    }

    /**
     * Mirrors beginTimeToggle: time ordering is switched off, and each tap flips the money header
     * and isMoneyAsc.
     */
    private void moneyToggle() {
        beginTimeTv.setChecked(false);
        isOrderTime = beginTimeTv.isChecked();
        isTimeAsc = beginTimeTv.isChecked();
        moneyTv.toggle();
        isOrderMoney = true;
        isMoneyAsc = moneyTv.isChecked();
        presenter.start(isOrderTime, isOrderMoney, isTimeAsc, isMoneyAsc);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onFail(String reason) {
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        // An empty view is set on every failure; it shows only while the adapter holds no items.
        membersAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public void onSuccess(List<Member> members, boolean isHasMore) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (members != null && members.size() > 0) {
            membersAdapter.setNewData(members);
        } else {
            // A null or empty result clears the list so the empty view shows.
            membersAdapter.setNewData(null);
            membersAdapter.setEmptyView(getEmptyView());
        }
        // Load-more stays off when the server reports no further page.
        membersAdapter.setEnableLoadMore(isHasMore);
    }

    private View getEmptyView() {
        // Each call inflates a new view rather than reusing one.
        View emptyView = View.inflate(this, R.layout.empty_layout, null);
        TextView textView = emptyView.findViewById(R.id.empty_tip);
        textView.setText("暂时没有数据");
        return emptyView;
    }

    @Override
    public void onLoadMoreFail(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        membersAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreFinish(List<Member> members, boolean isHasMore) {
        // An empty page adds nothing, but the load-more state below is still settled.
        if (members != null && members.size() > 0) {
            membersAdapter.addData(members);
        }
        // loadMoreComplete lets another page be requested; loadMoreEnd marks the end of the list.
        if (isHasMore) {
            membersAdapter.loadMoreComplete();
        } else {
            membersAdapter.loadMoreEnd();
        }
    }
}
