/*
 * Lets a merchant send feedback: choose a category with the radio group, write text, optionally
 * attach up to three pictures, then submit. Tapping a picture slot records the slot in ivType and
 * requests camera and storage permissions through the dispatcher. Once they are granted, PicUtils
 * shows its dialog, and onActivityResult decodes the album or camera result, scales it and places
 * it in that slot. On submit, attached pictures are Base64-encoded, joined and uploaded first, and
 * the returned picture list goes to the presenter; with no pictures the presenter is called
 * directly. The presenter reports back through onSuccess or onFail, and both close the progress
 * dialog.
 */
package com.renvonor.newseller.modules.setting;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.utils.CompressImageUtils;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 意见反馈页面
 *
 */
@RuntimePermissions
public class FeedbackActivity extends BaseActivity<FeedbackContract.View, FeedbackPresenter>
        implements FeedbackContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.iv_feedback1)
    ImageView mIvFeedback1;
    @BindView(R.id.iv_feedback2)
    ImageView mIvFeedback2;
    @BindView(R.id.iv_feedback3)
    ImageView mIvFeedback3;
    @BindView(R.id.feedback_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.feedback_content_et)
    EditText feedbackContentEt;
    @BindView(R.id.feedback_tel_tv)
    TextView mTel;

    /**
     * Most recently decoded picture; setImg also stores the same bitmap in the slot field.
     */
    private Bitmap mBitmap;
    /**
     * Pictures held in slots one to three. onSubmit reads them as a chain, so iv2 is sent only
     * when iv1 is set, and iv3 only when both are set.
     */
    private Bitmap iv1, iv2, iv3;
    /**
     * Slot chosen by the last tap, one of IV1 to IV3. It stays set through the permission request
     * and the picker so the result lands in that slot. The default 0 matches no slot, so setImg
     * ignores a result that arrives before any tap.
     */
    private int ivType;
    private final int IV1 = 100;
    private final int IV2 = 101;
    private final int IV3 = 102;
    /**
     * Category code sent as proposalType: "0", "1" or "2", taken from the radio buttons. It stays
     * null until one is checked, and a null value blocks submit.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Drops the window background drawable, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        // Binding must come before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter();
    }

    private void initView() {
        mTitle.setText(R.string.mine_feedback);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Maps each radio button to the category code kept in mType. Any other id leaves mType
        // unchanged.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.feedback_rb1:
                        mType = "0";
                        break;
                    case R.id.feedback_rb2:
                        mType = "1";
                        break;
                    case R.id.feedback_rb3:
                        mType = "2";
                        break;
                }
            }
        });
    }

    /**
     * Each picture slot sets ivType before asking for permission, because the result handler reads
     * it later to pick the target image view.
     */
    @OnClick({R.id.iv_feedback1, R.id.iv_feedback2, R.id.iv_feedback3, R.id.btn_feedback_submit, R.id.feedback_tel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_feedback1:
                ivType = IV1;
                // choosePicWithCheck calls choosePic at once if all three permissions are held;
                // otherwise it shows a rationale or requests them.
                FeedbackActivityPermissionsDispatcher.choosePicWithCheck(FeedbackActivity.this);
                break;
            case R.id.iv_feedback2:
                ivType = IV2;
                FeedbackActivityPermissionsDispatcher.choosePicWithCheck(FeedbackActivity.this);
                break;
            case R.id.iv_feedback3:
                ivType = IV3;
                FeedbackActivityPermissionsDispatcher.choosePicWithCheck(FeedbackActivity.this);
                break;
            case R.id.btn_feedback_submit:
                onSubmit();
                break;
            case R.id.feedback_tel_tv:
                goTel();
                break;
        }
    }

    /**
     * Reached only through the dispatcher, after camera access and both storage permissions are
     * granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void choosePic() {
        PicUtils.showDialog(this);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(PermissionRequest request) {
        PicUtils.showRationale(FeedbackActivity.this, request);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void deniedCamera() {
        Toast.makeText(this, "你拒绝了此权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgainCamera() {
        PicUtils.neverAskAgain(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the dispatcher can call choosePic, deniedCamera or
        // neverAskAgainCamera.
        FeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(FeedbackActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The file path of an album result is first looked up in the media store DATA column for
        // the returned URI.
        if (requestCode == ConstantUtils.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            Cursor query = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (query != null) {
                // An empty cursor gives a null path, and then nothing is shown. If the query
                // itself returns null, the URI is decoded directly instead.
                String path = query.moveToFirst() ? query.getString(0) : null;
                query.close();
                if (path != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;//压缩图片大小
                    options.inJustDecodeBounds = false;//设置为false，返回真实的图片
                    options.inPurgeable = true;//可回收使用
                    // inSampleSize 2 halves width and height during decoding, so a 4000x3000 photo
                    // decodes as 2000x1500 before compressScale runs.
                    mBitmap = BitmapFactory.decodeFile(path, options);
                    mBitmap = CompressImageUtils.compressScale(mBitmap);
                    setImg(mBitmap);
                }
            } else if (uri != null) {
                try {
                    // Decodes straight from the URI. An IOException is only printed, and no slot
                    // changes.
                    mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    mBitmap = CompressImageUtils.compressScale(mBitmap);
                    setImg(mBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == ConstantUtils.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;//压缩图片大小
            options.inJustDecodeBounds = false;//设置为false，返回真实的图片
            options.inPurgeable = true;//可回收使用
            mBitmap = BitmapFactory.decodeFile(PicUtils.cameraPath.getAbsolutePath(), options);
            mBitmap = CompressImageUtils.compressScale(mBitmap);
            setImg(mBitmap);
        }
    }

    /**
     * Shows the picture in the slot chosen by ivType and keeps it for upload. Filling slot one or
     * two makes the next slot visible, so slots fill in order. Picking again for a filled slot
     * replaces its picture.
     */
    private void setImg(Bitmap bitmap) {
        switch (ivType) {
            case IV1:
                mIvFeedback1.setImageBitmap(bitmap);
                mIvFeedback2.setVisibility(View.VISIBLE);
                iv1 = bitmap;
                break;
            case IV2:
                mIvFeedback2.setImageBitmap(bitmap);
                mIvFeedback3.setVisibility(View.VISIBLE);
                iv2 = bitmap;
                break;
            case IV3:
                mIvFeedback3.setImageBitmap(bitmap);
                iv3 = bitmap;
                break;
            default:
                break;
        }
    }

    /**
     * Requires both a category and non-empty text; otherwise a toast asks for them and nothing is
     * sent.
     */
    private void onSubmit() {
        String fContent = feedbackContentEt.getText().toString();
        if (TextUtils.isEmpty(mType) || TextUtils.isEmpty(fContent)) {
            Toast.makeText(this, "请输入类型与意见！", Toast.LENGTH_SHORT).show();
        } else {
            String img = "";
            // Example: pictures in slots one and two give "b64(iv1),b64(iv2)". If iv1 is null,
            // nothing is attached, even when later slots hold pictures.
            if (iv1 != null) {
                img = PicUtils.getImgBase64(iv1);
                if (iv2 != null) {
                    img = img + "," + PicUtils.getImgBase64(iv2);
                    if (iv3 != null) {
                        img = img + "," + PicUtils.getImgBase64(iv3);
                    }
                }
            }
            // An empty string means no pictures, so the presenter gets a null PicBean and sends
            // empty image fields.
            if (!img.equals("")) {
                fileUpload(mType, fContent, img);
            } else {
                presenter.submit(this, mType, fContent, null);
            }
        }
    }

    /**
     * Uploads all the comma-joined Base64 images in one request with a fixed type of "2". On
     * success, the progress dialog opened here stays open until the presenter reports back.
     */
    private void fileUpload(final String type, final String content, String img64) {
        showProgressDialog("提交中...");
        OkHttpUtils.post().url("https://seller.example/appShops/appimg")
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("imgStr", img64)
                .addParams("type", "2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("Home", "上传图片error--" + e.toString());
                Toast.makeText(FeedbackActivity.this, "上传失败,请重新选择图片！", Toast.LENGTH_SHORT).show();
                closeProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("Home", "上传图片response--" + response);
                // A code of 1 in the parsed reply means the upload succeeded, and its picture list
                // is passed on. Any other code shows the server message and ends the submit.
                PicBean picBean = new Gson().fromJson(response, PicBean.class);
                if (picBean.getCode() == 1) {
                    presenter.submit(FeedbackActivity.this, type, content, picBean);
                } else {
                    closeProgressDialog();
                    Toast.makeText(FeedbackActivity.this, picBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens the dialer with the number shown in the phone text view. ACTION_DIAL only fills in the
     * number and does not place the call.
     */
    private void goTel() {
        String telNum = mTel.getText().toString();
        Uri uri = Uri.parse("tel:" + telNum);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onSuccess(String reason) {
        // On success, closes the dialog, shows the server message and leaves the screen.
        closeProgressDialog();
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFail(String msg) {
        // On failure, the screen stays open with its input kept, so the user can submit again.
        closeProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is ignored, and the dialog always shows the submitting text.
        showProgressDialog("提交中...");
    }
}
