/*
 * Shows a web page. It reads a title and a URL from the intent extras, puts the title in the
 * toolbar, and loads the URL into a ProgressWebView with JavaScript on. The back key first walks
 * the web view's history and only closes the activity when there is none left, while the toolbar's
 * up arrow closes it at once. Page resume and pause are reported to Umeng analytics.
 */
package com.renvonor.newseller.modules;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.customview.ProgressWebView;
import com.umeng.analytics.MobclickAgent;

/**
 * @desc: 网页界面，标题为 webTitle，加载 webUrl
 */
public class WebActivity extends BaseActivity {

    /**
     * These are the extra keys that callers must use when they start this activity.
     */
    public static final String TITLE_TAG = "webTitle";
    public static final String URL_TAG = "webUrl";
    private ProgressWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initToolbar();
        mWebView = findViewById(R.id.web_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this web view instead of handing the
        // URLs to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(URL_TAG);
        // A missing or empty URL extra shows a toast and leaves the page blank, but the activity
        // stays open.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "地址错误", Toast.LENGTH_SHORT).show();
        } else {
            mWebView.loadUrl(url);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getIntent().getStringExtra(TITLE_TAG));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // The system title is hidden because the layout's own TextView shows the title.
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, for example after following two links, each back press steps back
        // one page. With no history the key falls through to the default handling, which finishes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page-time tracking pairs this call with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
