/*
 * A filter screen for bills. The user picks a payment type from a radio group and a start and end
 * time from a date-time dialog. Depending on the store type, the user may also pick a store and a
 * cashier from two collapsible lists loaded from the server. The choices are held in string
 * fields, and submit() returns them to the caller as result extras before closing. initView()
 * creates both list adapters, initData() decides which rows appear and which lists to fetch, and
 * onViewClicked() routes every tap. The three divider lines turn red while the list next to them
 * is open.
 */
package com.renvonor.newseller.modules.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.customview.DatePickDialogYmdhm;
import com.renvonor.newseller.modules.bill.model.ConditionListData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class BillConditionActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.rg_bill_condition)
    RadioGroup mRgBillCondition;
    @BindView(R.id.tv_bill_condition_starttime)
    TextView mTvStarttime;
    @BindView(R.id.tv_bill_condition_endtime)
    TextView mTvEndtime;
    @BindView(R.id.rl_bill_condition_store_name)
    RelativeLayout mRlStore;
    @BindView(R.id.tv_bill_condition_store)
    TextView mStoreName;
    @BindView(R.id.rl_bill_condition_cashier)
    RelativeLayout mRlCashier;
    @BindView(R.id.tv_bill_condition_cashier)
    TextView mTvCashier;
    @BindView(R.id.bill_condition_rv1)
    RecyclerView mStoreRecyclerView;
    @BindView(R.id.bill_condition_rv2)
    RecyclerView mCashierRecyclerView;
    @BindView(R.id.bill_condition_line1)
    View mBillConditionLine1;
    @BindView(R.id.bill_condition_line2)
    View mBillConditionLine2;
    @BindView(R.id.bill_condition_line3)
    View mBillConditionLine3;
    @BindView(R.id.rb_bill_condition_type1)
    RadioButton mRbBillConditionType1;
    @BindView(R.id.rb_bill_condition_type2)
    RadioButton mRbBillConditionType2;
    @BindView(R.id.rb_bill_condition_type3)
    RadioButton mRbBillConditionType3;
    @BindView(R.id.rb_bill_condition_type4)
    RadioButton mRbBillConditionType4;
    @BindView(R.id.rb_bill_condition_type5)
    RadioButton mRbBillConditionType5;
    /**
     * Set just before the dialog opens. The selection callback writes the end time for any value
     * other than 1.
     */
    private int mType;//1时间开始，2时间结束

    /**
     * Hold the last date and time picked, whether for start or end, and are passed to the next
     * dialog. They stay -1 until the first selection.
     */
    private int curYear = -1;
    private int curMonth = -1;
    private int curDay = -1;
    private int curHour = -1;
    private int curMin = -1;
    /**
     * Whether the store and cashier lists are expanded. Together they decide the colour of the
     * middle divider line.
     */
    private boolean mShowStore = false;
    private boolean mShowCashier = false;
    /**
     * Filter values handed back by submit(). Each stays null until the user picks something for
     * it.
     */
    private String mPayType = null;
    private String mStrStartTime = null;
    private String mStrEndTime = null;
    private String mStoreId = null;
    private String mCashierId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_condition);
        ButterKnife.bind(this);
        // initView() must run first, because initData() may call getStore() or getCashier(), and
        // both use the adapters that initView() creates.
        initView();
        initData();
    }

    /**
     * One adapter per list. Both hold ConditionListData.CashierBean items, the store entries
     * included.
     */
    private ConditionAdapter mStoreAdapter;
    private ConditionAdapter mCashierAdapter;

    private void initView() {
        mTitle.setText("筛选");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Closing here calls finish() without setResult, so the caller gets RESULT_CANCELED and no
        // extras.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mStoreRecyclerView.setLayoutManager(manager);
        mStoreAdapter = new ConditionAdapter();
        mStoreRecyclerView.setAdapter(mStoreAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        mCashierRecyclerView.setLayoutManager(manager2);
        mCashierAdapter = new ConditionAdapter();
        mCashierRecyclerView.setAdapter(mCashierAdapter);
    }

    private void initData() {
        // Store type 1 shows both the store and cashier rows and loads both lists. Type 2 hides
        // the store row and line1 and loads cashiers only. Type 3 hides both rows with line1 and
        // line2 and loads nothing. Any other value leaves the layout's own visibility unchanged.
        int type = StoreInfoUtils.getStoreType();
        switch (type) {
            case 1:
                mRlStore.setVisibility(View.VISIBLE);
                mRlCashier.setVisibility(View.VISIBLE);
                getStore();
                getCashier();
                break;
            case 2:
                mBillConditionLine1.setVisibility(View.GONE);
                mRlStore.setVisibility(View.GONE);
                mRlCashier.setVisibility(View.VISIBLE);
                getCashier();
                break;
            case 3:
                mBillConditionLine1.setVisibility(View.GONE);
                mBillConditionLine2.setVisibility(View.GONE);
                mRlStore.setVisibility(View.GONE);
                mRlCashier.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the account id and the app version, and on success fills the store list. Network
     * errors are only logged, so the list stays empty. A reply whose code is not 1 shows the
     * server's message as a toast. The item click listener is attached as soon as the request is
     * sent, without waiting for the reply.
     */
    public void getStore() {
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appShops/getAppShopsStoreList")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("Bill", "店铺列表--" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.d("Bill", "店铺列表--" + response);
                        try {
                            ConditionListData data = new Gson().fromJson(response, ConditionListData.class);
                            if (data.getCode() != 1) {
                                Toast.makeText(BillConditionActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                List<ConditionListData.CashierBean> list = data.getList();
                                mStoreAdapter.setNewData(list);
                            }
                        } catch (Exception e) {
                            // An empty body or one that is not JSON.
                            Toast.makeText(BillConditionActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Picking a store fills the row text, collapses the list and greys line1. It also greys
        // line2 if the cashier list is closed. The store's id becomes the store filter as a
        // string.
        mStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConditionListData.CashierBean bean = mStoreAdapter.getItem(position);
                mStoreName.setText(bean.getName());
                mStoreRecyclerView.setVisibility(View.GONE);
                mStoreName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_jt_icon, 0);
                mShowStore = false;
                mBillConditionLine1.setBackgroundColor(getResources().getColor(R.color.grey_line));
                if (!mShowCashier) {
                    mBillConditionLine2.setBackgroundColor(getResources().getColor(R.color.grey_line));
                }
                mStoreId = bean.getId() + "";
            }
        });
    }

    /**
     * Works like getStore(), but it also sends the store type, and it treats only a code of 0 as
     * failure. For example, a reply with code 2 fills the cashier list here, while getStore()
     * would show that reply's message.
     */
    public void getCashier() {
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appShops/getAppShopsStoreSonList")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("type", "" + StoreInfoUtils.getStoreType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("Bill", "收银员列表--" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.d("Bill", "收银员列表--" + response);
                        try {
                            ConditionListData data = new Gson().fromJson(response, ConditionListData.class);
                            if (data.getCode() == 0) {
                                Toast.makeText(BillConditionActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                List<ConditionListData.CashierBean> list = data.getList();
                                mCashierAdapter.setNewData(list);
                            }
                        } catch (Exception e) {
                            // An empty body or one that is not JSON.
                            Toast.makeText(BillConditionActivity.this, "数据解析异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Mirrors the store picker. line3 always turns grey, line2 turns grey only if the store
        // list is closed, and the id becomes the cashier filter.
        mCashierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConditionListData.CashierBean bean = mCashierAdapter.getItem(position);
                mTvCashier.setText(bean.getName());
                mCashierRecyclerView.setVisibility(View.GONE);
                mTvCashier.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_jt_icon, 0);
                mShowCashier = false;
                mBillConditionLine3.setBackgroundColor(getResources().getColor(R.color.grey_line));
                if (!mShowStore) {
                    mBillConditionLine2.setBackgroundColor(getResources().getColor(R.color.grey_line));
                }
                mCashierId = bean.getId() + "";
            }
        });
    }

    /**
     * Tapping a type label checks its radio button, so it selects the same option as tapping the
     * button. The two time rows record which field the dialog will fill before they open it.
     */
    @OnClick({R.id.tv_bill_condition_type1, R.id.tv_bill_condition_type2, R.id.tv_bill_condition_type3,
            R.id.tv_bill_condition_type4, R.id.tv_bill_condition_type5, R.id.rl_bill_condition_starttime,
            R.id.rl_bill_condition_endtime, R.id.rl_bill_condition_store_name, R.id.rl_bill_condition_cashier,
            R.id.tv_bill_condition_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bill_condition_type1:
                mRbBillConditionType1.setChecked(true);
                break;
            case R.id.tv_bill_condition_type2:
                mRbBillConditionType2.setChecked(true);
                break;
            case R.id.tv_bill_condition_type3:
                mRbBillConditionType3.setChecked(true);
                break;
            case R.id.tv_bill_condition_type4:
                mRbBillConditionType4.setChecked(true);
                break;
            case R.id.tv_bill_condition_type5:
                mRbBillConditionType5.setChecked(true);
                break;
            case R.id.rl_bill_condition_starttime:
                mType = 1;
                showDateDialog();
                break;
            case R.id.rl_bill_condition_endtime:
                mType = 2;
                showDateDialog();
                break;
            // Toggles the store list. Opening always turns line1 and line2 red. Closing greys
            // line1, and greys line2 only when the cashier list is closed as well, so line2 stays
            // red while either list is open.
            case R.id.rl_bill_condition_store_name:
                if (mShowStore) {
                    mShowStore = false;
                    mStoreRecyclerView.setVisibility(View.GONE);
                    mStoreName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_jt_icon, 0);
                    mBillConditionLine1.setBackgroundColor(getResources().getColor(R.color.grey_line));
                    if (!mShowCashier) {
                        mBillConditionLine2.setBackgroundColor(getResources().getColor(R.color.grey_line));
                    }
                } else {
                    mShowStore = true;
                    mStoreRecyclerView.setVisibility(View.VISIBLE);
                    mStoreName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_jt_icon, 0);
                    mBillConditionLine1.setBackgroundColor(getResources().getColor(R.color.red_text));
                    mBillConditionLine2.setBackgroundColor(getResources().getColor(R.color.red_text));
                }
                break;
            // The same toggle for the cashier list, with line3 in place of line1.
            case R.id.rl_bill_condition_cashier:
                if (mShowCashier) {
                    mShowCashier = false;
                    mCashierRecyclerView.setVisibility(View.GONE);
                    mTvCashier.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_jt_icon, 0);
                    mBillConditionLine3.setBackgroundColor(getResources().getColor(R.color.grey_line));
                    if (!mShowStore) {
                        mBillConditionLine2.setBackgroundColor(getResources().getColor(R.color.grey_line));
                    }
                } else {
                    mShowCashier = true;
                    mCashierRecyclerView.setVisibility(View.VISIBLE);
                    mTvCashier.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_jt_icon, 0);
                    mBillConditionLine3.setBackgroundColor(getResources().getColor(R.color.red_text));
                    mBillConditionLine2.setBackgroundColor(getResources().getColor(R.color.red_text));
                }
                break;
            case R.id.tv_bill_condition_sure:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Maps the checked radio button to a pay type string: type1 gives null, and types 2 to 5
        // give "0" to "3". With no button checked, the default branch leaves mPayType as it was,
        // which is null at first.
        switch (mRgBillCondition.getCheckedRadioButtonId()) {
            case R.id.rb_bill_condition_type1:
                mPayType = null;
                break;
            case R.id.rb_bill_condition_type2:
                mPayType = "0";
                break;
            case R.id.rb_bill_condition_type3:
                mPayType = "1";
                break;
            case R.id.rb_bill_condition_type4:
                mPayType = "2";
                break;
            case R.id.rb_bill_condition_type5:
                mPayType = "3";
                break;
            default:
                break;
        }
        LogUtils.d("Bill", "筛选--支付类型-" + mPayType + "--日期--" + mStrStartTime + "--店铺--" + mStoreId + "--收银员-" + mCashierId);
        // Whoever started this screen for a result reads these values under the keys payType,
        // starttime, endtime, storeId and cashierId. Values the user never chose are sent as null
        // extras.
        Intent intent = new Intent();
        intent.putExtra("payType", mPayType);
        intent.putExtra("starttime", mStrStartTime);
        intent.putExtra("endtime", mStrEndTime);
        intent.putExtra("storeId", mStoreId);
        intent.putExtra("cashierId", mCashierId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Receives the dialog's pick. The year, month, day, hour and minute strings are joined as
     * "year-month-day hour:min" for both the label and the filter value, so the label shows
     * exactly what is sent. isAllDay is only logged. The int values are saved for the next dialog,
     * whichever field was picked.
     */
    DatePickDialogYmdhm.OnDatePickerSelect datePickerSelect = new DatePickDialogYmdhm.OnDatePickerSelect() {
        @Override
        public void onSelect(String year, String month, String day, String hour, String min,
                             boolean isAllDay, int curYear, int curMonth, int curDay, int curHour, int curMin) {
            LogUtils.d("Bill", "--" + year + "--" + month + "--" + day + "--" + isAllDay);
            LogUtils.d("Bill", "--" + curYear + "--" + curMonth + "--" + curDay + "--");
            if (mType == 1) {
                mTvStarttime.setText(year + "-" + month + "-" + day + " " + hour + ":" + min);
                mStrStartTime = year + "-" + month + "-" + day + " " + hour + ":" + min;
            } else {
                mTvEndtime.setText(year + "-" + month + "-" + day + " " + hour + ":" + min);
                mStrEndTime = year + "-" + month + "-" + day + " " + hour + ":" + min;
            }
            BillConditionActivity.this.curYear = curYear;
            BillConditionActivity.this.curMonth = curMonth;
            BillConditionActivity.this.curDay = curDay;
            BillConditionActivity.this.curHour = curHour;
            BillConditionActivity.this.curMin = curMin;
        }
    };

    /**
     * Builds a new dialog on each tap, starting from the last pick or from the -1 values. Every
     * dialog shares the one callback, which reads mType to choose the field.
     */
    private void showDateDialog() {
        DatePickDialogYmdhm dialog = new DatePickDialogYmdhm(this, curYear, curMonth, curDay, curHour, curMin);
        dialog.setDatePickerSelect(datePickerSelect);
        dialog.show();
    }
}
