package com.renvonor.newseller.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.auditing.AuditingActivity;
import com.renvonor.newseller.modules.auditing.AuditingBankActivity;
import com.renvonor.newseller.modules.setting.FeedbackActivity;
import com.renvonor.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 4 jobs 8 and 9: feedback with a picture, and the audit material screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
    }

    @Test
    public void feedbackUploadsThePictureThenStoresTheProposal() throws Exception {
        Core.loginAs(server, 1);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Core.click(feedback.findViewById(R.id.btn_feedback_submit));
        assertEquals("请输入类型与意见！", ShadowToast.getTextOfLatestToast());

        Core.takePhoto(feedback, feedback.findViewById(R.id.iv_feedback1));
        assertNotNull(((ImageView) feedback.findViewById(R.id.iv_feedback1)).getDrawable());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.iv_feedback2).getVisibility());
        Core.click(feedback.findViewById(R.id.feedback_rb2));
        Core.type(feedback, R.id.feedback_content_et, "希望增加导出账单");
        Core.click(feedback.findViewById(R.id.btn_feedback_submit));
        Core.waitToast("提交成功，感谢您的反馈");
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
        Core.takePhoto(auditing, auditing.findViewById(R.id.iv_auditing1));
        assertNotNull(AuditingActivity.bitmap1);
        assertNotNull(((ImageView) auditing.findViewById(R.id.iv_auditing1)).getDrawable());
        Core.click(auditing.findViewById(R.id.btn_auditing));
        Robolectric.buildActivity(AuditingBankActivity.class, Core.waitStarted(auditing, AuditingBankActivity.class)).setup();
    }
}
