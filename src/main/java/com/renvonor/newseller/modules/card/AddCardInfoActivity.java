/*
 * Lets a user fill in a new coupon and submit it. onCreate binds the views first. init then shapes
 * the form by the couponCfg extra in the intent and tracks the validity mode picked in the radio
 * group. Row clicks either open a date dialog or run submit. submit checks the inputs, copies them
 * into the one CardRackBean kept for the activity's life and hands it to the presenter. The
 * presenter answers through showLoading, onSuccess or onFail.
 */
package com.renvonor.newseller.modules.card;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseRemoveActivity;
import com.renvonor.newseller.customview.DatePickDialog;
import com.renvonor.newseller.modules.card.model.CardRackBean;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.utils.FileUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as its own view, so the presenter made in initPresenter calls showLoading, onSuccess and
 * onFail on this instance.
 */
public class AddCardInfoActivity extends BaseRemoveActivity<AddCardContract.DjqView, AddCardPresenter> implements AddCardContract.DjqView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.et_add_card_get_num)
    EditText mEtGetNum;
    @BindView(R.id.et_add_card_limit_day)
    EditText mEtLimitDay;
    @BindView(R.id.et_add_card_limit_money)
    EditText mEtLimitMoney;
    @BindView(R.id.tv_add_card_starttime)
    TextView mTvStartTime;
    @BindView(R.id.tv_add_card_endtime)
    TextView mTvEndTime;
    @BindView(R.id.rg_add_card_time)
    RadioGroup mRgValidity;
    @BindView(R.id.rb_add_card_day2)
    RadioButton mRbDayLimit;
    @BindView(R.id.rb_add_card_day1)
    RadioButton mRbTimeLimit;
    @BindView(R.id.ll_add_card_time1)
    LinearLayout mLlAddCardTime1;
    @BindView(R.id.ll_add_card_time2)
    LinearLayout mLlAddCardTime2;
    @BindView(R.id.tv_add_card_name)
    TextView mTvAddCardName;
    @BindView(R.id.et_add_card_name)
    EditText mEtAddCardName;
    @BindView(R.id.tv_add_card_money)
    TextView mTvAddCardMoney;
    @BindView(R.id.et_add_card_money)
    EditText mEtAddCardMoney;
    @BindView(R.id.tv_add_card_num)
    TextView mTvAddCardNum;
    @BindView(R.id.et_add_card_num)
    EditText mEtAddCardNum;
    @BindView(R.id.tv_add_card_limit_num)
    TextView mTvAddCardLimitNum;
    @BindView(R.id.et_add_card_explain)
    EditText mEtAddCardExplain;
    @BindView(R.id.rl_add_card_starttime)
    RelativeLayout mRlAddCardStarttime;
    @BindView(R.id.rl_add_card_endtime)
    RelativeLayout mRlAddCardEndtime;
    @BindView(R.id.ll_add_card1)
    LinearLayout mLlAddCard1;
    @BindView(R.id.view_add_card1)
    View mViewAddCard1;
    @BindView(R.id.view_add_card2)
    View mViewAddCard2;
    @BindView(R.id.ll_add_card2)
    LinearLayout mLlAddCard2;
    @BindView(R.id.rl_add_card_submit)
    RelativeLayout mRlAddCardSubmit;

    /**
     * The initial year, month and day handed to every DatePickDialog. Each starts at -1.
     */
    private int curYear = -1;
    private int curMonth = -1;
    private int curDay = -1;
    /**
     * Picks which text view the next date pick fills: 1 for the start date, 2 for the end date.
     * Set by onClick.
     */
    private int mTimeType;
    /**
     * Created once in init and reused on every submit attempt, so values stored by an earlier
     * failed attempt stay on it.
     */
    private CardRackBean mCardBean;
    /**
     * Coupon type from the intent. 0, 1 and 2 each set a layout and a type code. Any other value,
     * including the default 3, matches no case and changes neither.
     */
    private int mCouponCfg;
    private String TAG = "AddCardInfoActivity";
    /**
     * The validity mode sent with the bean. It stays TIME_LIMIT until the radio group reports day2
     * as checked.
     */
    private String mValidityCfg = "TIME_LIMIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // inflated layout. init depends on those bound fields.
        setContentView(R.layout.activity_add_card_info);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Hides the action bar title, because the toolbar's own mTitle TextView shows the
            // title set in init.
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCardInfoActivity.this.finish();
            }
        });
    }

    private void init() {
        mCardBean = new CardRackBean();
        FileUtils.setEtLimit(mEtLimitMoney);
        // Both dates start as today, so in TIME_LIMIT mode submit sends today for any date the
        // user never picks.
        mTvStartTime.setText(DateUtils.toYMD(System.currentTimeMillis()));
        mTvEndTime.setText(DateUtils.toYMD(System.currentTimeMillis()));

        mCouponCfg = getIntent().getIntExtra("couponCfg", 3);
        switch (mCouponCfg) {
            case 0://礼品券
                mTitle.setText("新增礼品券");
                mTvAddCardName.setText("礼品券名称");
                mEtAddCardName.setHint("请输入礼品券名称");
                // Case 0 hides both money rows and their dividers, which matches submit reading no
                // money fields for that type.
                mLlAddCard1.setVisibility(View.GONE);
                mLlAddCard2.setVisibility(View.GONE);
                mViewAddCard1.setVisibility(View.GONE);
                mViewAddCard2.setVisibility(View.GONE);
                mCardBean.couponCfg = "LPQ";
                break;
            case 1://代金券
                mTitle.setText("新增代金券");
                mTvAddCardName.setText("代金券名称");
                mEtAddCardName.setHint("请输入代金券名称");
                // Only case 1 relabels the shared amount field. Case 2 reuses the same EditText
                // for the discount and keeps the layout's own label.
                mTvAddCardMoney.setText("优惠券金额");
                mEtAddCardMoney.setHint("请输入优惠券金额");
                mCardBean.couponCfg = "DJQ";
                break;
            case 2://折扣券
                mTitle.setText("新增折扣券");
                mCardBean.couponCfg = "ZKQ";
                break;
            default:
                break;
        }

        mRgValidity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Matches on view id. Day1 shows time row 1 and sets TIME_LIMIT, while day2 shows
                // time row 2 and sets DAY_LIMIT.
                switch (checkedId) {
                    case R.id.rb_add_card_day1:
                        mLlAddCardTime1.setVisibility(View.VISIBLE);
                        mLlAddCardTime2.setVisibility(View.GONE);
                        mValidityCfg = "TIME_LIMIT";
                        break;
                    case R.id.rb_add_card_day2:
                        mLlAddCardTime1.setVisibility(View.GONE);
                        mLlAddCardTime2.setVisibility(View.VISIBLE);
                        mValidityCfg = "DAY_LIMIT";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public AddCardPresenter initPresenter() {
        return new AddCardPresenter();
    }

    @OnClick({R.id.rl_add_card_starttime, R.id.rl_add_card_endtime, R.id.rl_add_card_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // mTimeType is set after show() returns. This still works because onSelect reads it
            // only later, when the user confirms a date.
            case R.id.rl_add_card_starttime:
                showDateDialog();
                mTimeType = 1;
                break;
            case R.id.rl_add_card_endtime:
                showDateDialog();
                mTimeType = 2;
                break;
            case R.id.rl_add_card_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void showDateDialog() {
        // A new dialog is built on every tap, always starting from curYear, curMonth and curDay
        // rather than from the last pick.
        DatePickDialog dialog = new DatePickDialog(this, curYear, curMonth, curDay);
        dialog.setDatePickerSelect(new DatePickDialog.OnDatePickerSelect() {
            @Override
            public void onSelect(String year, String month, String day, boolean allDay, int yearPos, int monthPos, int dayPos) {
                switch (mTimeType) {
                    case 1:
                        // Joins the picked parts with '-' and overwrites the text that init set
                        // with toYMD.
                        mTvStartTime.setText(year + "-" + month + "-" + day);
                        break;
                    case 2:
                        mTvEndTime.setText(year + "-" + month + "-" + day);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Checks the input in three stages: the common fields, then the fields of the chosen validity
     * mode, then the type's money fields. It shows a toast and returns at the first empty input,
     * so presenter.submit runs only when every stage passes.
     */
    private void submit() {
        Log.d(TAG, "创建卡券---" + mCardBean.couponCfg + mCardBean.name);
        String name = mEtAddCardName.getText().toString();
        String num = mEtAddCardNum.getText().toString();
        String getNum = mEtGetNum.getText().toString();
        String explain = mEtAddCardExplain.getText().toString();
        // Name, total count, per-user count and explanation are required for every coupon type.
        if (name.isEmpty() || num.isEmpty() || getNum.isEmpty() || explain.isEmpty()) {
            Toast.makeText(this, "请输入信息完整", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bean is updated before the later stages run. A failure further down leaves these
        // values set for the next attempt.
        mCardBean.name = name;
        mCardBean.totalCount = num;
        mCardBean.useExplain = explain;
        mCardBean.countLimit = Integer.parseInt(getNum);
        String limitDay = mEtLimitDay.getText().toString();//有效期
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        mCardBean.validityCfg = mValidityCfg;
        // Only the active mode's inputs are checked and stored. Values from the other mode can
        // remain on the bean, but the presenter sends only the set that matches validityCfg.
        if (mValidityCfg.equals("DAY_LIMIT")) {
            if (TextUtils.isEmpty(limitDay)) {
                toTtoast();
                return;
            }
            mCardBean.validityDay = Integer.parseInt(limitDay);
        } else {
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                toTtoast();
                return;
            }
            Log.d("CardRack", startTime + "----时间--11---" + endTime);
            mCardBean.validityStarttime = startTime;
            mCardBean.validityEndtime = endTime;
        }

        // Case 1 stores the amount text as it is in amount2 and parses the threshold to a double,
        // e.g. "50" and "200" give amount2 "50" and useOverAmount 200.0. Case 2 reads the same two
        // EditTexts as the discount and the threshold. Case 0 and the default add nothing.
        switch (mCouponCfg) {
            case 0:
                break;
            case 1:
                String money = mEtAddCardMoney.getText().toString();
                String limitMoney = mEtLimitMoney.getText().toString();
                if (TextUtils.isEmpty(money) || TextUtils.isEmpty(limitMoney)) {
                    toTtoast();
                    return;
                }
                mCardBean.amount2 = money;
                mCardBean.useOverAmount = Double.parseDouble(limitMoney);
                break;
            case 2:
                String discount = mEtAddCardMoney.getText().toString();
                String useOverAmount = mEtLimitMoney.getText().toString();
                if (TextUtils.isEmpty(discount) || TextUtils.isEmpty(useOverAmount)) {
                    toTtoast();
                    return;
                }
                mCardBean.discount = discount;
                mCardBean.useOverAmount = Double.parseDouble(useOverAmount);

                break;
            default:
                break;
        }

        // Reached only when every check has passed. The presenter shows loading, then calls
        // onSuccess or onFail.
        presenter.submit(mCardBean);
    }

    /**
     * Shared toast for empty validity and money fields. The common-field stage uses its own
     * message instead.
     */
    private void toTtoast() {
        Toast.makeText(this, "请把信息填写完整！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String message) {
        // Closes the dialog opened by showLoading before showing the server message, then calls
        // ActivityCollector.finishAll().
        closeProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        ActivityCollector.finishAll();
    }

    @Override
    public void onFail(String error) {
        // Leaves the form and its entries in place, so the user can submit again.
        closeProgressDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String message) {
        // Ignores its argument and always shows the same text. The presenter passes null here.
        showProgressDialog("提交中...");
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in pairs in each activity's lifecycle for
        // Umeng's analytics session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
