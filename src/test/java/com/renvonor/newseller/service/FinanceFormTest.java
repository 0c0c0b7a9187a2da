/*
 * Fills in and submits the finance-support form JrzcServiceActivity as account 1, whose saved
 * record is the first entry of the stub server's service_supports list. The test keeps that
 * JsonObject as record, edits it before opening to change what the form loads, and reads it after
 * a submit to see what the server stored. Photos enter through the slot dialog. The camera path
 * writes a PNG to PicUtils.cameraPath before returning the result; the album path returns a
 * content Uri backed by a fake cursor that points at a PNG. open, takePhoto, pickFromAlbum and
 * submit each end with settle() before the test reads the screen or the record.
 */
package com.renvonor.newseller.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.modules.storeservice.JrzcServiceActivity;
import com.renvonor.newseller.modules.storeservice.ServiceListActivity;
import com.renvonor.newseller.utils.PicUtils;
import com.renvonor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Issue 9 job 5: the full finance-support form (reached by its explicit intent). */
public class FinanceFormTest extends Ui {

    private JsonObject record;
    private JrzcServiceActivity form;

    @Before
    public void setUp() throws Exception {
        loginAs(server, 1);
        // Kept by reference, so the assertions read the fields the submit wrote into this same
        // object.
        record = server.list("service_supports").get(0).getAsJsonObject();
        // These permissions are granted before any form opens, so the dialog's camera and album
        // entries start their activities directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void open() {
        form = Robolectric.buildActivity(JrzcServiceActivity.class).setup().get();
        settle();
    }

