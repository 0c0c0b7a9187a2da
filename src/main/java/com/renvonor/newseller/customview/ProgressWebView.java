/*
 * A WebView that adds a thin horizontal ProgressBar as its own child and drives it from page-load
 * progress. The bar hides at 100%. The one-argument constructor passes null attrs to the
 * two-argument one, where all the setup happens.
 */
package com.renvonor.newseller.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renvonor.newseller.utils.ScreenUtils;

/**
 * 顶部带加载进度条的 WebView，加载完成后进度条隐藏
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // These are the AbsoluteLayout params that WebView inherits: full width, 3dp tall, placed
        // at x=0, y=0. The pixel height comes from dip2px, so it scales with screen density.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 3), 0, 0));
        progressBar.setMax(100);
        addView(progressBar);
        // Setting another WebChromeClient later would replace this one and stop the bar from
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value below 100, such as 40, shows the bar filled to 40 of 100. A later load
                // that starts again makes the bar visible again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
