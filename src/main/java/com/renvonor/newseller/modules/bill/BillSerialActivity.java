/*
 * Shows the merchant's transaction list under date headers, with totals, pull-to-refresh, paging
 * and a filter screen. onCreate sets up the toolbar and list, then initData picks the first query
 * from the launching intent's "type" extra and hands the six filter fields to the presenter. The
 * presenter answers through onSuccess or onFail for the first page and through loadmoreFinish or
 * loadmoreFail for later ones. Every fresh query from refresh, the filter result or the broadcast
 * resets lastDate first, because toSectionDatas keeps it between pages to decide where a date
 * header goes.
 */
package com.renvonor.newseller.modules.bill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.customview.CustomMarqueeTextView;
import com.renvonor.newseller.modules.bill.model.BillData;
import com.renvonor.newseller.modules.bill.model.SectionBillItem;
import com.renvonor.newseller.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BillSerialActivity extends BaseActivity<BillSerialContract.View, BillSerialPresenter> implements
        BillSerialContract.View {


    //支付方式参数
    public static final int PAYTYPE_WX = 0;
    public static final int PAYTYPE_ZFB = 1;
    public static final int PAYTYPE_QQ = 2;
    public static final int PAYTYPE_POS = 3;
    /**
     * Current filter values; null means unset. The presenter leaves any empty value out of the
     * request, so a null filter is simply not applied.
     */
    String starttime = null;
    String endtime =null;
    String payType =null;
    String isPayType = null;
    String storeSonId = null;
    String storeId = null;
    /**
     * Date of the last header emitted by toSectionDatas. It persists across pages so a page that
     * continues the same day adds no second header, and it must be emptied before any new
     * first-page query.
     */
    String lastDate = "";
    /**
     * Identifies the filter screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.tv_bill_money)
    TextView mTvBillMoney;
    @BindView(R.id.tv_bill_time)
    TextView mTvBillTime;
    @BindView(R.id.bill_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.bill_notice_tv)
    CustomMarqueeTextView billNoticeTv;
    private MsgReceiver mMsgReceiver;
    BillAdapter billAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_serial);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        // Runs after initRecyclerView because the presenter's callbacks write to billAdapter and
        // the swipe layout.
        initData();
    }


    private void initData() {
        //根据进入方式设置筛选条件，有三种进入方式
        String type = getIntent().getStringExtra("type");
        // Type 1 starts with no filters, and type 2 takes a start, an end and a store from the
        // intent. Type 3 takes a store and a time and covers that whole day. Any other value sends
        // no request.
        switch (type) {
            case "1":
                presenter.start(starttime,endtime,payType,isPayType,storeSonId,storeId);
                break;
            case "2":
                starttime = getIntent().getStringExtra("starttime");
                endtime = getIntent().getStringExtra("endtime");
                storeId = getIntent().getStringExtra("storeId");
                presenter.start(starttime,endtime,payType,isPayType,storeSonId,storeId);
                break;
            case "3":
                storeId = getIntent().getStringExtra("storeId");
                String time = getIntent().getStringExtra("time");
                // Keeps only the part before the first space, so a date-and-time value is cut to
                // its date. For example, "D hh:mm" becomes start "D 00:00:00" and end "D
                // 23:59:59".
                if (time.contains(" ")) {
                    time = time.substring(0, time.indexOf(" "));
                }
                starttime = time+" 00:00:00";
                endtime = time+" 23:59:59";
                LogUtils.d("Bill","补贴时间-"+starttime+"--结束--"+endtime);
                presenter.start(starttime,endtime,payType,isPayType,storeSonId,storeId);
                break;
            default:
                break;
        }
    }

    private void initToolbar() {
        mTitle.setText(R.string.home_bill);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);//清除默认的标题文字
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
        billAdapter = new BillAdapter();
        mRecyclerView.setAdapter(billAdapter);
        // Load-more is tied to scrolling this RecyclerView. The presenter advances its page
        // counter and answers through loadmoreFinish or loadmoreFail.
        billAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadmore();
            }
        }, mRecyclerView);
        // The spinner shows before initData sends the first request, and onSuccess or onFail
        // switches it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新时重置日期分组
                lastDate = "";
                // Repeats the current filters from page one, so the list is replaced through
                // onSuccess rather than appended.
                presenter.start(starttime,endtime,payType,isPayType,storeSonId,storeId);
            }
        });
        // Registered here and unregistered in onDestroy. A broadcast with this action reloads the
        // list.
        IntentFilter filter = new IntentFilter("com.fq.recerver.msg");
        mMsgReceiver = new MsgReceiver();
        registerReceiver(mMsgReceiver, filter);
    }

    /**
     * On each broadcast, clears the date grouping and asks for the first page with every filter
     * null. The stored filter fields keep their values, so a later pull-to-refresh sends them
     * again.
     */
    class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            lastDate = "";
            presenter.start(null,null,null,null,null,null);
            LogUtils.d("Receiver", "bill-收到-广播-");
        }
    }

    /**
     * Builds a new empty-state view with the bill tip and image. It is inflated against the list's
     * parent for layout params but not attached, since the adapter attaches it. Returns null
     * before the views are bound.
     */
    private View getEmptyView() {
        if (mRecyclerView == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tip = view.findViewById(R.id.empty_tip);
        tip.setText(R.string.bill_empty);
        ImageView imageView = view.findViewById(R.id.empty_image);
        imageView.setImageResource(R.mipmap.bill_nothing);
        return view;
    }

    @Override
    public BillSerialPresenter initPresenter() {
        return new BillSerialPresenter();
    }

    @OnClick({R.id.ll_bill_condition})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bill_condition:
                // Opens the filter screen, whose choices come back in onActivityResult under
                // REQUEST_CODE.
                Intent intent = new Intent(this, BillConditionActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The returned pay type, times, store and cashier replace the stored filters. A
                // result other than RESULT_OK changes nothing.
                payType = data.getStringExtra("payType");
                starttime = data.getStringExtra("starttime");
                endtime = data.getStringExtra("endtime");
                storeId = data.getStringExtra("storeId");
                // The cashier id is sent as storeSonId.
                storeSonId = data.getStringExtra("cashierId");
                // isPayType is cleared, so a query from the filter screen never sends it.
                isPayType = null;
                lastDate = "";
                presenter.start(starttime,endtime,payType,isPayType,storeSonId,storeId);
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // Ignores the message and shows the same loading text each time.
        showProgressDialog("加载中...");
    }

    @Override
    public void onSuccess(BillData.ObjBean objBean, List<BillData.BillBean> billBeans, boolean hasNext) {
        closeProgressDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Totals come from the response object and are shown as plain text. The list below is
        // replaced, not appended.
        mTvBillMoney.setText(objBean.getTotalMoney() + "");
        mTvBillTime.setText(objBean.getTotalCount() + "");
        List<SectionBillItem> datas = toSectionDatas(billBeans);
        if (datas != null && datas.size() > 0) {
            billAdapter.setNewData(datas);
        } else {
            // With no rows the data is cleared and a new empty view is set, so rows from an
            // earlier query do not linger.
            billAdapter.setNewData(null);
            billAdapter.setEmptyView(getEmptyView());
        }
        // Load-more is enabled only when the server reports another page.
        billAdapter.setEnableLoadMore(hasNext);
    }

    @Override
    public void onFail(String reason) {
        closeProgressDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        // A first-page failure also empties the list, showing the empty view alongside the toast.
        billAdapter.setNewData(null);
        billAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public void loadmoreFinish(List<BillData.BillBean> billBeans, boolean hasNext) {
        // Appends headers and rows. Because lastDate carries over from the previous page, a day
        // that continues across pages keeps a single header.
        List<SectionBillItem> datas = toSectionDatas(billBeans);
        if (datas != null && datas.size() > 0) {
            billAdapter.addData(datas);
        }
        if (hasNext) {
            // loadMoreComplete allows another request on scroll; loadMoreEnd stops further
            // requests.
            billAdapter.loadMoreComplete();
        } else {
            billAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadmoreFail(String reason) {
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        // Marks the load as failed so the adapter offers a retry. The presenter has already
        // stepped its page back, so the retry asks for the same page.
        billAdapter.loadMoreFail();
    }

    /**
     * Turns server rows into adapter items, inserting a header item whenever a row's date differs
     * from lastDate. The date is the part of getTransDate before the first space. For example,
     * rows on days A, A, B with lastDate empty give header A, row, row, header B, row, and
     * lastDate ends as B. Null rows are skipped, and null or empty input returns null, which
     * callers treat as no rows.
     */
    private List<SectionBillItem> toSectionDatas(List<BillData.BillBean> billBeans) {
        List<SectionBillItem> sectionItems = null;
        if (billBeans != null && billBeans.size() > 0) {
            sectionItems = new ArrayList<>();
            for (BillData.BillBean bean : billBeans) {
                if (bean != null) {
                    String createDate = bean.getTransDate();
                    createDate = createDate.substring(0, createDate.indexOf(" "));
                    if (!TextUtils.isEmpty(createDate)) {
                        if (!createDate.equals(lastDate)) {//处理日期条目
                            sectionItems.add(new SectionBillItem(true, createDate));
                            lastDate = createDate;
                        }
                    }
                    // A row whose date part is empty is still added, under the previous header.
                    sectionItems.add(new SectionBillItem(bean));
                }
            }
        }
        return sectionItems;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page visibility to the analytics agent; onPause makes the matching call.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initRecyclerView.
        unregisterReceiver(mMsgReceiver);
    }
}
