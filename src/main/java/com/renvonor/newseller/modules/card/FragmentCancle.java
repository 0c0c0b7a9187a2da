/*
 * Lists the card coupons the store has already redeemed, with pull-to-refresh and paged loading,
 * and redeems a new one by scanning a QR code. Once the view exists, initView sets up the list and
 * asks CancleCardPresenter for page 1. The presenter answers through onSucess, onLoadMoreFinish,
 * onLoadMoreFail and onFail. The scan icon starts CaptureActivity for a result. A non-empty
 * scanned string goes to presenter.qrCode, and a successful redemption reloads the list from page
 * 1.
 */
package com.renvonor.newseller.modules.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.modules.card.adapter.CancleAdapter;
import com.renvonor.newseller.modules.card.model.CancleData;
import com.umeng.analytics.MobclickAgent;
import com.zxing.scanner.CaptureActivity;

import java.util.List;

/**
 * 卡券核销
 */
public class FragmentCancle extends BaseFragment<CancleCardContract.View, CancleCardPresenter> implements CancleCardContract.View {
    private Unbinder unbinder;
    @BindView(R.id.card_cancle_recycleview)
    RecyclerView mRv;
    @BindView(R.id.cancle_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CancleAdapter mAdapter;
    /**
     * Set in onAttach and cleared in onDetach; the layout manager, the toasts and the empty view
     * all use it.
     */
    AppCompatActivity mContext;
    List<CancleData.CancleBean> mDatas;
    /**
     * Request code that lets onActivityResult match the scanner's result to this fragment.
     */
    private int REQ_CODE = 100;
    @BindView(R.id.iv_card_cancle_code)
    ImageView mIvQrcode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws a
        // ClassCastException here.
        mContext = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_cancle, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        initRecycleView();
        presenter.getData();
    }

    @Override
    public CancleCardPresenter initPresenter() {
        return new CancleCardPresenter();
    }

    /**
     * Unlike the card chooser, this creates the adapter and its load-more listener once and keeps
     * them across refreshes; onSucess only replaces the data.
     */
    private void initRecycleView(){
        mRv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(manager);
        mAdapter = new CancleAdapter();
        mRv.setAdapter(mAdapter);


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        },mRv);


        // The spinner starts on because initView requests page 1 right after this; onSucess or
        // onFail turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData();
            }
        });
    }

    @OnClick({R.id.iv_card_cancle_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card_cancle_code:
                //扫一扫
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent,REQ_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner signals success with its own RESULT_CODE rather than RESULT_OK. Any other
        // result, a null intent or an empty string sends nothing.
        if (requestCode == REQ_CODE && resultCode == CaptureActivity.RESULT_CODE && data != null) {
            String result = data.getStringExtra(CaptureActivity.RESULT_TAG);//扫描到的二维码内容
            if (!TextUtils.isEmpty(result)) {
                presenter.qrCode(result);
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onSucess(CancleData cancleData) {
        mSwipeRefreshLayout.setRefreshing(false);
        this.mDatas = cancleData.list;
        if (mDatas != null && mDatas.size() > 0) {
            mAdapter.setNewData(mDatas);
        }else {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getEmptyView());
        }
        mAdapter.setEnableLoadMore(cancleData.ishasmore);
    }

    private View getEmptyView() {
        View view = null;
        if (mRv != null) {
            view = View.inflate(mContext, R.layout.empty_layout, null);
            ((TextView) view.findViewById(R.id.empty_tip)).setText("还没有核销卡券哦~");
            ((ImageView) view.findViewById(R.id.empty_image)).setImageResource(R.mipmap.no_data);
        }
        return view;
    }

    /**
     * Stops the spinner, sets the empty view on the adapter and shows the reason as a toast.
     */
    @Override
    public void onFail(String reason) {
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setEmptyView(getEmptyView());
        Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMoreFinish(CancleData cancleData) {
        List<CancleData.CancleBean> list = cancleData.list;
        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
        }
        if (cancleData.ishasmore) {
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void onCodeSucess(String reason) {
        Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
        presenter.getData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Unbinding releases the views that ButterKnife bound in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());

    }
}
