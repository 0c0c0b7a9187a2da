/*
 * Drives choosing a photo. A bottom dialog offers the album or the camera, and each is launched
 * with startActivityForResult. The calling Activity then passes its onActivityResult arguments to
 * onResult, which decodes the image at reduced size, compresses it and shows it. The camera file
 * is kept in the static cameraPath between jump2Camera and onResult, so only the latest capture is
 * remembered. The class also shows permission rationale and settings dialogs for a
 * PermissionRequest, and converts bitmaps to and from Base64 strings.
 */
package com.renvonor.newseller.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.renvonor.newseller.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import permissions.dispatcher.PermissionRequest;

/**
 * 选图（相册 requestCode 2，相机 requestCode 3 拍到 cameraPath）、权限提示、图片与 Base64 互转
 */
public class PicUtils {

    /** 相机拍照保存的文件 */
    public static File cameraPath;
    /** 解码时长宽缩为原来的 1/sampleSize */
    public static int sampleSize = 2;

    /**
     * 底部弹窗：相册 / 拍照 / 取消
     */
    public static void showDialog(final Activity activity) {
        // The view is inflated with a null parent. The dialog's window is then pinned to the
        // bottom and stretched to full width.
        View v = View.inflate(activity, R.layout.dialog_chooes_pic, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(v).show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width is changed through the window attributes after show, so the dialog spans the
        // screen width.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(true);
        v.findViewById(R.id.dialog_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK over external image content returns a content Uri in the result
                // Intent, which onResult opens through the ContentResolver.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intent, ConstantUtils.REQUEST_CODE_ALBUM);
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.dialog_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jump2Camera replaces cameraPath before the dialog closes. The result later
                // arrives with REQUEST_CODE_CAMERA.
                jump2Camera(activity);
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 打开相机，照片写入 cameraPath（经 FileProvider 交给相机）
     */
    public static void jump2Camera(Activity activity) {
        // picDir is still null if init was never called, so it is created here on demand.
        if (FileUtils.picDir == null) {
            FileUtils.init(activity);
        }
        // A timestamped name gives each capture its own file. onResult reads the photo from this
        // file, not from the result Intent.
        cameraPath = new File(FileUtils.picDir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
        // covers the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write to the content Uri it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, ConstantUtils.REQUEST_CODE_CAMERA);
    }

    /**
     * 处理相册/相机的返回：取到的图片压缩后显示在 target 并返回，其他情况返回 null
     */
    public static Bitmap onResult(Activity activity, int requestCode, int resultCode, Intent data, ImageView target) {
        // A cancelled or failed pick returns null without touching target.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves each dimension while decoding, so a 4000x3000 photo loads as
        // 2000x1500 before compressScale shrinks it further.
        options.inSampleSize = sampleSize;
        Bitmap bitmap = null;
        // Album results need a data Uri. Without one, bitmap stays null and null is returned.
        if (requestCode == ConstantUtils.REQUEST_CODE_ALBUM && data != null && data.getData() != null) {
            try {
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in, null, options);
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                // Any failure to open or decode the album image is logged and treated as no image.
                LogUtils.d("PicUtils", "相册图片读取失败--" + e.getMessage());
            }
        } else if (requestCode == ConstantUtils.REQUEST_CODE_CAMERA && cameraPath != null) {
            // Reads the file the camera wrote. decodeFile returns null if no image was saved
            // there.
            bitmap = BitmapFactory.decodeFile(cameraPath.getAbsolutePath(), options);
        }
        // compressScale returns null for null, so a failed read ends as a null return and target
        // keeps its old image.
        bitmap = CompressImageUtils.compressScale(bitmap);
        if (bitmap != null && target != null) {
            target.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * 权限说明：允许后继续申请，拒绝则取消
     */
    public static void showRationale(Activity activity, final PermissionRequest request) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("此功能需要您授予相关权限，是否允许？")
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed() continues the PermissionsDispatcher request and cancel()
                        // reports denial. The dialog is not cancelable, so the user must pick one
                        // of the two.
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * Uses the default message for the camera and storage case.
     */
    public static void neverAskAgain(Activity activity) {
        neverAskAgain(activity, "此功能需要相机和存储权限，请到设置界面开启！\n");
    }

    /**
     * 权限被永久拒绝：提示到设置界面开启
     */
    public static void neverAskAgain(final Activity activity, String msg) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(msg)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system details page, where permissions can be switched
                        // on. The cancel button only closes the dialog.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 图片转 Base64（JPEG）
     */
    public static String getImgBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 drops any transparency. NO_WRAP keeps the encoded string free of line
        // breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Base64 转图片，解不出时返回 null
     */
    public static Bitmap stringtoBitmap(String string) {
        try {
            // DEFAULT also accepts input with line breaks. Malformed Base64 or a null string
            // throws and is caught below, and bytes that are not an image make decodeByteArray
            // return null.
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
