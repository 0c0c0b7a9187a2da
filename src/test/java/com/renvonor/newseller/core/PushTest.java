/*
 * Sends push broadcasts to the app and checks what the speech synthesizer spoke last and how many
 * reload broadcasts went out. The push helper builds a message-receiver intent with a title, a
 * summary and a JSON extra map carrying msgType, then idles the main looper so the receiver has
 * run before anything is asserted. This class runs on Robolectric's application directly rather
 * than through the shared base class.
 */
package com.renvonor.newseller.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.baidu.tts.client.SpeechSynthesizer;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 4 job 11: a push notification is spoken and makes the screens reload. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String summary, String msgType) {
        app.sendBroadcast(new Intent(MessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra("title", "通知").putExtra("summary", summary)
                .putExtra("extraMap", "{\"msgType\":\"" + msgType + "\"}"));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Counts every broadcast with the reload action sent so far, so the number is cumulative
     * across the pushes in one test.
     */
    private long reloads() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> ConstantUtils.recerver_msg.equals(i.getAction())).count();
    }

    @Test
    public void notificationIsSpokenByTypeAndBroadcast() {
        // Type 1 speaks the summary as given, while type 3 below speaks a fixed order phrase in
        // place of its summary.
        push("微信到账100元", "1");
        assertEquals("微信到账100元", SpeechSynthesizer.getInstance().getLastSpoken());
        assertEquals(1, reloads());
        push("点餐", "3");
        assertEquals("你有新的点餐订单", SpeechSynthesizer.getInstance().getLastSpoken());

        // With voice off the third push is not spoken, so the last spoken text is still the order
        // phrase, yet it still sends a reload, bringing the count to 3.
        SpUtils.saveBoolean("setting_voice", false);
        push("支付宝到账5元", "1");
        assertEquals("你有新的点餐订单", SpeechSynthesizer.getInstance().getLastSpoken());
        assertTrue(reloads() == 3);
    }
}
