/*
 * Shows the bank step of the audit flow, which AuditingActivity's submit button opens. It only
 * inflates activity_auditing_bank and binds the toolbar views, with no further logic.
 */
package com.renvonor.newseller.modules.auditing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvonor.newseller.R;

public class AuditingBankActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing_bank);
        ButterKnife.bind(this);

    }
}