    /** Taps a photo slot and picks an entry of the photo dialog. */
    private void pick(int slot, int entry) {
        click(form.findViewById(slot));
        // The photo dialog is the latest dialog shown after the slot tap.
        click(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    private void takePhoto(int slot) throws Exception {
        pick(slot, R.id.dialog_camera);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // 3 is the camera's request code; the album uses 2.
        assertEquals(3, camera.requestCode);
        // The photo file is written before the result is delivered, so it already exists when the
        // form handles the camera result.
        writePhoto(PicUtils.cameraPath);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();
    }

    /** The gallery hands back a content address whose row names the photo's file. */
    private void pickFromAlbum(int slot) throws Exception {
        pick(slot, R.id.dialog_album);
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(2, album.requestCode);
        File photo = new File(form.getCacheDir(), "album.png");
        writePhoto(photo);
        // This is a documents-provider Uri, which the form resolves to a file path through the
        // content resolver.
        Uri row = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The fake cursor has a first row and returns the photo's path for any column, so
        // whichever column the form reads yields the file.
        shadowOf(form.getContentResolver()).setCursor(row, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return photo.getPath();
            }
        });
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(row));
        settle();
    }

    private static void writePhoto(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40x40 bitmap compressed to PNG gives a small readable image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void submit() {
        click(form.findViewById(R.id.jrzc_bt_submit));
        settle();
    }

    @Test
    public void savedFormLoadsAPhotoUploadsAndSubmitStoresItThenOpensMyApplications() throws Exception {
        open();
        // The address comes from the saved record, which shows the form filled itself on open.
        assertEquals("幸福路88号", ((EditText) form.findViewById(R.id.jrzc_et_address)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.jrzc_iv_22).getVisibility());
        takePhoto(R.id.jrzc_iv_11);
        type(R.id.jrzc_et_userinfo, "装修");
        submit();
        // After a new camera photo the field holds one uploaded path and no longer the saved
        // s1.jpg.
        assertTrue(record.get("businessImages").getAsString().matches("/upload/[^,]+"));
        assertTrue(!"/upload/s1.jpg".equals(record.get("businessImages").getAsString()));
        assertEquals("装修", record.get("useInfo").getAsString());
        // Slots left untouched are sent as saved, joined by commas.
        assertEquals("/upload/s5.jpg,/upload/s6.jpg", record.get("doortopImages").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        // The success dialog's button opens the list of the user's applications and closes the
        // form.
        click(done.findViewById(R.id.dialog_btn_apply_success));
        waitStarted(form, ServiceListActivity.class);
        assertTrue(form.isFinishing());
    }

    @Test
    public void theLoggedInMerchantsFormIsSubmittedAndShowsInMyApplications() {
        open();
        submit();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_apply_success));
        Intent list = waitStarted(form, ServiceListActivity.class);
        ServiceListActivity mine = Robolectric.buildActivity(ServiceListActivity.class, list).setup().get();
        settle();
        View first = row(mine.findViewById(R.id.recyclerView), 0);
        assertEquals("资金周转申请", text(first, R.id.service_item_title_tv));
        // The new application shows in the first row with a pending status.
        assertEquals("待处理", text(first, R.id.service_item_status_tv));
    }

    @Test
    public void submitChecksFieldsPhoneAndPhotosBeforeSending() {
        open();
        // Each check stops the submit with its own toast, in this order: an empty field, an empty
        // phone, a badly formed phone, then missing photos.
        type(R.id.jrzc_et4, "");
        submit();
        assertEquals("有信息未填写,请完善!", ShadowToast.getTextOfLatestToast());
        type(R.id.jrzc_et4, "王五");
        type(R.id.jrzc_et_phonenum, "");
        submit();
        assertEquals("请你添加手机号码！", ShadowToast.getTextOfLatestToast());
        // The number has eleven digits but its format is still rejected.
        type(R.id.jrzc_et_phonenum, "12345678901");
        submit();
        assertEquals("手机号格式不对，请重新填写！", ShadowToast.getTextOfLatestToast());
        type(R.id.jrzc_et_phonenum, "13800000009");
        pick(R.id.jrzc_iv_71, R.id.dialog_dismiss);
        submit();
        assertEquals("请添加完图片!", ShadowToast.getTextOfLatestToast());
        // The record still holds its saved phone number, so none of the refused submits reached
        // the server.
        assertEquals("13800000001", record.get("phoneNum").getAsString());
    }

    @Test
    public void oneIdPhotoAndOneDoorPhotoLoadAndTheListsSentLeaveOutClearedSlots() throws Exception {
        // One ID photo, one door photo and three store photos replace the saved values before the
        // form loads them.
        record.addProperty("idcardImages", "/a.jpg");
        record.addProperty("doortopImages", "/d1.jpg");
        record.addProperty("storeImages", "/s1.jpg,/s2.jpg,/s3.jpg");
        open();
        // S1: a single door photo loads and opens the next slot
        assertEquals(View.VISIBLE, form.findViewById(R.id.jrzc_iv_42).getVisibility());
        // The album photo fills the second door slot, so doortopImages becomes the saved path
        // followed by one uploaded path.
        pickFromAlbum(R.id.jrzc_iv_42);
        // The dismiss entry on the first store slot clears it, and /s1.jpg then drops out of
        // storeImages.
        pick(R.id.jrzc_iv_51, R.id.dialog_dismiss);
        submit();
        // S3: the first ID photo is the one required
        assertEquals("/a.jpg", record.get("idcardImages").getAsString());
        assertTrue(record.get("doortopImages").getAsString().matches("/d1.jpg,/upload/[^,]+"));
        assertEquals("/s2.jpg,/s3.jpg", record.get("storeImages").getAsString());
    }

    @Test
    public void aPhotoIsKeptForItsOwnSlotWhenAnotherIsTappedBeforeItsUploadAnswers() throws Exception {
        CountDownLatch tapped = new CountDownLatch(1);
        // The upload reply is held until the latch is released (for at most 5 seconds), so it
        // arrives after another slot has been tapped.
        server.on("/appSeller/fileUpload.do", req -> {
            tapped.await(5, TimeUnit.SECONDS);
            return StubServer.json("flag", 1, "reason", "", "data", StubServer.json("src", "/upload/new11.png"));
        });
        open();
        pick(R.id.jrzc_iv_11, R.id.dialog_camera);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        writePhoto(PicUtils.cameraPath);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Slot 31 is tapped while the upload for slot 11 is still waiting.
        click(form.findViewById(R.id.jrzc_iv31));
        tapped.countDown();
        settle();
        // Closes the dialog that the tap on slot 31 opened, without picking anything.
        ShadowDialog.getLatestDialog().dismiss();
        submit();
        // The late answer went to slot 11, and slot 31's field keeps its saved photo.
        assertEquals("/upload/new11.png", record.get("businessImages").getAsString());
        assertEquals("/upload/s4.jpg", record.get("personIdcard").getAsString());
    }

    @Test
    public void aSavedRecordWithoutSomePhotoFieldsStillLoads() {
        // These six photo fields are removed from the saved record so the form loads with them
        // absent.
        for (String field : new String[]{"businessImages", "addressContract", "contractProve", "businessProve",
                "assetsProve", "marriageProve"}) {
            record.remove(field);
        }
        open();
        assertEquals(View.VISIBLE, form.findViewById(R.id.jrzc_iv_62).getVisibility());
        submit();
        // Opening still works, and the missing photos then fail the photo check on submit.
        assertEquals("请添加完图片!", ShadowToast.getTextOfLatestToast());
    }
}
