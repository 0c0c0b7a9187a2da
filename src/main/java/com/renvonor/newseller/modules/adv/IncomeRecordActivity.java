/*
 * A screen with only a toolbar, an empty-state tip and an image; it loads no data. Tapping the
 * toolbar's navigation icon finishes it.
 */
package com.renvonor.newseller.modules.adv;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvonor.newseller.R;

/**
 * 收入记录, opened from IncomeActivity's header. Like IncomeActivity it has no server call, so it
 * shows the empty tip.
 */
public class IncomeRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_record);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("收入记录");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The system title is hidden because the layout's TextView shows 收入记录. No up arrow is
            // enabled here, so the listener below fires only if the toolbar has a navigation icon
            // of its own.
            ab.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.empty_tip)).setText(R.string.bill_empty);
        ((ImageView) findViewById(R.id.empty_image)).setImageResource(R.mipmap.no_data);
    }
}
