/*
 * Shows the store's card coupons in a pull-to-refresh list driven by CardRackPresenter, which
 * replies through the View callbacks below. initView starts the first load with the spinner on,
 * and onSuccess replaces the rows and stops it. The adapter's load-more footer asks the presenter
 * for later pages, which onLoadMoreFinish appends. Tapping a row opens CardDetailActivity with
 * that row's bean and index, and an OK result removes the row at that index. The add button opens
 * CreateCardActivity unless the store type is 3.
 */
package com.renvonor.newseller.modules.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.modules.card.adapter.CardRackAdapter;
import com.renvonor.newseller.modules.card.model.CardRackData;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 卡券——货架
 */

public class FragmentCreate extends BaseFragment<CardRackContract.View, CardRackPresenter> implements CardRackContract.View {

    private Unbinder mUnbinder;
    /**
     * Host activity, cached in onAttach and cleared in onDetach. It is the Context for toasts,
     * intents and inflation.
     */
    private AppCompatActivity mContext;
    @BindView(R.id.card_rlv)
    RecyclerView mRlv;
    @BindView(R.id.card_rl_add)
    RelativeLayout mAdd;
    private CardRackAdapter mCardRackAdapter;
    @BindView(R.id.card_swiperefresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Rows from the last full load in onSuccess. Item clicks and removals index into this list by
     * adapter position.
     */
    private List<CardRackData.CardBean> mDatas;
    private CardRackData.CardBean mCardRackBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_rack, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        //联网
        presenter.getCardList();
        // The spinner is turned on here for the first load. onSuccess and onFail turn it off
        // again.
        mSwipeRefresh.setRefreshing(true);
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from the start through the same call as the first load, so its
                // reply also arrives in onSuccess.
                presenter.getCardList();
            }
        });

        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store type 3 gets a not-supported toast instead of the create screen.
                if(StoreInfoUtils.getStoreType() == 3){
                    Toast.makeText(mContext, ConstantUtils.noSupport, Toast.LENGTH_SHORT).show();
                }else{
                    ActivitiyUtils.toActivity(mContext, CreateCardActivity.class);
                }
            }
        });

        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext);
        mRlv.setLayoutManager(manager);
        //构造Adapter，适配数据
        mCardRackAdapter = new CardRackAdapter();
        //为RecyclerView设置Adapter
        mRlv.setAdapter(mCardRackAdapter);
        //点击item
        mCardRackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index travels as a string and is read back with Integer.parseInt in
                // onActivityResult. For example, tapping the third row sends "2".
                mCardRackBean = mDatas.get(position);
                Intent intent = new Intent(mContext,CardDetailActivity.class);
                intent.putExtra("bean",mCardRackBean);
                intent.putExtra("position", "" + position);
                startActivityForResult(intent, ConstantUtils.REQUEST_CODE);
            }
        });
        //加载更多
        mCardRackAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page. The reply comes back through onLoadMoreFinish or
                // onLoadMoreFail.
                presenter.loadMore();
            }
        }, mRlv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only an OK reply to this screen's request code removes a row. The position extra must be
        // the string sent on click, so "2" removes index 2 from mDatas and animates that row out.
        if(requestCode == ConstantUtils.REQUEST_CODE && resultCode == Activity.RESULT_OK){
            int pos = Integer.parseInt(data.getStringExtra("position"));
            mDatas.remove(pos);
            mCardRackAdapter.notifyItemRemoved(pos);
        }
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onSuccess(List<CardRackData.CardBean> cardRackBeen, boolean hasMore) {
        mSwipeRefresh.setRefreshing(false);
        mDatas = cardRackBeen;
        // A null or empty result clears the adapter and shows the empty view. In either case,
        // hasMore then decides whether the load-more footer stays active.
        if(cardRackBeen != null && cardRackBeen.size() > 0){
            mCardRackAdapter.setNewData(cardRackBeen);
        }else{
            mCardRackAdapter.setNewData(null);
            mCardRackAdapter.setEmptyView(getEmptyView());
        }
        mCardRackAdapter.setEnableLoadMore(hasMore);
    }

    /**
     * Builds the no-coupons placeholder. It returns null when mRlv is null, which is the case
     * whenever the views are not bound.
     */
    private View getEmptyView() {
        View view = null;
        if(mRlv != null){
            view = View.inflate(mContext, R.layout.empty_layout, null);
            TextView tip = view.findViewById(R.id.empty_tip);
            tip.setText("还没有卡券哦~");
            ImageView imageView = view.findViewById(R.id.empty_image);
            imageView.setImageResource(R.mipmap.no_data);
        }
        return view;
    }

    @Override
    public void onFail(String reason) {
        mSwipeRefresh.setRefreshing(false);
        mCardRackAdapter.setEmptyView(getEmptyView());
        Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMoreFinish(List<CardRackData.CardBean> cardRackBeen, boolean hasMore) {
        // Rows are appended only when the page has any. If hasMore is false, loadMoreEnd stops
        // further page requests; otherwise loadMoreComplete readies the footer for the next page.
        if(cardRackBeen != null && cardRackBeen.size()>0){
            mCardRackAdapter.addData(cardRackBeen);
        }
        if(hasMore){
            mCardRackAdapter.loadMoreComplete();
        }else{
            mCardRackAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFail() {
        mCardRackAdapter.loadMoreFail();
    }

    @Override
    public CardRackPresenter initPresenter() {
        return new CardRackPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        mUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: onResume here and onPause below.
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }
}
