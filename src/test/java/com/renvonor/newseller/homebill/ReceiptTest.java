/*
 * Takes payments through the receipt keypad and the ZXing scanner against the stub server, driving
 * the camera permission, the scanner activity and its result by hand through Robolectric shadows.
 * The keypad amount is checked before the scanner starts. The code read by CaptureActivity comes
 * back with result code 200 under the result_tag extra and is fed to ReceiptActivity, which calls
 * the server and opens the success or fail screen. Other tests cover bad amounts, cancelled and
 * invalid scans, replies that cannot be parsed, the permission rationale dialog, and the store QR
 * code, which is drawn from the server's value and decoded back.
 */
package com.renvonor.newseller.homebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.receipt.QrCodeImageActivity;
import com.renvonor.newseller.modules.receipt.ReceiptActivity;
import com.renvonor.newseller.modules.receipt.ReceiptFailActivity;
import com.renvonor.newseller.modules.receipt.ReceiptSuccessActivity;
import com.zxing.scanner.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Issue 5 jobs 2 and 3: take a payment by scanning the customer's code; the store's QR code. */
public class ReceiptTest extends Ui {

    /**
     * The payment code placed in the fake preview frame, expected back from the scanner and sent
     * with the payment.
     */
    private static final String WECHAT_CODE = "134567890123456789";

    @Before
    public void setUp() throws Exception {
        loginAs(server, 3);
    }

    /**
     * Taps the keypad keys in the order given, one click each.
     */
    private static void keys(ReceiptActivity receipt, int... ids) {
        for (int id : ids) {
            click(receipt.findViewById(id));
        }
    }

    @Test
    public void scanningTheCustomersCodeTakesThePayment() {
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
        // The keys 1, 2, point and 5 type 12.5, which the server stores as 12.50.
        keys(receipt, R.id.key1, R.id.key2, R.id.key_point, R.id.key5);
        click(receipt.findViewById(R.id.receipt_btn));
        // The camera permission is not yet granted, so the first tap only asks for it.
        ShadowActivity.PermissionsRequest asked = shadowOf(receipt).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        shadowOf(receipt.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granting the permission is not enough on its own: the result must be delivered to the
        // activity before it starts the scanner.
        receipt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(receipt).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // 1001 is the request code under which the receipt screen waits for the scan result.
        assertEquals(1001, scan.requestCode);

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        SurfaceView preview = capture.findViewById(com.zxing.scanner.R.id.capture_preview_view);
        SurfaceHolder holder = preview.getHolder();
        // No real surface is created here, so each registered callback is told that the surface
        // exists; in response the scanner opens the camera and starts the preview, as the next
        // assert checks.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        ShadowCamera shadowCamera = shadowOf(camera);
        assertTrue(shadowCamera.isPreviewing());
        // The frame is built to the camera's preview size so the scanner reads it as a whole
        // preview frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowCamera.invokePreviewCallback(frameWithCode(WECHAT_CODE, size.width, size.height));
        Wait.until(capture::isFinishing);
        // 200 is the result code the scanner sets on a successful read, and the receipt screen is
        // handed the same code below.
        assertEquals(200, shadowOf(capture).getResultCode());
        Intent read = shadowOf(capture).getResultIntent();
        assertEquals(WECHAT_CODE, read.getStringExtra("result_tag"));

        // Emptying the queue of plain starts lets waitStarted read the activity that the scan
        // result leads to next.
        while (shadowOf(receipt).getNextStartedActivity() != null) {
            // the scanner's own start, where it is queued as a plain start as well
        }
        // The scanner's result goes to the receipt screen with the same intent the scan was
        // started with.
        shadowOf(receipt).receiveResult(scan.intent, 200, read);
        Intent success = waitStarted(receipt, ReceiptSuccessActivity.class);
        // The last entry of the payment list is the payment just made.
        JsonObject paid = server.list("home_payments").get(server.list("home_payments").size() - 1).getAsJsonObject();
        assertEquals("12.50", paid.get("transMoney").getAsString());
        assertEquals(0, paid.get("payType").getAsInt());
        assertEquals("3001", paid.get("storeSonId").getAsString());
        // The amount field is empty again after the payment succeeds.
        assertEquals("", text(receipt, R.id.receipt_money_et));

        ReceiptSuccessActivity shown = Robolectric.buildActivity(ReceiptSuccessActivity.class, success).setup().get();
        assertEquals("12.50元", text(shown, R.id.receipt_money_tv));
        // The success screen shows the date and order code as the server stored them.
        assertEquals(paid.get("transDate").getAsString(), text(shown, R.id.receipt_time_tv));
        assertEquals(paid.get("orderCode").getAsString(), text(shown, R.id.receipt_orderNum_tv));
        click(Hb.byText(shown, "完成"));
        assertTrue(shown.isFinishing());
    }

    /** An NV21 preview frame (Y plane first) holding the code as a QR code, black on white. */
    private static byte[] frameWithCode(String text, int width, int height) {
        try {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // NV21 is a full-size luminance plane followed by half as many bytes of interleaved
            // chroma, so a 640x480 frame needs 307200 plus 153600 bytes.
            byte[] frame = new byte[width * height * 3 / 2];
            // Filling every byte with 128 makes the chroma neutral grey; the loop below then
            // overwrites only the luminance plane.
            Arrays.fill(frame, (byte) 128);
            // This centres the 300x300 code: for 640x480, left is 170 and top is 90.
            int left = (width - 300) / 2, top = (height - 300) / 2;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    boolean inside = x >= left && x < left + 300 && y >= top && y < top + 300;
                    // A set module becomes black (0) and every other pixel white (255), indexed
                    // row by row into the luminance plane.
                    frame[y * width + x] = (byte) (inside && code.get(x - left, y - top) ? 0 : 255);
                }
            }
            return frame;
        } catch (Exception e) {
            // The writer's checked exception is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theAmountIsCheckedBeforeScanningAndAFailedScanIsToldApart() {
        // With the permission granted up front, the button starts the scanner without a permission
        // step.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
        click(receipt.findViewById(R.id.receipt_btn));
        waitToast("请输入收款金额");
        keys(receipt, R.id.key1, R.id.key_point, R.id.key2, R.id.key_point, R.id.key3);
        // The keypad accepts a second point and leaves 1.2.3 in the field, which the button then
        // rejects.
        assertEquals("1.2.3", text(receipt, R.id.receipt_money_et));
        click(receipt.findViewById(R.id.receipt_btn));
        waitToast("金额异常");
        // The two deletes remove the 3 and the second point, leaving 1.2, which passes and starts
        // the scanner.
        keys(receipt, R.id.key_del, R.id.key_del);
        click(receipt.findViewById(R.id.receipt_btn));
        ShadowActivity.IntentForResult scan = shadowOf(receipt).getNextStartedActivityForResult();
        assertNotNull(scan);
        // A cancelled result with no intent counts as a failed scan.
        shadowOf(receipt).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        waitToast("扫描信息失败");
        int before = server.list("home_payments").size();
        // Code 200 with a value that is not a payment code brings a toast but adds no payment, as
        // the unchanged count shows.
        shadowOf(receipt).receiveResult(scan.intent, 200, new Intent().putExtra("result_tag", "not-a-code"));
        waitToast("付款码无效");
        assertEquals(before, server.list("home_payments").size());

        // The invalid code also started the fail screen, which is built here from that intent.
        ReceiptFailActivity fail = Robolectric.buildActivity(ReceiptFailActivity.class,
                waitStarted(receipt, ReceiptFailActivity.class)).setup().get();
        assertEquals("收款", text(fail, R.id.tv_toolbar_title));
        click(Hb.byText(fail, "重新收款"));
        assertTrue(fail.isFinishing());
    }

