/*
 * Runs a request-and-decode loop between the main thread and a HandlerThread. requestFrame asks
 * the camera for one preview frame, and onPreviewFrame posts it to decodeHandler. decode answers
 * mainHandler with success or failure, and a failure requests the next frame. The camera opens in
 * onResume once the preview surface exists, which hasSurface tracks. onPause drops queued
 * messages, stops the decode thread and releases the camera, so the loop starts again on each
 * resume.
 */
package com.zxing.scanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫一扫: shows the camera preview and reads a QR code or bar code from its frames with zxing
 * core, one frame at a time on a decode thread. A read ends the screen with result code 200 and
 * the text in the extra "result_tag"; back or a cancel ends it without a result.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final int RESULT_CODE = 200;
    public static final String RESULT_TAG = "result_tag";

    private Camera camera;
    private boolean hasSurface;
    private Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * This handler is the main-thread side of the loop, and the message codes are resource ids.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.decode_succeeded) {
                Intent data = new Intent();
                data.putExtra(RESULT_TAG, (String) msg.obj);
                // The result code is 200, not RESULT_OK, so the caller has to check for
                // RESULT_CODE.
                setResult(RESULT_CODE, data);
                finish();
            } else if (msg.what == R.id.decode_failed) {
                // A failure just asks for another frame, so decoding keeps retrying until a code
                // is read or the screen pauses.
                requestFrame();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        findViewById(R.id.scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new decode thread is created on each resume, because onPause quits the previous
        // thread's looper.
        HandlerThread decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == R.id.decode) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                } else if (msg.what == R.id.quit) {
                    // quit ends the looper so the thread can exit, and any messages still queued
                    // are discarded.
                    Looper.myLooper().quit();
                }
            }
        };
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.capture_preview_view)).getHolder();
        // If the surface survived the pause, the camera opens at once; otherwise surfaceCreated
        // opens it.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Drops pending results, so a queued success cannot finish the activity and a queued
        // failure cannot request a frame after the camera is gone.
        mainHandler.removeMessages(R.id.decode_succeeded);
        mainHandler.removeMessages(R.id.decode_failed);
        decodeHandler.removeMessages(R.id.decode);
        // Queued frames are removed so that quit is handled next. A decode already running still
        // finishes and posts to mainHandler, where requestFrame finds no camera and does nothing.
        decodeHandler.sendEmptyMessage(R.id.quit);
        if (camera != null) {
            // The one-shot callback is cleared before release, so no pending frame arrives after
            // the camera is released.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // While a surface exists, the callback stays registered so that surfaceDestroyed can still
        // clear hasSurface.
        if (!hasSurface) {
            ((SurfaceView) findViewById(R.id.capture_preview_view)).getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder holder) {
        // Returns early if a camera is already open.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none. Any failure from here on lands in the dialog below.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            // No camera, no permission or a camera another app holds.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.scanner_scan)
                    .setMessage(R.string.msg_camera_framework_bug)
                    .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                        // Both OK and cancel close the screen, since scanning cannot work without
                        // the camera.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    private void requestFrame() {
        if (camera != null) {
            // One-shot means the camera delivers a single frame and then drops the callback. Each
            // frame must be requested again, so frames never arrive faster than decode handles
            // them.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Reads the preview size for each frame and passes it to the decoder. The default preview
        // format is NV21.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame bytes travel in msg.obj, with the width and height in arg1 and arg2.
        decodeHandler.obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
    }

    /**
     * Runs on the decode thread: the frame's Y plane (NV21 starts with it) is read as luminance.
     */
    private void decode(byte[] data, int width, int height) {
        // The whole frame is the scan area, and the image is not mirrored horizontally.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // decodeWithState keeps the reader's setup between frames instead of configuring it
            // again on each call.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            mainHandler.obtainMessage(R.id.decode_succeeded, result.getText()).sendToTarget();
        } catch (ReaderException e) {
            mainHandler.sendEmptyMessage(R.id.decode_failed);
        } finally {
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation opens the camera. surfaceDestroyed clears the flag again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, the next onResume waits for surfaceCreated before opening the camera.
        hasSurface = false;
    }
}
