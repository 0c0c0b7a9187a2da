/*
 * Takes a payment amount on an in-app keypad, scans the payer's code and submits both. The digit,
 * point and delete keys edit the EditText text directly and keep the cursor at the end, and the
 * system keyboard is hidden. The pay button first passes the camera permission check in
 * ReceiptActivityPermissionsDispatcher. onConfirm then checks the amount and starts
 * CaptureActivity. onActivityResult sends the saved amount and the scanned string to
 * ReceiptPresenter.start. A result with an order opens ReceiptSuccessActivity. A failure shows a
 * toast and opens ReceiptFailActivity.
 */
package com.renvonor.newseller.modules.receipt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.receipt.model.ReceiptResult;
import com.renvonor.newseller.utils.FileUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.zxing.scanner.CaptureActivity;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The four CAMERA-annotated methods below are called by name from
 * ReceiptActivityPermissionsDispatcher, so their names and parameters must stay in step with it.
 */
@RuntimePermissions
public class ReceiptActivity extends BaseActivity<ReceiptContract.View, ReceiptPresenter> implements ReceiptContract.View {

    /**
     * Request code for the scanner; onActivityResult matches the result against it.
     */
    private static final int REQ_CODE = 1001;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.key1)
    Button mKey1;
    @BindView(R.id.key2)
    Button mKey2;
    @BindView(R.id.key3)
    Button mKey3;
    @BindView(R.id.key4)
    Button mKey4;
    @BindView(R.id.key5)
    Button mKey5;
    @BindView(R.id.key6)
    Button mKey6;
    @BindView(R.id.key7)
    Button mKey7;
    @BindView(R.id.key8)
    Button mKey8;
    @BindView(R.id.key9)
    Button mKey9;
    @BindView(R.id.key0)
    Button mKey0;
    @BindView(R.id.key_point)
    Button mKeyPoin;
    @BindView(R.id.key_del)
    FrameLayout mKeyDel;
    @BindView(R.id.key_arrow)
    ImageView mKeyArrow;
    @BindView(R.id.key_gone)
    LinearLayout mLlGone;
    @BindView(R.id.receipt_money_et)
    EditText mEtMoney;
    @BindView(R.id.receipt_btn)
    Button mBtn;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;

    /**
     * The amount is saved when pay is pressed. onActivityResult sends this saved value, not the
     * current text, so onConfirm must set it before the scanner starts.
     */
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);

        initToolbar();
        initKey();
    }

    private void initToolbar() {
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

    private void initKey() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any system keyboard, so the on-screen keypad is the only input.
        mInputMethodManager.hideSoftInputFromWindow(mEtMoney.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        FileUtils.setEtLimit(this, mEtMoney, mBtn);
    }

    /**
     * One handler serves every key. Each id listed here must also have a case in the switch, or
     * its button does nothing.
     */
    @OnClick({R.id.receipt_money_et, R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9, R.id.key_del, R.id.key_arrow, R.id.key_point, R.id.receipt_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receipt_money_et:
                // Tapping the field hides the system keyboard again and reopens the keypad panel
                // that key_arrow collapses.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(mEtMoney.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mLlGone.setVisibility(View.VISIBLE);
                break;
            case R.id.key0:
                setKey(0);
                break;
            case R.id.key1:
                setKey(1);
                break;
            case R.id.key2:
                setKey(2);
                break;
            case R.id.key3:
                setKey(3);
                break;
            case R.id.key4:
                setKey(4);
                break;
            case R.id.key5:
                setKey(5);
                break;
            case R.id.key6:
                setKey(6);
                break;
            case R.id.key7:
                setKey(7);
                break;
            case R.id.key8:
                setKey(8);
                break;
            case R.id.key9:
                setKey(9);
                break;
            case R.id.key_point:
                // The point is appended without a check, so the text can hold several points.
                // onConfirm is where an amount such as 1.2.3 is turned away.
                mEtMoney.setText(mEtMoney.getText().toString() + ".");
                mEtMoney.setSelection(mEtMoney.getText().length());
                break;
            case R.id.key_del:
                // Removes the last character. On empty text nothing is removed, and in both cases
                // the cursor is moved back to the end.
                String str = mEtMoney.getText().toString();
                if (str.length() > 0) {
                    mEtMoney.setText(str.substring(0, str.length() - 1));
                }
                mEtMoney.setSelection(mEtMoney.getText().length());
                break;
            case R.id.key_arrow:
                mLlGone.setVisibility(View.GONE);
                break;
            case R.id.receipt_btn:
                // Goes through the dispatcher instead of calling confirmPay, so the scanner only
                // opens once the camera permission is held.
                ReceiptActivityPermissionsDispatcher.confirmPayWithCheck(this);
                break;
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    void confirmPay(){
        onConfirm();
    }

    @OnShowRationale({Manifest.permission.CAMERA})
    void showRationaleForCamera(PermissionRequest request) {
        // The request passed in carries proceed and cancel, which continue the flow after the
        // explanation is shown.
        PicUtils.showRationale(this, request);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    void deniedCamera() {
        // Reached both when the user refuses the request and when the rationale is cancelled.
        Toast.makeText(this, "你拒绝了此权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void neverAskAgainCamera(){
        // Reached after a refusal when the system will no longer show a rationale.
        PicUtils.neverAskAgain(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher must see the result, or none of confirmPay, deniedCamera and
        // neverAskAgainCamera would run after the system dialog.
        ReceiptActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void setKey(int num) {
        // Appends the digit as text: "12" and 5 give "125". No limit on length or decimals is
        // applied here.
        mEtMoney.setText(mEtMoney.getText().toString() + num);
        mEtMoney.setSelection(mEtMoney.getText().length());
    }


    @Override
    public ReceiptPresenter initPresenter() {
        return new ReceiptPresenter();
    }

    private void onConfirm() {
        money = mEtMoney.getText().toString();
        // An empty field never reaches the scanner.
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(this, "请输入收款金额", Toast.LENGTH_SHORT).show();

        } else if (money.contains(".") && money.substring(money.indexOf(".")+1).contains(".")){
            Toast.makeText(this, "金额异常", Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(this, CaptureActivity.class);
            // REQ_CODE ties the scanner's answer back to onActivityResult.
            startActivityForResult(intent, REQ_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each path here that does not reach the presenter shows the same scan-failed toast: a
        // different result code, no data, or an empty result string.
        if (requestCode == REQ_CODE) {
            if (resultCode==CaptureActivity.RESULT_CODE){
                if (data!=null){
                    String scanRedult = data.getStringExtra(CaptureActivity.RESULT_TAG);
                    if (TextUtils.isEmpty(scanRedult)){
                        Toast.makeText(this, "扫描信息失败", Toast.LENGTH_SHORT).show();
                    }else {
                        // money is the amount saved in onConfirm, and the scanned string is sent
                        // as the auth code.
                        presenter.start(money, scanRedult);
                    }
                }else {
                    Toast.makeText(this, "扫描信息失败", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this, "扫描信息失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void showLoading(String msg) {
        // The text comes from the presenter, such as the paying message it passes in onBefore.
        showProgressDialog(msg);
    }

    @Override
    public void onFail(String reason) {
        closeProgressDialog();
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        // Every failure, whether network, parse or server message, shows a toast and also opens
        // the failure screen.
        startActivity(new Intent(this, ReceiptFailActivity.class));
    }

    @Override
    public void onSuccess(ReceiptResult.OrderBean receiptResult) {
        closeProgressDialog();
        // The amount is cleared even when the order is null, before choosing between the success
        // screen and a toast.
        mEtMoney.setText("");
        if (receiptResult!=null){
            Intent intent = new Intent(this, ReceiptSuccessActivity.class);
            // The order travels in the DATA_TAG extra, which ReceiptSuccessActivity reads back.
            intent.putExtra(ReceiptSuccessActivity.DATA_TAG,receiptResult);
            startActivity(intent);
        }else {
            Toast.makeText(this, "数据解析异常", Toast.LENGTH_SHORT).show();
        }
    }
}
