/*
 * A confirmation screen for a withdrawal. It titles the toolbar with the withdraw string and shows
 * the text passed in the "msg" extra. The toolbar icon and the 完成 button both just finish it.
 */
package com.renvonor.newseller.modules.adv;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.renvonor.newseller.R;

/**
 * 提现成功: shows the server's message from the "msg" extra; 完成 goes back to the records.
 */
public class WithdrawSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.adv_withdraw);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The system title is hidden because the layout's own TextView carries the title.
            ab.setDisplayShowTitleEnabled(false);
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // The same listener serves the navigation icon and the button, so both close the screen
        // the same way. The message line after them shows empty text when no "msg" extra was
        // passed, because getStringExtra then returns null.
        toolbar.setNavigationOnClickListener(close);
        findViewById(R.id.withdraw_success_btn).setOnClickListener(close);
        ((TextView) findViewById(R.id.withdraw_success_msg)).setText(getIntent().getStringExtra("msg"));
    }
}
