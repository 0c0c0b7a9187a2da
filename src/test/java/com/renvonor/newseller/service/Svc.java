package com.renvonor.newseller.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.login.model.LoginRes;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.stubserver.StubServer;
import com.zhy.http.okhttp.OkHttpUtils;

/** Small helpers for the store-service tests. */
final class Svc {

    private Svc() {
    }

    /** Logged-in state as a login leaves it, for a seeded account (1 merchant, 2 shop). */
    static void loginAs(StubServer server, int id) {
        for (JsonElement e : server.list("accounts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                StoreInfoUtils.saveStoreInfo(new Gson().fromJson(e, LoginRes.class));
            }
        }
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until no request is in flight and its reply has been handled on the main thread. */
    static void settle() {
        Wait.until(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The intent of the activity this one started last, checked for its class. */
    static Intent started(Activity activity, Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The first Button under root (the forms' submit buttons are wired by android:onClick). */
    static Button button(View root) {
        if (root instanceof Button) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
