/*
 * Shows a finished payment's amount, time and order number. They come from the OrderBean that
 * ReceiptActivity passes under DATA_TAG. onCreate binds the views, sets the title, then fills the
 * three fields; without the extra they keep their layout text. onSure and the back arrow both just
 * finish.
 */
package com.renvonor.newseller.modules.receipt;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.receipt.model.ReceiptResult;

public class ReceiptSuccessActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.receipt_money_tv)
    TextView receiptMoneyTv;
    @BindView(R.id.receipt_time_tv)
    TextView receiptTimeTv;
    @BindView(R.id.receipt_orderNum_tv)
    TextView receiptOrderNumTv;
    /**
     * The key ReceiptActivity writes the order under. Both sides must use this constant, or
     * setData finds nothing.
     */
    public static final String DATA_TAG = "data_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_success);
        ButterKnife.bind(this);

        initToolbar();
        setData();
    }


    private void initToolbar() {
        mTitle.setText(R.string.receipt_success);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setData() {
        // The extra is read as Serializable and cast, so it must hold an OrderBean. A missing
        // extra gives null, and the fields stay as they are.
        ReceiptResult.OrderBean receiptResult = (ReceiptResult.OrderBean) getIntent().getSerializableExtra(DATA_TAG);
        if (receiptResult!=null){
            // The unit 元 is appended to the amount, so 12.5 shows as 12.5元.
            receiptMoneyTv.setText(receiptResult.getPayMoney()+"元");
            receiptTimeTv.setText(receiptResult.getPayTime());
            receiptOrderNumTv.setText(receiptResult.getOrderCode());
        }
    }

    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }

    /**
     * A public handler with a View parameter for a button click. It closes the screen the same way
     * the back arrow does.
     */
    public void onSure(View view) {
        finish();
    }
}
