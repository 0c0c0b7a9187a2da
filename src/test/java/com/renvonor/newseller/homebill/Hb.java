package com.renvonor.newseller.homebill;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.gson.JsonObject;
import com.renvonor.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;

/** Small helpers for the home / bill / message / member tests. */
final class Hb {

    private Hb() {
    }

    /** The view showing this text (a button wired by android:onClick has no id). */
    static View byText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** A finger on the list's n-th bound row: a tap, or held past the long-press time. */
    static void touchRow(RecyclerView list, int n, boolean hold) {
        frame();
        View row = list.getChildAt(n);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Lets a frame pass, so views laid out anew have their rows. */
    static void frame() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static JsonObject payment(StubServer server, String money, int payType, String transDate) {
        int id = server.nextId("home_payments");
        JsonObject p = StubServer.json("id", id, "orderCode", "T" + id, "payType", payType, "transMoney", money,
                "payMoney", money, "huiValue", "0", "huiMoney", "0.00", "subsidyMoney", "0.00",
                "accountedMoney", money, "balanceMoney", money, "transDate", transDate, "merchantId", "1001",
                "storeId", "2001", "storeName", "好运来一号店", "storeSonId", "3001", "storeSonName", "收银员小王",
                "payer", "p" + id);
        server.list("home_payments").add(p);
        return p;
    }
}
