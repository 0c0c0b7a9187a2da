/*
 * Shows the store's card coupons in a pull-to-refresh list with paged loading, and returns the
 * card the user has checked to the calling screen. onCreate binds the views and asks
 * ChooseCardPresenter for page 1. The presenter answers through onSuccess, onLoadMoreFinish,
 * onLoadMoreFail and onFail. The first page builds a fresh ChooseAdapter and registers the
 * load-more listener on it, so later pages can only be requested after a first page has arrived.
 * The confirm button searches mDatas for a checked card and hands it back as the "bean" extra with
 * RESULT_OK.
 */
package com.renvonor.newseller.modules.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.card.adapter.ChooseAdapter;
import com.renvonor.newseller.modules.card.model.CardRackData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 选择卡券
 */
public class ChooseCardActivity extends BaseActivity<ChooseCardContract.View, ChooseCardPresenter> implements ChooseCardContract.View {
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.choose_card_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.choose_recyclerview)
    RecyclerView mRecyclerView;
    private ChooseAdapter mChooseAdapter;
    /**
     * This is the same list object that onSuccess gives the adapter; sureSubmitDialog reads the
     * isCheck flags from it.
     */
    private List<CardRackData.CardBean> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_card);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        initToolbar();
        initRecyleView();
        initData();
    }

    @Override
    public ChooseCardPresenter initPresenter() {
        return new ChooseCardPresenter();
    }

    private void initToolbar() {
        mTitle.setText("选择卡券");
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        presenter.getData();
    }

    private void initRecyleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The spinner starts on because initData requests the first page right after this;
        // onSuccess or onFail turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull restarts from page 1, and onSuccess answers it by replacing the adapter.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData();
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onSuccess(List<CardRackData.CardBean> list, boolean hasMore) {
        mSwipeRefreshLayout.setRefreshing(false);
        mDatas = list;
        mChooseAdapter = new ChooseAdapter(list);
        mRecyclerView.setAdapter(mChooseAdapter);
        if (list != null && list.size() > 0) {
            mChooseAdapter.setNewData(list);
        }else {
            mChooseAdapter.setNewData(null);
            mChooseAdapter.setEmptyView(getEmptyView());
        }
        mChooseAdapter.setEnableLoadMore(hasMore);
        mChooseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getMore();
            }
        }, mRecyclerView);
    }

    /**
     * Returns null if the RecyclerView is not bound; otherwise it inflates a new empty-state view
     * with its tip text and image.
     */
    private View getEmptyView() {
        View view = null;
        if (mRecyclerView != null) {
            view = View.inflate(this, R.layout.empty_layout, null);
            ((TextView) view.findViewById(R.id.empty_tip)).setText("还没有创建卡券哦~");
            ((ImageView) view.findViewById(R.id.empty_image)).setImageResource(R.mipmap.no_data);
        }
        return view;
    }

    @Override
    public void onLoadMoreFinish(List<CardRackData.CardBean> list, boolean hasMore) {
        if (list != null && list.size() > 0) {
            mChooseAdapter.addData(list);
        }
        if (hasMore) {
            mChooseAdapter.loadMoreComplete();
        } else {
            mChooseAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFail() {
        mChooseAdapter.loadMoreFail();
    }

    @Override
    public void onFail(String reason) {
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.choose_card_tv)
    public void onViewClicked() {
        sureSubmitDialog();
    }

    /**
     * If several cards are checked, the loop keeps the last one. If mDatas is still null because
     * no page has loaded, the click does nothing.
     */
    private void sureSubmitDialog() {

        CardRackData.CardBean bean = null;
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isCheck) {
                    bean = mDatas.get(i);
                }
            }
            if (bean == null) {
                Toast.makeText(this, "请选择", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("bean",bean);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