    @Test
    public void anEmptyOrUnreadableReplyIsToldAsAFailure() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
        keys(receipt, R.id.key1);
        click(receipt.findViewById(R.id.receipt_btn));
        ShadowActivity.IntentForResult scan = shadowOf(receipt).getNextStartedActivityForResult();
        // Taking out the plain-start copy of the scanner start lets waitStarted find the fail
        // screen.
        shadowOf(receipt).getNextStartedActivity(); // the scanner's start, queued as a plain start too
        for (String reply : new String[]{"", "<html>oops</html>"}) {
            // The handler captures this pass's reply, so the payment call is answered first with
            // an empty body and then with HTML.
            server.on("/wxMall/msAppPay", req -> reply);
            // The same scan result is delivered once per reply, and each time it must end on the
            // fail screen.
            shadowOf(receipt).receiveResult(scan.intent, 200, new Intent().putExtra("result_tag", WECHAT_CODE));
            waitStarted(receipt, ReceiptFailActivity.class);
            assertEquals("数据解析异常", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void afterADenialTheRationaleAsksAgain() {
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
        // With the rationale flag set, the tap shows an explanation dialog instead of asking for
        // the permission at once.
        shadowOf(receipt.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        keys(receipt, R.id.key1);
        click(receipt.findViewById(R.id.receipt_btn));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the dialog button before the request is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(receipt).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void theStoreQrCodeIsDrawnFromTheServersValue() throws Exception {
        // Account 2's code is stored under the key "2" in home_qrcodes, which the decoded text is
        // compared with.
        loginAs(server, 2);
        QrCodeImageActivity qr = Robolectric.buildActivity(QrCodeImageActivity.class).setup().get();
        ImageView image = qr.findViewById(R.id.qr_code_iv);
        Wait.until(() -> image.getDrawable() != null);
        assertEquals("好运来一号店", text(qr, R.id.tv_toolbar_title));
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing binarizes the drawn bitmap's pixels and decodes them back to text.
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(server.state.getAsJsonObject("home_qrcodes").get("2").getAsString(), read);

        // Removing account 3's entry leaves that account without a code, so its screen shows only
        // a toast.
        server.state.getAsJsonObject("home_qrcodes").remove("3");
        loginAs(server, 3);
        Robolectric.buildActivity(QrCodeImageActivity.class).setup();
        waitToast("暂无收款码");
    }
}
