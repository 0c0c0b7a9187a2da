/*
 * Shows the shop's order list page by page, optionally narrowed to a chosen month or day. getData
 * posts one page of 10 and adds createTimeBegin only when its tag is 1. Its callback stops the
 * refresh spinner and fills, extends or ends the adapter's list. mPageNum is shared by several
 * paths: the load-more listener advances it, the swipe refresh and date picker reset it to 1, and
 * the failure paths step it back. A swipe refresh clears the date filter, while load-more keeps
 * whichever filter is set.
 */
package com.renvonor.newseller.modules.wxdc;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.tts.loopj.AsyncHttpClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.customview.DatePickDialog;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.wxdc.adapter.DcddAdapter;
import com.renvonor.newseller.modules.wxdc.bean.DcddData;
import com.renvonor.newseller.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

import okhttp3.Call;

public class DcddActivity extends AppCompatActivity {

    @BindView(R.id.dcdd_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.dcdd_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.dcdd_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dcdd_time)
    TextView dateTv;

    private DcddAdapter mDcddAdapter;
    //选择日期
    private int curYear = -1;
    private int curMonth = -1;
    private int curDay = -1;
    /**
     * Date filter text in year-month or year-month-day form; it is null at start and empty after a
     * refresh, and both mean no filter.
     */
    String createTimeBegin;
    /**
     * Page most recently requested, starting at 1.
     */
    private int mPageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcdd);
        // Removing the window background keeps it from being drawn beneath the layout.
        getWindow().setBackgroundDrawable(null);
        // Binding must come before the two init calls, which use the bound views.
        ButterKnife.bind(this);
        initToolbar();
        initReclerView();
        // The first load is page 1 with no date filter; the spinner it needs is switched on in
        // initReclerView.
        getData(0,mPageNum);
    }


    /**
     * tag
     * 0-默认请求，没有createTimeBegin这个参数
     * 1-根据时间请求，有createTimeBegin这个参数
     *
     * @param tag
     */
    private void getData(final int tag,final int pageNum) {
        // The builder is kept in a variable so the date parameter can be added only for tag 1.
        PostFormBuilder formBuilder = OkHttpUtils
                .post()
                .url("https://app.shop.example/appSeller/orderList.do")
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "10");
        if (tag == 1) {
            formBuilder.addParams("createTimeBegin", createTimeBegin);
        }
        formBuilder
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AsyncHttpClient.log.d("wx", "点餐订单--error-" + e.getMessage());
                        Toast.makeText(DcddActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                        // On error the spinner stops and the empty view is set, whichever page was
                        // being loaded. A failed later page puts the counter back and marks
                        // load-more failed, so the same page can be asked again.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mDcddAdapter.setEmptyView(getEmptyView());
                        if (pageNum > 1) {
                            mPageNum = pageNum - 1;
                            mDcddAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        AsyncHttpClient.log.d("wx", "点餐订单--error-" + baseResponse.toString());
                        // On flag 0 the reason is shown, the spinner stops and a later page fails
                        // as on error.
                        if (baseResponse.getFlag() == 0) {
                            Toast.makeText(DcddActivity.this, baseResponse.getReason(), Toast.LENGTH_SHORT).show();
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (pageNum > 1) {
                                mPageNum = pageNum - 1;
                                mDcddAdapter.loadMoreFail();
                            }
                        }else{
                            mSwipeRefreshLayout.setRefreshing(false);
                            // No data reads as a page with no orders.
                            DcddData dcddData = baseResponse.getData() == null ? new DcddData()
                                    : new Gson().fromJson(baseResponse.getData().toString(), DcddData.class);
                            // list may be null here, which the checks below treat as empty.
                            List<DcddData.DcddBean> list = dcddData.list;
                            // Page 1 replaces the adapter's data; an empty page clears it and
                            // shows the empty view.
                            if(pageNum == 1){
                                if (list != null && list.size()>0) {
                                    mDcddAdapter.setNewData(list);
                                } else {
                                    mDcddAdapter.setNewData(null);
                                    mDcddAdapter.setEmptyView(getEmptyView());
                                }
                                // Load-more stays on only while the server reports more pages.
                                mDcddAdapter.setEnableLoadMore(dcddData.ishasmore);
                            }else{
                                if (list != null && list.size()>0) {
                                    mDcddAdapter.addData(list);
                                }
                                // With more pages the adapter waits for the next scroll to the
                                // bottom; otherwise it marks the end of the list and stops asking.
                                if(dcddData.ishasmore){
                                    mDcddAdapter.loadMoreComplete();
                                }else{
                                    mDcddAdapter.loadMoreEnd();
                                }
                            }
                        }
                    }
                });
    }


    private View getEmptyView() {
        // Without a bound recycler view there is no parent to inflate against, so null is
        // returned.
        if (mRecyclerView == null) {
            return null;
        }
        // Inflating against the recycler's parent without attaching gives the empty layout that
        // parent's layout parameters.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tipTv = view.findViewById(R.id.empty_tip);
        tipTv.setText(R.string.bill_empty);
        return view;
    }

    private void initReclerView() {

        // The label starts on the current month even though the first request has no date filter.
        dateTv.setText(DateUtils.getMonth() + "月");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDcddAdapter = new DcddAdapter();
        mRecyclerView.setAdapter(mDcddAdapter);
        mDcddAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested with the date filter only when createTimeBegin holds
                // text. After a refresh it is empty, so paging continues unfiltered.
                mPageNum = mPageNum + 1;
                if (createTimeBegin != null && !TextUtils.isEmpty(createTimeBegin)) {
                    getData(1,mPageNum);
                } else {
                    getData(0,mPageNum);
                }
            }
        }, mRecyclerView);


        // The spinner is shown by hand for the first load, since no swipe started it; every
        // callback path turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops the date filter and reloads page 1 unfiltered; the label and
                // stored picker positions are left as they were.
                createTimeBegin = "";
                mPageNum = 1;
                getData(0,mPageNum);


            }
        });
    }


    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.dcdd_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dcdd_time:
                showDateDialog();
                break;
            default:
                break;
        }
    }

    private void showDateDialog() {
        // The last chosen positions are passed in; they are -1 before any choice.
        DatePickDialog datePickDialog = new DatePickDialog(this, curYear, curMonth, curDay);
        datePickDialog.setDatePickerSelect(datePickerSelect);
        datePickDialog.show();
    }

    DatePickDialog.OnDatePickerSelect datePickerSelect = new DatePickDialog.OnDatePickerSelect() {
        @Override
        public void onSelect(String year, String month, String day, boolean isAllDay, int yearPos, int monthPos, int dayPos) {
            /**
             * 1、选择月历
             * 格式 yyyy-MM
             *
             * 2、选择日历
             * 格式 yyyy-MM-dd
             */
            if (isAllDay) {
                // A whole-month choice filters by year-month and labels the month; a day choice
                // filters by the full date and labels the day.
                dateTv.setText(month + "月");
                createTimeBegin =  year + "-" + month;
            } else {
                dateTv.setText(day + "日");
                createTimeBegin =  year + "-" + month + "-" + day;
            }
            // A new date always restarts at page 1 with the filter.
            mPageNum = 1;
            getData(1,mPageNum);
            // The positions are saved so the next dialog starts from this choice.
            curYear = yearPos;
            curMonth = monthPos;
            curDay = dayPos;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent is told of each resume here and of each pause in onPause, in
        // matching pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

}
