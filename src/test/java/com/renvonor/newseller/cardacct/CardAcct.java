package com.renvonor.newseller.cardacct;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.login.model.LoginRes;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.stubserver.StubServer;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Small helpers for the card and account tests. */
final class CardAcct {

    private CardAcct() {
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

    static JsonObject byId(StubServer server, String list, int id) {
        for (JsonElement e : server.list(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds n copies of the list's item at index, with new ids: more rows than one page. */
    static void copies(StubServer server, String list, int index, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject copy = server.list(list).get(index).getAsJsonObject().deepCopy();
            copy.addProperty("id", server.nextId(list));
            server.list(list).add(copy);
        }
    }

    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list out again, so rows scrolled to are bound. */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        shadowOf(getMainLooper()).idle();
    }

    /** Scrolls to the end of the list, where the load-more row asks for the next page. */
    static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
    }

    /** The texts of one view id over every row the list holds (each row bound in turn). */
    static List<String> column(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                    || type == BaseQuickAdapter.LOADING_VIEW || type == BaseQuickAdapter.EMPTY_VIEW) {
                continue;
            }
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, type);
            adapter.bindViewHolder(holder, i);
            TextView tv = holder.itemView.findViewById(id);
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    /** The row at this adapter position, bound as the list would bind it. */
    static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Waits for the activity to start another one of this type and returns its intent. */
    static Intent waitStarted(Activity activity, Class<?> type) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return next;
    }
}
