/*
 * Drives the coupon screens under Robolectric against a stub server: redeeming a coupon by feeding
 * a generated QR frame to the scanner, paging and refreshing the redeemed list, and checking the
 * create form for two coupon kinds. Each test builds its activities itself, passes started intents
 * and results between them by hand through the shadows, and polls with Wait.until until
 * asynchronous replies reach the RecyclerView or the server's lists. The counts asserted before
 * each change show the starting data: one redeemed coupon and four stored coupons.
 */
package com.renvonor.newseller.cardacct;

import static com.renvonor.newseller.cardacct.CardAcct.rows;
import static com.renvonor.newseller.cardacct.CardAcct.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.card.AddCardInfoActivity;
import com.renvonor.newseller.modules.card.CardActivity;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.stubserver.StubServer;
import com.zxing.scanner.CaptureActivity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Issue 6 job 4 (redeemed list, redeem by scanning) and the rules of the lists and the create form. */
public class CardRedeemTest extends Ui {

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in as account 1; the row counts and texts asserted below are
        // those of that account's data on the stub server.
        loginAs(server, 1);
    }

    @Test
    public void scanningACouponRedeemsItAndTheListReloads() throws Exception {
        CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
        RecyclerView rv = hub.findViewById(R.id.card_cancle_recycleview);
        // The list fills asynchronously; waiting for exactly one row confirms that the redeemed
        // list holds a single coupon before any scan.
        Wait.until(() -> rows(rv) == 1);
        assertEquals("100000000001", texts(rv, R.id.item_card_cancle_num).get(0));
        assertEquals("满50减5元代金券", texts(rv, R.id.item_card_cancle_name).get(0));

        // Tapping the scan icon starts CaptureActivity for a result, but Robolectric only records
        // the intent, so the capture screen is built from that intent here.
        click(hub.findViewById(R.id.iv_card_cancle_code));
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        SurfaceView preview = capture.findViewById(R.id.capture_preview_view);
        // No real surface exists, so surfaceCreated is called by hand; after it the scanner's
        // private camera field holds the shadow camera read on the next line.
        capture.surfaceCreated(preview.getHolder());
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        // The frame must match the preview size the scanner decodes with, so its width and height
        // come from the camera's own parameters.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // One preview frame carrying a QR code of 100000000003 is delivered as if the camera had
        // captured it.
        shadowOf(camera).invokePreviewCallback(frame("100000000003", size.width, size.height));
        // After a successful decode the scanner finishes by itself, with result code 200 and the
        // text under result_tag.
        Wait.until(capture::isFinishing);
        assertEquals(200, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals("100000000003", result.getStringExtra("result_tag"));

        // The scan result goes back to the hub with the same request intent and code 200, which
        // starts the redeem request.
        shadowOf(hub).receiveResult(asked.intent, 200, result);
        waitToast("核销成功");
        // The reload shows two rows with the newly redeemed coupon first, so the list is ordered
        // newest redemption on top.
        Wait.until(() -> rows(rv) == 2);
        assertEquals("100000000003", texts(rv, R.id.item_card_cancle_num).get(0));
        assertEquals("全场9折券", texts(rv, R.id.item_card_cancle_name).get(0));
        // The server's record 3 is now marked validated, so the redeem was stored and not only
        // announced by the toast.
        assertTrue(item(server, "card_user_coupons", 3).get("validated").getAsBoolean());

    }

    /** A grey-scale NV21 frame whose Y plane holds a QR code of the text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The QR square takes the shorter side so it fits the frame; a 640x480 preview, for
        // example, gets a 480x480 square in the top-left corner.
        int side = Math.min(width, height);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full Y plane of width*height bytes followed by chroma of half that size, hence
        // 3/2; 640x480 gives 460800 bytes. Only the Y plane is written and the chroma bytes stay
        // zero.
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels outside the square are white; inside it a set matrix bit becomes black (Y
                // 0) and a clear one white (Y 255).
                boolean dark = x < side && y < side && qr.get(x, y);
                data[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return data;
    }

    @Test
    public void redeemedListPagesAndARefreshStartsAgainAtPageOne() {
        // One time value serves for every receive and validate date, so the first row's date can
        // be compared with today's formatted date.
        long now = System.currentTimeMillis();
        // Fourteen redeemed coupons are added, validated now, now-1s, down to now-13s; with the
        // one already there that makes 15.
        for (int i = 0; i < 14; i++) {
            JsonObject c = StubServer.json("id", 100 + i, "code", "2000000000" + (10 + i), "templateId", 3,
                    "openId", "o" + i, "receiveDate", now, "validated", true, "validateDate", now - i * 1000L);
            server.list("card_user_coupons").add(c);
        }
        CardActivity hub = Robolectric.buildActivity(CardActivity.class).setup().get();
        RecyclerView rv = hub.findViewById(R.id.card_cancle_recycleview);
        // A page holds 10 rows, so 15 entries need a second page of 5.
        Wait.until(() -> rows(rv) == 10);
        assertEquals(DateUtils.toYMD(now), texts(rv, R.id.item_card_cancle_time1).get(0));
        // Laying the list out first gives it item views, so scrolling to the end can reach the
        // last row and trigger the next page.
        layout(rv);
        scrollToEnd(rv);
        Wait.until(() -> rows(rv) == 15);
        // The pre-existing coupon ends at index 14, after all 14 added ones.
        assertEquals("100000000001", texts(rv, R.id.item_card_cancle_num).get(14));

        SwipeRefreshLayout swipe = hub.findViewById(R.id.cancle_swipe);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // A refresh replaces the list with page one only, so the count drops back to 10 instead of
        // growing.
        Wait.until(() -> rows(rv) == 10);
        rv.scrollToPosition(0);
        layout(rv);
        // Loading page two again after the refresh shows the page count was reset; had it stayed
        // past page two, the list would not reach 15 again.
        scrollToEnd(rv);
        Wait.until(() -> rows(rv) == 15);
    }

    @Test
    public void createFormChecksItsFieldsAndSendsThoseOfItsKind() {
        // couponCfg 0 opens the form for the kind stored as LPQ, which sends no money fields.
        AddCardInfoActivity gift = Robolectric.buildActivity(AddCardInfoActivity.class,
                new Intent().putExtra("couponCfg", 0)).setup().get();
        // An empty form is refused with the first incomplete-form toast, which differs from the
        // one checked next.
        click(gift.findViewById(R.id.rl_add_card_submit));
        waitToast("请输入信息完整");
        // Money and threshold are left empty, which this kind accepts, but choosing the day-limit
        // option without a day count is refused with the second toast.
        CardTest.fill(gift, "进店送饮料", "", "", "30", "1", "到店出示");
        click(gift.findViewById(R.id.rb_add_card_day2));
        click(gift.findViewById(R.id.rl_add_card_submit));
        waitToast("请把信息填写完整！");
        // The refused submit stored nothing; the four existing coupons remain.
        assertEquals(4, server.list("card_coupons").size());
        ((android.widget.TextView) gift.findViewById(R.id.et_add_card_limit_day)).setText("7");
        click(gift.findViewById(R.id.rl_add_card_submit));
        // With a day count of 7 the form is complete and a fifth coupon is stored.
        Wait.until(() -> server.list("card_coupons").size() == 5);
        JsonObject card = item(server, "card_coupons", 5);
        assertEquals("LPQ", card.get("couponCfg").getAsString());
        assertEquals("DAY_LIMIT", card.get("validityCfg").getAsString());
        assertEquals("7", card.get("validityDay").getAsString());
        // Only the fields of this kind are sent: no amount, discount, threshold or start date.
        assertTrue(!card.has("amount") && !card.has("discount") && !card.has("useOverAmount")
                && !card.has("validityStarttime"));

        // couponCfg 2 opens the discount kind, stored as ZKQ.
        AddCardInfoActivity discount = Robolectric.buildActivity(AddCardInfoActivity.class,
                new Intent().putExtra("couponCfg", 2)).setup().get();
        CardTest.fill(discount, "会员8折", "8", "", "40", "1", "会员专享");
        // Unlike the gift form, the discount form needs the threshold amount, so leaving it empty
        // is refused.
        click(discount.findViewById(R.id.rl_add_card_submit));
        waitToast("请把信息填写完整！");
        CardTest.fill(discount, "会员8折", "8", "20", "40", "1", "会员专享");
        click(discount.findViewById(R.id.rl_add_card_submit));
        Wait.until(() -> server.list("card_coupons").size() == 6);
        card = item(server, "card_coupons", 6);
        assertEquals("ZKQ", card.get("couponCfg").getAsString());
        assertEquals("8", card.get("discount").getAsString());
        // The threshold is sent as the decimal 20.0, while the discount keeps the text as typed.
        assertEquals("20.0", card.get("useOverAmount").getAsString());
        assertTrue(!card.has("amount"));
    }
}
