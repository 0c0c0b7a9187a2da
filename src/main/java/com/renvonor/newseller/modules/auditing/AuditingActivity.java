/*
 * Collects three images for a store audit. Tapping one of the three image views records the chosen
 * slot in ivType, then the dispatcher checks camera and storage permissions before PicUtils opens
 * its picker dialog. The album or camera result returns in onActivityResult, is decoded at reduced
 * size, compressed and passed to setImg. setImg shows it in the chosen slot and stores it in the
 * matching public static bitmap. ivType must be set before the picker opens, because setImg reads
 * it when the result arrives. The submit button only opens AuditingBankActivity.
 */
package com.renvonor.newseller.modules.auditing;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.CompressImageUtils;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.PicUtils;

import java.io.IOException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AuditingActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.et_auditing_name)
    EditText mEtAuditingName;
    @BindView(R.id.iv_auditing1)
    ImageView mIvAuditing1;
    @BindView(R.id.iv_auditing2)
    ImageView mIvAuditing2;
    @BindView(R.id.iv_auditing3)
    ImageView mIvAuditing3;

    /**
     * Public static, so they outlive this activity instance and any class can read them; each
     * stays null until its slot gets an image.
     */
    public static Bitmap bitmap1 = null;
    public static Bitmap bitmap2 = null;
    public static Bitmap bitmap3 = null;
    /**
     * Slot tags compared in setImg; only their being distinct matters here.
     */
    private final int IV1 = 100;
    private final int IV2 = 101;
    private final int IV3 = 103;
    /**
     * Slot waiting for an image; 0 until a slot is tapped, and setImg's default branch ignores 0.
     */
    private int ivType;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing);
        ButterKnife.bind(this);

    }


    /**
     * Each image tap sets the slot before the permission check, since the check may show a dialog
     * and the picked image only arrives later in onActivityResult.
     */
    @OnClick({R.id.iv_auditing1, R.id.iv_auditing2, R.id.iv_auditing3, R.id.btn_auditing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_auditing1:
                ivType = IV1;
                AuditingActivityPermissionsDispatcher.chooesPicWithCheck(this);
                break;
            case R.id.iv_auditing2:
                ivType = IV2;
                AuditingActivityPermissionsDispatcher.chooesPicWithCheck(this);
                break;
            case R.id.iv_auditing3:
                ivType = IV3;
                AuditingActivityPermissionsDispatcher.chooesPicWithCheck(this);
                break;
            case R.id.btn_auditing:
                ActivitiyUtils.toActivity(this, AuditingBankActivity.class);
                break;
        }
    }

    /**
     * Runs only when all three permissions are held, either at once or after the system dialog
     * grants them through the dispatcher.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void chooesPic() {
        PicUtils.showDialog(this);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(PermissionRequest request) {
        PicUtils.showRationale(this, request);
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
        // Forwards to the dispatcher, which opens the picker, reports a denial or handles
        // never-ask-again.
        AuditingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册
        if (requestCode == ConstantUtils.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            Cursor cursor = getContentResolver().query(selectedImage, new String[]{MediaStore.Images.Media.DATA}, null, null, null);

            if (cursor != null) {
                // An empty cursor leaves the path null, and then nothing is shown.
                String imagePath = cursor.moveToFirst() ? cursor.getString(0) : null;//图片文件路径
                cursor.close();

                if (imagePath != null) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // inSampleSize 2 halves width and height, so a 4000x3000 photo decodes as
                    // 2000x1500, a quarter of the pixels, before compressScale runs.
                    opts.inSampleSize = 2;
                    opts.inJustDecodeBounds = false;
                    opts.inPurgeable = true;
                    //降低了图片的清晰度
                    mBitmap = BitmapFactory.decodeFile(imagePath, opts);
                    mBitmap = CompressImageUtils.compressScale(mBitmap);
                    setImg(mBitmap);

                }

            } else {
                // With no cursor from the provider, the image is read straight from the URI at
                // full size instead.
                if (selectedImage != null) {
                    try {
                        mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                        mBitmap = CompressImageUtils.compressScale(mBitmap);
                        setImg(mBitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }

            }
        } else if (requestCode == ConstantUtils.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Camera result: the photo is read from the file at PicUtils.cameraPath, and the
            // intent data is not used.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 2;
            opts.inJustDecodeBounds = false;
            opts.inPurgeable = true;
            //降低了图片的清晰度
            mBitmap = BitmapFactory.decodeFile(PicUtils.cameraPath.getAbsolutePath(), opts);
            mBitmap = CompressImageUtils.compressScale(mBitmap);
            setImg(mBitmap);
        }
    }

    /**
     * Shows the bitmap in the view matching ivType and keeps it in the matching static field; an
     * unknown type drops the image.
     */
    private void setImg(Bitmap bitmap) {
        switch (ivType) {
            case IV1:
                mIvAuditing1.setImageBitmap(bitmap);
                bitmap1 = bitmap;
                break;
            case IV2:
                mIvAuditing2.setImageBitmap(bitmap);
                bitmap2 = bitmap;
                break;
            case IV3:
                mIvAuditing3.setImageBitmap(bitmap);
                bitmap3 = bitmap;
                break;
            default:
                break;
        }
    }
}
