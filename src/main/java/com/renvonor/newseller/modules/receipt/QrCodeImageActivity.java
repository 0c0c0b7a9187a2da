/*
 * Shows the store's QR code. onCreate binds the views, sets up the toolbar and calls
 * presenter.start(), which posts the store's details and reports back through showLoading and then
 * onFail or onSuccess. onSuccess draws the returned string into a square 228dp bitmap and shows
 * it. An empty string or a null bitmap shows a toast instead. Both outcomes close the progress
 * dialog that showLoading opened.
 */
package com.renvonor.newseller.modules.receipt;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.utils.ScreenUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zxing.scanner.QRCodeCreator;

public class QrCodeImageActivity extends BaseActivity<ReceiptContract.QrView,QrCodeImagePresenter> implements ReceiptContract.QrView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_image);
        // Binding has to come before initToolbar and the request, because the toolbar setup and
        // the later callbacks write to the bound views.
        ButterKnife.bind(this);
        initToolbar();
        presenter.start();
    }

    @Override
    public QrCodeImagePresenter initPresenter() {
        return new QrCodeImagePresenter();
    }

    private void initToolbar() {
        // The title is the store name, not a fixed resource. The default action-bar title is
        // hidden below, so only this TextView shows it.
        mTitle.setText(StoreInfoUtils.getStoreName());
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
    public void onFail(String reason) {
        closeProgressDialog();
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String url) {
        closeProgressDialog();
        if (TextUtils.isEmpty(url)){
            Toast.makeText(this, "二维码信息为空", Toast.LENGTH_SHORT).show();
        }else {
            // dip2px turns 228dp into pixels for this screen, so the code has the same physical
            // size at any density. createQRImage can return null, which is checked next.
            Bitmap bitmap = QRCodeCreator.createQRImage(url, ScreenUtils.dip2px(this,228), ScreenUtils.dip2px(this,228));
            if (bitmap==null){
                Toast.makeText(this, "二维码生成失败", Toast.LENGTH_SHORT).show();
            }else {
                qrCodeIv.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        showProgressDialog("加载中...");
    }
}
