/*
 * Shows the app name and version under a toolbar, and closes when the navigation icon is tapped.
 * The version line joins the app name, " V" and BuildConfig.VERSION_NAME, so a name of Shop with
 * version 2.1 shows "Shop V2.1".
 */
package com.renvonor.newseller.modules.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.renvonor.newseller.BuildConfig;
import com.renvonor.newseller.R;

/**
 * 关于我们：显示应用版本
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.mine_about);
        setSupportActionBar(toolbar);
        // The built-in action bar title is hidden, so only the custom title TextView shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.about_version_tv)).setText(getString(R.string.app_name) + " V" + BuildConfig.VERSION_NAME);
    }
}
