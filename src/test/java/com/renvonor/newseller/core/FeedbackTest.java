package com.renvonor.newseller.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/** Issue 4 jobs 8 and 9: feedback with a picture, and the audit material screen. */
public class FeedbackTest extends Ui {

    @Test
    public void feedbackUploadsThePictureThenStoresTheProposal() throws Exception {
        loginAs(server, 1);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback.findViewById(R.id.btn_feedback_submit));
        assertEquals("请输入类型与意见！", ShadowToast.getTextOfLatestToast());

        photo(feedback, feedback.findViewById(R.id.iv_feedback1), true);
        assertNotNull(((ImageView) feedback.findViewById(R.id.iv_feedback1)).getDrawable());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.iv_feedback2).getVisibility());
        click(feedback.findViewById(R.id.feedback_rb2));
        type(feedback, R.id.feedback_content_et, "希望增加导出账单");
        click(feedback.findViewById(R.id.btn_feedback_submit));
        waitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        assertEquals(1, server.list("core_images").size());
        JsonObject proposal = server.list("core_proposals").get(0).getAsJsonObject();
        assertEquals("1", proposal.get("proposalType").getAsString());
        assertEquals("希望增加导出账单", proposal.get("proposal").getAsString());
        assertEquals(server.list("core_images").get(0).getAsJsonObject().get("url").getAsString(),
                proposal.get("image1").getAsString());
        assertEquals("", proposal.get("image2").getAsString());
    }

    @Test
    public void auditingKeepsThePictureAndGoesOnToTheBankStep() throws Exception {
        AuditingActivity auditing = Robolectric.buildActivity(AuditingActivity.class).setup().get();
        AuditingActivity.bitmap1 = null;
        photo(auditing, auditing.findViewById(R.id.iv_auditing1), true);
        assertNotNull(AuditingActivity.bitmap1);
        assertNotNull(((ImageView) auditing.findViewById(R.id.iv_auditing1)).getDrawable());
        click(auditing.findViewById(R.id.btn_auditing));
        Robolectric.buildActivity(AuditingBankActivity.class, waitStarted(auditing, AuditingBankActivity.class)).setup();
    }
}
