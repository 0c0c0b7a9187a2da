/*
 * Lets the seller pick one coupon for each of three ranks in a business-district placement, then
 * moves on to store selection. On start it fetches and shows per-rank probabilities. Each rank row
 * opens ChooseCardActivity, and onActivityResult receives the chosen coupon, labels that rank's
 * TextView and records "id:rank" in mCards. The submit button passes the incoming type and the
 * rank-ordered coupons to PutonStoreActivity. mRank survives recreation so that a late chooser
 * reply still reaches the right row.
 */
package com.renvonor.newseller.modules.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseRemoveActivity;
import com.renvonor.newseller.modules.card.model.CardRackBean;
import com.renvonor.newseller.modules.card.model.CardRackData;
import com.renvonor.newseller.modules.card.model.ProbabilityData;
import com.renvonor.newseller.utils.ConstantUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 商圈投放
 */

public class PutonBusActivity extends BaseRemoveActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.tv_puton_bus_rank1)
    TextView mTvPutonBusRank1;
    @BindView(R.id.tv_puton_bus_rank2)
    TextView mTvPutonBusRank2;
    @BindView(R.id.tv_puton_bus_rank3)
    TextView mTvPutonBusRank3;
    @BindView(R.id.tv_puton_bus1)
    TextView mTvPutonBus1;
    @BindView(R.id.tv_puton_bus2)
    TextView mTvPutonBus2;
    @BindView(R.id.tv_puton_bus3)
    TextView mTvPutonBus3;
    /**
     * The label that the next chooser result is written to. It is set together with mRank when a
     * rank row is tapped.
     */
    private TextView mChosenCardTv;
    private List<CardRackBean> mList;
    private int mCount;
    /**
     * Placement type from the launching intent, forwarded unchanged to PutonStoreActivity.
     */
    private String mType;
    /** The coupon picked for each rank, as "id:rank". */
    private final Map<Integer, String> mCards = new TreeMap<>();
    /**
     * Rank (1 to 3) of the row whose chooser was last opened. It is saved in onSaveInstanceState.
     */
    private int mRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puton_bus);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            // The chooser's answer may reach a screen recreated while it was open.
            mRank = savedInstanceState.getInt("rank");
            // Any saved rank other than 1 or 2 maps to the third label.
            mChosenCardTv = mRank == 1 ? mTvPutonBus1 : mRank == 2 ? mTvPutonBus2 : mTvPutonBus3;
        }
        initToolbar();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rank", mRank);
    }

    private void initData() {
        mType = getIntent().getStringExtra("type");
        getData();
    }

    @Override
    public PutonPresenter initPresenter() {
        return new PutonPresenter();
    }

    private void initToolbar() {
        mTitle.setText("商圈投放");
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PutonBusActivity.this.finish();
            }
        });
    }


    @OnClick({R.id.puton_rl1, R.id.puton_rl2, R.id.puton_rl3, R.id.puton_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.puton_rl1:
                // The chooser's reply only arrives later in onActivityResult, so setting the label
                // and rank after starting it is still in time.
                toChooseActivity();
                mChosenCardTv = mTvPutonBus1;
                mRank = 1;
                break;
            case R.id.puton_rl2:
                toChooseActivity();
                mChosenCardTv = mTvPutonBus2;
                mRank = 2;
                break;
            case R.id.puton_rl3:
                toChooseActivity();
                mChosenCardTv = mTvPutonBus3;
                mRank = 3;
                break;
            case R.id.puton_btn:
                Intent intent = new Intent(this, PutonStoreActivity.class);
                intent.putExtra("type", mType);
                // TreeMap values come out in rank order. For example, id 12 at rank 3 and id 7 at
                // rank 1 join to "7:1,12:3", and ranks never picked are left out.
                intent.putExtra("cards", TextUtils.join(",", mCards.values()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the icon and name for a numeric coupon kind of 0, 1 or 2. Any other value leaves tv
     * unchanged.
     */
    public void setCouponCfg(int sort, TextView tv, ImageView addIv, ImageView delIv, int couponCfg, String name, int id) {
        switch (couponCfg) {
            case 0:
                tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_give, 0, 0, 0);//左
                tv.setText(name);
                break;
            case 1:
                tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_deduct, 0, 0, 0);//左
                tv.setText(name);
                break;
            case 2:
                tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_rebate, 0, 0, 0);//左
                tv.setText(name);
                break;
        }
    }

    private void toChooseActivity() {
        Intent intent = new Intent(this, ChooseCardActivity.class);
        startActivityForResult(intent, ConstantUtils.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantUtils.REQUEST_CODE && resultCode == RESULT_OK){
            CardRackData.CardBean bean = (CardRackData.CardBean) data.getSerializableExtra("bean");
              setCouponCfg(bean,mChosenCardTv);
              // Picking again for the same rank replaces that rank's entry.
              mCards.put(mRank, bean.getId() + ":" + mRank);
        }
    }

    /**
     * The name is set first, so a code other than DJQ, LPQ or ZKQ still shows the name, just
     * without an icon. The code must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public void setCouponCfg(CardRackData.CardBean bean, TextView tv) {
        tv.setText(bean.getName());
        String couponCfg = bean.getCouponCfg();
        switch (couponCfg) {
            case "DJQ":
                tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_give, 0, 0, 0);//左
                break;
            case "LPQ":
                tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_deduct, 0, 0, 0);//左
                break;
            case "ZKQ":
                tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_rebate, 0, 0, 0);//左
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void getData() {
        // Fetched directly with OkHttpUtils rather than through the presenter, and the reply is
        // parsed in the callback.
        OkHttpUtils.post().url("https://api.shop.example/appShops/cardQuanDrawProbability")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PutonBusActivity.this, "请求异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    private void parseData(String response) {
        ProbabilityData probabilityData = new Gson().fromJson(response, ProbabilityData.class);
        // Only code 1 fills the rank labels. The list must then hold at least three entries, one
        // per rank in order, each shown as its two probabilities joined by "--".
        if (probabilityData.getCode() == 1){
            List<ProbabilityData.ListBean> list = probabilityData.getList();
            ProbabilityData.ListBean listBean0 = list.get(0);
            ProbabilityData.ListBean listBean1 = list.get(1);
            ProbabilityData.ListBean listBean2 = list.get(2);
            mTvPutonBusRank1.setText(listBean0.getZbProbability() + "--" + listBean0.getZyProbability());
            mTvPutonBusRank2.setText(listBean1.getZbProbability() + "--" + listBean1.getZyProbability());
            mTvPutonBusRank3.setText(listBean2.getZbProbability() + "--" + listBean2.getZyProbability());
        }

    }

}
