/*
 * Shows one bill in full. It takes the bill object passed as the "bean" extra and turns its pay
 * type into a label. It then writes the bill's amounts, rate, people, store and order number into
 * text views once, during onCreate. Apart from closing from the toolbar, the screen has no other
 * state or actions.
 */
package com.renvonor.newseller.modules.bill;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.bill.model.BillData;

public class BillDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.bill_detail_type)
    TextView mBillDetailType;
    @BindView(R.id.bill_detail_time)
    TextView mBillDetailTime;
    @BindView(R.id.bill_detail_money1)
    TextView mBillDetailMoney1;
    @BindView(R.id.bill_detail_money2)
    TextView mBillDetailMoney2;
    @BindView(R.id.bill_detail_rate1)
    TextView mBillDetailRate1;
    @BindView(R.id.bill_detail_rate2)
    TextView mBillDetailRate2;
    @BindView(R.id.bill_detail_subsidy)
    TextView mBillDetailSubsidy;
    @BindView(R.id.bill_detail_money3)
    TextView mBillDetailMoney3;
    @BindView(R.id.bill_detail_person)
    TextView mBillDetailPerson;
    @BindView(R.id.bill_detail_store)
    TextView mBillDetailStore;
    @BindView(R.id.bill_detail_order)
    TextView mBillDetailOrder;
    @BindView(R.id.bill_detail_money4)
    TextView mBillDetailMoney4;
    private BillData.BillBean mBillBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("订单详情");
        setSupportActionBar(mToolbar);
        // The action bar's own title is hidden, so only the custom title view shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Expects the extra to be present and to be a BillData.BillBean, as BillAdapter puts it.
        // Without it, mBillBean would be null and the switch below would throw.
        mBillBean = (BillData.BillBean) getIntent().getSerializableExtra("bean");
        String type = "";
        // Pay types outside the four BillSerialActivity constants leave the label empty.
        switch (mBillBean.getPayType()) {
            case BillSerialActivity.PAYTYPE_WX:
                type = "微信";
                break;
            case BillSerialActivity.PAYTYPE_ZFB:
                type = "支付宝";
                break;
            case BillSerialActivity.PAYTYPE_QQ:
                type = "QQ钱包";
                break;
            case BillSerialActivity.PAYTYPE_POS:
                type = "Pos机刷卡";
                break;
            default:
                break;
        }
        // Amounts get a ￥ prefix and the rate gets a % suffix. Each getter's value is appended as
        // it is, with no number formatting.
        mBillDetailMoney1.setText("￥" + mBillBean.getPayMoney());
        mBillDetailMoney2.setText("￥" + mBillBean.getTransMoney());
        // Concatenating with an empty string means setText always receives text, whatever type the
        // getter returns.
        mBillDetailTime.setText("" + mBillBean.getTransDate());
        mBillDetailType.setText(type);
        mBillDetailRate1.setText(mBillBean.getHuiValue() + "%");
        mBillDetailRate2.setText("￥" + mBillBean.getHuiMoney());
        mBillDetailSubsidy.setText("￥" + mBillBean.getSubsidyMoney());
        mBillDetailMoney3.setText("￥" + mBillBean.getAccountedMoney());
        mBillDetailPerson.setText(mBillBean.getStoreSonName());
        mBillDetailStore.setText(mBillBean.getStoreName());
        mBillDetailOrder.setText("" + mBillBean.getOrderCode());
        mBillDetailMoney4.setText("￥" + mBillBean.getBalanceMoney());
    }
}
