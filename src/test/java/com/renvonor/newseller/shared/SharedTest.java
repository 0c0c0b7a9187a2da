/*
 * Covers shared helpers: BaseCallback2 with its BaseResponse2, two wheel-based date dialogs,
 * DateUtils.toDate, and PicUtils' picture chooser. Each test builds its own bare activity or
 * request, so none depends on another.
 */
package com.renvonor.newseller.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.customview.DatePickDialog;
import com.renvonor.newseller.customview.DatePickDialogYmdhm;
import com.renvonor.newseller.http.BaseCallback2;
import com.renvonor.newseller.http.model.BaseResponse2;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.wheel.widget.WheelView;
import com.renvonor.stubserver.StubServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Call;

public class SharedTest extends Ui {

    /** Every request sends the version name saved at start; obj comes back as JSON text. */
    @Test
    public void requestSendsVersionAndObjReparses() {
        // The echo handler puts the received version param and a text containing a comma and
        // spaces inside obj, so the test can see both what the client sent and how obj is parsed.
        server.on("/shared/echo", req -> StubServer.json("code", 1, "message", "ok",
                "obj", StubServer.json("version", req.param("version"), "name", "A b, c")));
        final BaseResponse2[] got = new BaseResponse2[1];
        // The version value comes from SpUtils' stored VERSION_NAME, the value the test expects to
        // be in place once the app has started.
        OkHttpUtils.post().url("http://app.example/shared/echo")
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME)).build()
                .execute(new BaseCallback2() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport or parse error fails the test straight from the callback.
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(BaseResponse2 response, int id) {
                        got[0] = response;
                    }
                });
        // The callback runs asynchronously, so the test polls until it has stored the response.
        Wait.until(() -> got[0] != null);
        assertEquals(1, got[0].getCode());
        // obj is turned back into text and parsed again with Gson, so the comma and spaces in "A
        // b, c" must survive that round trip.
        JsonObject obj = new Gson().fromJson(got[0].getObj().toString(), JsonObject.class);
        assertEquals("2.2.0", obj.get("version").getAsString());
        assertEquals("A b, c", obj.get("name").getAsString());
    }

    /** Dragging a wheel turns it; sure reports the item the wheel stopped on. */
    @Test
    public void dragMonthWheelThenSure() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DatePickDialog dialog = new DatePickDialog(activity, 0, 0, 1);
        final String[] picked = new String[2];
        dialog.setDatePickerSelect((y, m, d, all, yp, mp, dp) -> {
            picked[0] = y + "-" + m + "-" + d;
        });
        dialog.show();
        WheelView month = (WheelView) dialog.findViewById(R.id.month_wheel);
        // One wheel item is taken as 40 dp, converted to pixels with the screen density. Dragging
        // up by two items' height should move the month wheel from index 0 to index 2.
        int item = (int) (40 * activity.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        // Down, move and up come a second apart at a fixed x, so the wheel sees one slow vertical
        // drag.
        month.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        month.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300 - 2 * item, 0));
        month.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 300 - 2 * item, 0));
        assertEquals(2, month.getCurrentItem());
        // Pressing sure reports year, month and day built from the wheels' current items; month
        // index 2 shows up in the reported date as month 03.
        dialog.findViewById(R.id.bt_sure).performClick();
        assertEquals("2016-03-01", picked[0]);
    }

    /** The date-and-time dialog has no "all" day, so its first day is just day 01. */
    @Test
    public void firstDayOfTheDateTimeDialogIsNotAll() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DatePickDialogYmdhm dialog = new DatePickDialogYmdhm(activity, 0, 0, 0, 0, 0);
        final Object[] picked = new Object[2];
        dialog.setDatePickerSelect((y, m, d, h, mi, all, yp, mp, dp, hp, mip) -> {
            picked[0] = d;
            picked[1] = all;
        });
        dialog.show();
        // Pressing sure without turning any wheel reports the first day as "01" with the all flag
        // false.
        dialog.findViewById(R.id.bt_sure).performClick();
        assertEquals("01", picked[0]);
        assertEquals(false, picked[1]);
    }

    /** A date that is not in year-month-day form reads as 0, as null does. */
    @Test
    public void toDateOfAnotherFormIsZero() {
        // Slashes in place of hyphens are not year-month-day form, so toDate returns 0.
        assertEquals(0, DateUtils.toDate("2024/05/01"));
    }

    /** The chooser starts the gallery with request code 2 and the camera with 3 into cameraPath. */
    @Test
    public void picChooserStartsGalleryAndCamera() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Each choice is made in a fresh chooser, and getLatestDialog picks the one just shown.
        PicUtils.showDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_album).performClick();
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(2, album.requestCode);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        PicUtils.showDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_camera).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(3, camera.requestCode);
        // Choosing the camera sets the static cameraPath. The EXTRA_OUTPUT Uri must end in that
        // file's name, so the photo is written where the app will look for it.
        assertNotNull(PicUtils.cameraPath);
        android.net.Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(PicUtils.cameraPath.getName(), out.getLastPathSegment());
    }
}
