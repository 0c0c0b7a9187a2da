/*
 * Checks how the feedback and audit-material screens handle pictures: a feedback submit uploads
 * the chosen picture before storing the proposal, a gallery picture is read from the file path its
 * row gives and shown at half size, and an audit picture is kept in AuditingActivity.bitmap1
 * before the bank step opens. Gallery is a content provider registered under the media authority;
 * its single row points through the static path field at a temporary PNG, which the test writes
 * before registering it.
 */
package com.renvonor.newseller.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.modules.auditing.AuditingActivity;
import com.renvonor.newseller.modules.auditing.AuditingBankActivity;
import com.renvonor.newseller.modules.setting.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Issue 4 jobs 8 and 9: feedback with a picture, and the audit material screen. */
public class FeedbackTest extends Ui {

    @Test
    public void feedbackUploadsThePictureThenStoresTheProposal() throws Exception {
        loginAs(server, 1);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Submitting with no type or text is refused at once, so the toast is read without
        // waiting.
        click(feedback.findViewById(R.id.btn_feedback_submit));
        assertEquals("请输入类型与意见！", ShadowToast.getTextOfLatestToast());

        // Once a picture fills the first slot, the second slot becomes visible.
        photo(feedback, feedback.findViewById(R.id.iv_feedback1), true);
        assertNotNull(((ImageView) feedback.findViewById(R.id.iv_feedback1)).getDrawable());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.iv_feedback2).getVisibility());
        click(feedback.findViewById(R.id.feedback_rb2));
        type(feedback, R.id.feedback_content_et, "希望增加导出账单");
        click(feedback.findViewById(R.id.btn_feedback_submit));
        waitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // Exactly one image is uploaded; its returned URL becomes image1, the unused image2 is
        // sent as an empty string, and the second radio button gives type 1.
        assertEquals(1, server.list("core_images").size());
        JsonObject proposal = server.list("core_proposals").get(0).getAsJsonObject();
        assertEquals("1", proposal.get("proposalType").getAsString());
        assertEquals("希望增加导出账单", proposal.get("proposal").getAsString());
        assertEquals(server.list("core_images").get(0).getAsJsonObject().get("url").getAsString(),
                proposal.get("image1").getAsString());
        assertEquals("", proposal.get("image2").getAsString());
    }

    /** A gallery whose rows hold the picture's path in _data, which is not their second column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it must be set before the provider is queried; every query returns whatever
         * path it holds then.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A requested projection is mirrored; without one the row has three columns, with
            // _data third.
            String[] columns = projection != null ? projection : new String[]{"_id", "_display_name", "_data"};
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // _data gets the file path, _id gets 7 and any other column a file name, so
                // reading the wrong column gives a string that is not the path.
                row[i] = columns[i].equals("_data") ? path : columns[i].equals("_id") ? "7" : "7.png";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes change nothing: insert returns null and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aGalleryPictureIsReadFromItsPath() throws Exception {
        // A 60x40 PNG is written to a temp file, and its path is set in Gallery.path before the
        // provider is registered.
        File file = File.createTempFile("gallery", ".png");
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = file.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        photo(feedback, feedback.findViewById(R.id.iv_feedback1), false);
        // The 60-pixel-wide picture is decoded from its file at half size.
        ImageView shown = feedback.findViewById(R.id.iv_feedback1);
        assertEquals(30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // The same half-size rule is checked on the audit screen, whose picture lands in the
        // static bitmap1.
        AuditingActivity auditing = Robolectric.buildActivity(AuditingActivity.class).setup().get();
        // bitmap1 is static and outlives the activity, so it is cleared first; otherwise a picture
        // from an earlier test could pass the assertion.
        AuditingActivity.bitmap1 = null;
        photo(auditing, auditing.findViewById(R.id.iv_auditing1), false);
        assertEquals(30, AuditingActivity.bitmap1.getWidth());
    }

    @Test
    public void auditingKeepsThePictureAndGoesOnToTheBankStep() throws Exception {
        AuditingActivity auditing = Robolectric.buildActivity(AuditingActivity.class).setup().get();
        // Cleared for the same reason: a leftover static bitmap would pass the non-null check
        // without this test's picture.
        AuditingActivity.bitmap1 = null;
        photo(auditing, auditing.findViewById(R.id.iv_auditing1), true);
        assertNotNull(AuditingActivity.bitmap1);
        assertNotNull(((ImageView) auditing.findViewById(R.id.iv_auditing1)).getDrawable());
        click(auditing.findViewById(R.id.btn_auditing));
        // The bank step is built from the started intent, checking only that it sets up without
        // failing.
        Robolectric.buildActivity(AuditingBankActivity.class, waitStarted(auditing, AuditingBankActivity.class)).setup();
    }
}
