/*
 * A seller fills in or edits store details on this screen: name, logo, description, and start and
 * end times. onCreate reads the "type" extra, and initView uses it to set the title and to load
 * existing data from either the query endpoint (create) or the status endpoint (edit). The loaded
 * data fills the form and mIconSrc, which holds the logo's server path. Tapping the logo goes
 * through StoreInfoActivityPermissionsDispatcher to a picture chooser, and its result arrives in
 * onActivityResult as mBitmap. On submit, a picked bitmap is uploaded first and parseUpload then
 * posts the form with the returned path; with no new bitmap, the form is posted at once with the
 * loaded path.
 */
package com.renvonor.newseller.modules.wxdc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.customview.DatePickDialogHourMimute;
import com.renvonor.newseller.http.Api;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.storeservice.model.QueryWxStoreBean;
import com.renvonor.newseller.modules.storeservice.model.UploadBean;
import com.renvonor.newseller.modules.wxdc.bean.StoreInfoEditeBean;
import com.renvonor.newseller.modules.wxdc.bean.StoreInfoEditeBean2;
import com.renvonor.newseller.utils.FileUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The camera and storage permission methods below are not called directly;
 * StoreInfoActivityPermissionsDispatcher checks the permissions and then calls whichever one fits.
 */
@RuntimePermissions
public class StoreInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.store_info_icon)
    ImageView mIcon;
    @BindView(R.id.store_info_et_name)
    EditText mEtName;
    @BindView(R.id.store_info_et_explain)
    EditText mEtExplain;
    @BindView(R.id.store_info_start_time)
    TextView mTvStartTime;
    @BindView(R.id.store_info_end_time)
    TextView mTvEndTime;
    @BindView(R.id.store_info_comments)
    TextView mTvComments;
    @BindView(R.id.store_info_status)
    TextView mTvStatus;
    @BindView(R.id.store_info_submit)
    Button mBtnSubmit;

    /**
     * Holds the picture from the last activity result. While it is non-null, submit uploads it
     * before sending the form. Nothing clears it after an upload, so every later submit tap
     * uploads it again.
     */
    private Bitmap mBitmap;
    /**
     * Holds the logo's server path, taken from the loaded store data or from the upload response.
     * submit refuses to send while this is empty.
     */
    private String mIconSrc;

    /**
     * Expected to be "create" or "edit". initView switches on it to pick the loader, and submit
     * switches on it to pick the endpoint.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Must run after setContentView so the views exist, and before initToolbar, which uses
        // mToolbar.
        ButterKnife.bind(this);
        initToolbar();
        FileUtils.init(this);
        // Read before initView, because initView switches on it.
        mType = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    public RecyclePresenter initPresenter() {
        // No presenter is used; this screen makes its requests directly with OkHttpUtils.
        return null;
    }

    /**
     * Loads the store record for the create screen. Flag 0 shows the pending text and hides
     * submit. Flag 2 shows the failure text and relabels submit for resubmission. Any other flag
     * leaves the status view and the button as they are in the layout.
     */
    private void getData() {
        showProgressDialog("加载中...");
        OkHttpUtils
                .post()
                .url("https://app.mall.example/appSeller/queryFqStore.do")
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wx", "wx 查询店铺信息-error-" + e.getMessage());
                        // Closes the dialog opened above on failure too; otherwise it would stay
                        // on screen.
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        Log.d("wx", "wx 查询店铺信息-onResponse-" + baseResponse.toString());
                        closeProgressDialog();
                        //flag 0-审核中，2-审核失败
                        mDpFlag = baseResponse.getFlag();
                        switch (mDpFlag){
                            case 0:
                                mTvStatus.setText("审核中");
                                mTvStatus.setVisibility(View.VISIBLE);
                                // 只有flag==0时隐藏按钮
                                mBtnSubmit.setVisibility(View.GONE);
                                break;
                            case 2://未通过
                                mTvStatus.setText("审核失败！");
                                mTvStatus.setVisibility(View.VISIBLE);
                                mBtnSubmit.setText("重新提交审核");
                                break;
                        }
                        // With no data the form stays blank, so the seller starts a new record.
                        if(baseResponse.getData() != null) {
                            QueryWxStoreBean bean = new Gson().fromJson(baseResponse.getData().toString(), QueryWxStoreBean.class);
                            QueryWxStoreBean.Store store = bean.store;
                            Log.d("wx","wx 查询-store--" + store);
                            if(store != null){
                                mEtName.setText(store.storeName);
                                // Puts the cursor after the loaded name, so typing continues from
                                // the end.
                                mEtName.setSelection(store.storeName.length());

                                // Keeping the path lets submit resend the existing logo without a
                                // new upload.
                                mIconSrc = store.storeLogo;
                                // Api.appendAdImage builds the full address from the stored path.
                                // img_loading shows while loading and addimg replaces it if the
                                // load fails.
                                Glide.with(StoreInfoActivity.this)
                                        .load(Api.appendAdImage(store.storeLogo))
                                        .placeholder(R.mipmap.img_loading)
                                        .error(R.mipmap.addimg)
                                        .into(mIcon);

                                mEtExplain.setText(store.storeInfo);

                                mTvStartTime.setText(store.trafficBeginTime);
                                mTvEndTime.setText(store.trafficEndTime);

                            }
                        }

                    }
                });
    }

    // 编辑时查询店铺信息
    private void getEditData(){
        // Edit-mode version of getData, posting to the status endpoint instead. Only flag 0
        // changes the UI here: it shows the pending text and hides submit. A failed review shows
        // no banner in edit mode. The data can hold either a pending check record or the store
        // record, and both fill the same fields.
        showProgressDialog("加载中...");
        OkHttpUtils
                .post()
                .url("https://app.mall.example/appSeller/updateStoreInfoByStatus.do")
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wx", "wx 查询店铺信息-error-" + e.getMessage());
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        Log.d("wx", "wx 查询店铺信息-onResponse-" + baseResponse.toString());
                        closeProgressDialog();
                        //flag 0-审核中
                        int flag = baseResponse.getFlag();
                        switch (flag){
                            case 0:
                                mTvStatus.setText("审核中");
                                mTvStatus.setVisibility(View.VISIBLE);
                                // 只有flag==0时隐藏按钮
                                mBtnSubmit.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }

                        if(baseResponse.getData() != null) {
                            // The data is turned back into JSON text only to test for the key. The
                            // test is a plain substring match on the whole text, so the word
                            // appearing in any value also selects StoreInfoEditeBean2.
                            String result = new Gson().toJson(baseResponse.getData());
                            if(result.contains("fqStoreCheck")){
                                StoreInfoEditeBean2 bean = new Gson().fromJson(baseResponse.getData().toString(), StoreInfoEditeBean2.class);
                                StoreInfoEditeBean2.FqStoreCheck fqStore = bean.fqStoreCheck;
                                if(fqStore!=null){
                                    mEtName.setText(fqStore.storeName);
                                    mEtName.setSelection(fqStore.storeName.length());

                                    mIconSrc = fqStore.storeLogo;
                                    Glide.with(StoreInfoActivity.this)
                                            .load(Api.appendAdImage(fqStore.storeLogo))
                                            .placeholder(R.mipmap.img_loading)
                                            .error(R.mipmap.addimg)
                                            .into(mIcon);

                                    mEtExplain.setText(fqStore.storeInfo);

                                    mTvStartTime.setText(fqStore.trafficBeginTime);
                                    mTvEndTime.setText(fqStore.trafficEndTime);

                                }
                            }else {
                                // Without that key, the data is read as the plain store record
                                // under fqStore.
                                StoreInfoEditeBean bean = new Gson().fromJson(baseResponse.getData().toString(), StoreInfoEditeBean.class);
                                StoreInfoEditeBean.FqStore fqStore = bean.fqStore;
                                if(fqStore!=null){
                                    mEtName.setText(fqStore.storeName);
                                    mEtName.setSelection(fqStore.storeName.length());

                                    mIconSrc = fqStore.storeLogo;
                                    Glide.with(StoreInfoActivity.this)
                                            .load(Api.appendAdImage(fqStore.storeLogo))
                                            .placeholder(R.mipmap.img_loading)
                                            .error(R.mipmap.addimg)
                                            .into(mIcon);

                                    mEtExplain.setText(fqStore.storeInfo);

                                    mTvStartTime.setText(fqStore.trafficBeginTime);
                                    mTvEndTime.setText(fqStore.trafficEndTime);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * These are passed to DatePickDialogHourMimute as its starting arguments. They start at -1 and
     * this class never changes them, so every dialog opens with the same arguments.
     */
    private int mCurYear = -1;
    private int mCurMonth = -1;
    private int mCurDay = -1;

    // 当前审核状态：审核中：0，审核失败：2
    private int mDpFlag;

    private void initToolbar() {
        // The toolbar's navigation icon just closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The edit case also relabels submit and replaces the remarks text. A type value other
        // than "create" or "edit" sets no title and loads no data.
        switch (mType) {
            case "create":
                mTitle.setText("店铺信息");
                getData();
                break;
            case "edit":
                mTitle.setText("编辑店铺信息");
                mBtnSubmit.setText("修改");
                mTvComments.setText("备注：\n1.*号为必填项目；\n2.店铺logo上传照片必须为1000*600。");
                getEditData();
                break;
        }

    }

    /**
     * One handler serves all four clickable views, which StoreInfoActivity_ViewBinding wires up,
     * and tells them apart by view id.
     */
    @OnClick({R.id.store_info_icon, R.id.store_info_start_time, R.id.store_info_end_time, R.id.store_info_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_info_icon://选择店铺logo
                // Routed through the dispatcher so the picker opens only once camera and storage
                // permissions are held.
                StoreInfoActivityPermissionsDispatcher.chooesPicWithCheck(this);
                break;
            case R.id.store_info_start_time://业务开始时间
                showDateDialog(mTvStartTime);
                break;
            case R.id.store_info_end_time://业务结束时间
                showDateDialog(mTvEndTime);
                break;
            case R.id.store_info_submit:
                // A newly picked picture must be uploaded first, because submit sends only its
                // server path. parseUpload calls submit after storing the new path. Without a new
                // picture, the current mIconSrc is sent.
                if (mBitmap != null) {
                    fileUpload(mBitmap);
                } else {
                    submit();
                }
                break;
        }
    }

    // 提交数据
    private void submit() {
        // Only the name and the logo path are required; an empty description or empty times are
        // sent as they are.
        String storeName = mEtName.getText().toString();
        String explain = mEtExplain.getText().toString();
        String startTime = mTvStartTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        final String url;
        if (!TextUtils.isEmpty(storeName)
                && !TextUtils.isEmpty(mIconSrc)
                ) {
            // The endpoint depends on mType: create posts a new record, edit sends an update.
            switch (mType) {
                case "create":
                    url = "https://app.mall.example/appSeller/submitStoreInfo.do";
                    break;
                case "edit":
                    url = "https://app.mall.example/appSeller/updateStoreInfo.do";
                    break;
                default:
                    url = null;
                    break;
            }
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("sellerId", "")
                    .addParams("storename", storeName)
                    .addParams("storelogo", mIconSrc)
                    .addParams("storeinfo", explain)
                    .addParams("trafficBeginTime", startTime)
                    .addParams("trafficEndTime", endTime)
                    .build()
                    .execute(new BaseCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("wx", "wx 提交店铺信息-error-" + e.getMessage());
                            Toast.makeText(StoreInfoActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(BaseResponse baseResponse, int id) {
                            Log.d("wx", "wx 提交店铺信息-onResponse-" + baseResponse.toString());
                            // The server's reason is shown whatever the outcome, so the seller
                            // sees why a submission was refused.
                            Toast.makeText(StoreInfoActivity.this, baseResponse.getReason(), Toast.LENGTH_SHORT).show();
                            // Only flag 1 closes the screen; any other flag keeps the form open
                            // for corrections.
                            if (baseResponse.getFlag() == 1) {
                                finish();
                            }
                        }
                    });

        } else {
            // Reached when the name is empty, or when no logo path has been loaded or uploaded.
            Toast.makeText(this, "请填写完整信息！", Toast.LENGTH_SHORT).show();
        }
    }

    @NeedsPermission({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void chooesPic() {
        PicUtils.showDialog(this);
    }

    @OnShowRationale({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        PicUtils.showRationale(this, request);
    }

    @OnPermissionDenied({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void deniedCamera() {
        Toast.makeText(this, "你拒绝了此权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgainCamera() {
        PicUtils.neverAskAgain(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        StoreInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to PicUtils.onResult, whatever its request code, along with
        // mIcon. A null return overwrites any earlier picture, so a cancelled pick also drops the
        // previous one.
        mBitmap = PicUtils.onResult(this, requestCode, resultCode, data, mIcon);
        if (mBitmap == null) {
            Toast.makeText(this, "图片获取失败，请重新获取！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the bitmap as Base64 text in the "file" form field. Connect, read and write timeouts
     * are each 10 * 1000 = 10000 ms.
     */
    private void fileUpload(Bitmap bitmap) {
        showProgressDialog("提交中...");
        OkHttpUtils
                .post()
                .url("https://www.mall.example/appSeller/fileUpload.do")
                .addParams("sellerId", "")
                .addParams("file", PicUtils.getImgBase64(bitmap))
                .build()
                .connTimeOut(10 * 1000)
                .readTimeOut(10 * 1000)
                .writeTimeOut(10 * 1000)
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wx", "上传图片-error--" + e.toString());
                        // On error submit is not called; the toast says the request failed.
                        closeProgressDialog();
                        Toast.makeText(StoreInfoActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        Log.d("wx", "上传图片成功--" + baseResponse.toString());
                        // The dialog closes before parseUpload, because submit does not show one
                        // of its own.
                        closeProgressDialog();
                        parseUpload(baseResponse);
                    }
                });
    }

    private void parseUpload(BaseResponse baseResponse) {
        // Flag 0 means the upload failed, so nothing is submitted. Any other flag counts as
        // success.
        if (baseResponse.getFlag() == 0) {
            Toast.makeText(this, "上传失败,请重新选择图片！", Toast.LENGTH_SHORT).show();
        } else {
            // The data is turned into JSON with fastjson and read as UploadBean. Its src becomes
            // the path that submit sends.
            String data = JSON.toJSONString(baseResponse.getData());
            UploadBean uploadBean = JSON.parseObject(data, UploadBean.class);
            mIconSrc = uploadBean.src;
            submit();
        }
    }

    /**
     * 设置时间
     */
    private void showDateDialog(final TextView tv) {
        // A new dialog is built on every tap, using the same fixed arguments each time.
        DatePickDialogHourMimute dialog = new DatePickDialogHourMimute(this, mCurYear, mCurMonth, mCurDay);
        dialog.setDatePickerSelect(new DatePickDialogHourMimute.OnDatePickerSelect() {
            @Override
            public void onSelect(String month, String day, int monthPos, int dayPos) {
                // The two strings are joined with a colon and written into the tapped view. submit
                // later reads that text as the start or end time.
                tv.setText(month + ":" + day);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent's onResume and onPause calls are paired here and in onPause so each
        // visit to this screen is recorded as a session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
