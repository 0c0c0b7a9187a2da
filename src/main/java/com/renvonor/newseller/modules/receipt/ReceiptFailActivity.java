/*
 * Has no presenter and reads no intent data. Closing it in any way returns to the screen that
 * started it.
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

/**
 * Static screen shown for a failed receipt. It sets the title; the back arrow and 重新收款 close it,
 * back to ReceiptActivity.
 */
public class ReceiptFailActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_fail);
        ButterKnife.bind(this);

        initToolbar();
    }

    private void initToolbar() {
        // Uses the same title resource as ReceiptActivity.
        mTitle.setText(R.string.home_sk);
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

    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }

    /**
     * Public with a single View parameter, the form an XML onClick attribute needs. Like the back
     * arrow, it only finishes.
     */
    public void onRetry(View view) {
        finish();
    }
}
