/*
 * Shows a service's intro web page and an apply button, configured from the "type", "webTitle" and
 * "webUrl" extras that ServiceFragment.goServiceInfo sets. onCreate binds views, reads the type
 * and title in initToolbar, loads the URL in initView, and only then calls getData, which depends
 * on reqType already being read. For the wxdc type, getData asks the server for the store's
 * application flag and relabels or disables the button, and onApplyNow submits an application
 * through requestFw. Every other type's apply action opens its own form activity and closes this
 * one. Web load errors swap the page for an error panel.
 */
package com.renvonor.newseller.modules.storeservice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.tts.loopj.AsyncHttpClient;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.customview.ProgressWebView;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ServiceInfoActivity extends BaseActivity {

    /**
     * Values of the "type" extra; the default of 0 matches none of them, so such a page does no
     * fetch and has no apply action.
     */
    public static final int TYPE_PPBZ = 1;
    public static final int TYPE_HDCH = 2;
    public static final int TYPE_SJFW = 3;
    public static final int TYPE_JRZC = 4;
    public static final int TYPE_WXDC = 5;
    public static final int TYPE_GGTF = 6;
    /**
     * Extra keys shared with callers; initToolbar reads the same keys as literals.
     */
    public static final String TYPE_TAG = "type";
    public static final String TITLE_TAG = "webTitle";
    public static final String URL_TAG = "webUrl";
    /**
     * Looked up manually in initView, since it is not a ButterKnife binding.
     */
    private ProgressWebView mWebView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.apply_now_bt)
    Button mBtn;
    @BindView(R.id.service_info_rl1)
    RelativeLayout mWebLayout;
    @BindView(R.id.service_info_rl2)
    RelativeLayout mErrorLayout;
    @BindView(R.id.service_web_tv_status)
    TextView mTvStatus;

    private int reqType;
    private boolean isCanApply;
    private int mFwFlag;
    private int mDpFlag;
    private int mJudge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_info);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        getData();
    }

    private void initToolbar() {
        // reqType must be set here, before getData and onApplyNow switch on it.
        reqType = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("webTitle");
        // An empty title keeps whatever text the layout provides.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow simply closes the screen instead of navigating to a parent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        mWebView = findViewById(R.id.service_webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码集
        mWebView.setWebViewClient(new MyWebViewClient());
        String url = getIntent().getStringExtra(URL_TAG);
        // A missing URL only shows a toast, leaving the web view blank while the rest of the
        // screen still works.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "地址错误", Toast.LENGTH_SHORT).show();
        } else {
            mWebView.loadUrl(url);
        }
    }


    /**
     * Public and takes a View, in the shape of a layout onClick handler; each known type opens its
     * form and finishes this page, and an unknown type does nothing.
     */
    public void onApplyNow(View view) {
        switch (reqType) {
            case TYPE_PPBZ:
                ActivitiyUtils.toActivity(this, PpbzServiceActivity.class);
                finish();
                break;
            case TYPE_HDCH:
                ActivitiyUtils.toActivity(this, HdchServiceActivity.class);
                finish();
                break;
            case TYPE_SJFW:
                ActivitiyUtils.toActivity(this, SjfwServiceActivity.class);
                finish();
                break;
            case TYPE_JRZC:
                ActivitiyUtils.toActivity(this, JrzcServiceActivity2.class);
                finish();
                break;
            case TYPE_GGTF:
                ActivitiyUtils.toActivity(this, GgtfServiceActivity.class);
                finish();
                break;
            case TYPE_WXDC:
                requestFw();
                finish();
                break;

        }
    }

    /**
     * Only the wxdc type queries the store's application state. Flag 0 marks the application as
     * under review and disables the button, flag 2 relabels it as failed and invites a new
     * application, and other flags leave the button as laid out.
     */
    private void getData() {
        switch (reqType) {
            case ServiceInfoActivity.TYPE_WXDC:
                OkHttpUtils
                        .post()
                        .url("https://app.vendor.example/appSeller/queryStoreInfo.do")
                        .addParams("sellerId", "" + StoreInfoUtils.getId())
                        .build()
                        .execute(new BaseCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.d("wx", "wx 查询店铺信息-error-" + e.getMessage());
                            }

                            @Override
                            public void onResponse(BaseResponse response, int id) {
                                Log.d("wx", "wx 查询店铺信息-onResponse-" + response.toString());
                                // Saves the server flag and updates the button from the HTTP
                                // callback; errors are only logged, so the button stays in its
                                // default state.
                                mFwFlag = response.getFlag();
                                switch (mFwFlag) {
                                    case 0:
                                        mBtn.setText("审核中");
                                        mBtn.setEnabled(false);
                                        break;
                                    case 2:
                                        mBtn.setText("申请失败,重新申请");
                                        break;
                                }
                            }
                        });
                break;
        }

    }

    /**
     * Posts the seller id to submit the application and shows the server's reason, or the error
     * message, as a toast.
     */
    private void requestFw() {
        OkHttpUtils
                .post()
                .url("https://app.vendor.example/appSeller/submitFqStoreApply.do")
                .addParams("sellerId", "" + StoreInfoUtils.getId())
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wx", "wx 提交服务申请-error-" + e.getMessage());
                        Toast.makeText(ServiceInfoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseResponse response, int id) {
                        Log.d("wx", "wx 提交服务申请-onResponse-" + response.toString());
                        Toast.makeText(ServiceInfoActivity.this, response.getReason(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Keeps navigation inside this screen and replaces the page with an error panel when loading
     * fails.
     */
    final class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps followed links in this WebView instead
            // of handing them to a browser.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            AsyncHttpClient.log.d("web", "网页错入码444-=" + errorCode);
            // Hides the web area and shows the error panel; a DNS lookup failure gets a
            // network-settings message, and any other code gets a generic try-again message.
            mWebLayout.setVisibility(View.GONE);
            mErrorLayout.setVisibility(View.VISIBLE);

            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                mTvStatus.setText("网络异常，请检查网络设置！");
            } else {
                mTvStatus.setText("程序猿正在拼命检查中\n请稍后再试");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history first and only closes the activity once the WebView cannot go
        // back any further.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public RecyclePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
