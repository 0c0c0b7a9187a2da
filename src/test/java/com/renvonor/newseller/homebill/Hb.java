package com.renvonor.newseller.homebill;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.login.model.LoginRes;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.stubserver.StubServer;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Small helpers for the home / bill / message / member tests. */
final class Hb {

    private Hb() {
    }

    /** Logged-in state as a login leaves it, for a seeded account (1 merchant, 2 shop, 3 cashier). */
    static void loginAs(StubServer server, int id) {
        for (JsonElement e : server.list("accounts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                StoreInfoUtils.saveStoreInfo(new Gson().fromJson(e, LoginRes.class));
                return;
            }
        }
        throw new AssertionError("no account " + id);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view showing this text (a button wired by android:onClick has no id). */
    static View byText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static void waitToast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one and returns its intent. */
    static Intent waitStarted(Activity activity, Class<?> type) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return next;
    }

    /** The texts of one view id in the list's bound rows, top to bottom. */
    static List<String> rows(RecyclerView list, int id) {
        settle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(id);
            if (found != null) {
                texts.add(((TextView) found).getText().toString());
            }
        }
        return texts;
    }

    /** A finger on the list's n-th bound row: a tap, or held past the long-press time. */
    static void touchRow(RecyclerView list, int n, boolean hold) {
        settle();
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

    /** Scrolls to the end so the load-more row binds and asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Lets a frame pass, so views laid out anew have their rows. */
    static void settle() {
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
