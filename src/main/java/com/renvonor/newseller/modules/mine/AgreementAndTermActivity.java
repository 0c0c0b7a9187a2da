/*
 * Shows the agreement text from string resources under a toolbar, and closes when the toolbar's
 * navigation icon is tapped.
 */
package com.renvonor.newseller.modules.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.renvonor.newseller.R;

/**
 * 签约协议与条款
 */
public class AgreementAndTermActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_and_term);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.agreement_title);
        setSupportActionBar(toolbar);
        // The toolbar is the support action bar, so its built-in title is hidden here and only the
        // separate title TextView shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.agreement_tv)).setText(R.string.agreement_text);
    }
}
