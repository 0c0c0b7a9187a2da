package com.renvonor.newseller.cardacct;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.stubserver.StubServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Small helpers for the card and account tests. */
final class CardAcct {

    private CardAcct() {
    }

    /** Adds n copies of the list's item at index, with new ids: more rows than one page. */
    static void copies(StubServer server, String list, int index, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject copy = server.list(list).get(index).getAsJsonObject().deepCopy();
            copy.addProperty("id", server.nextId(list));
            server.list(list).add(copy);
        }
    }

    /**
     * Has the server refuse the list's next page with the given reply, scrolls to its end and
     * waits for its load-more row to say so, taps that row and has the page fail on the network
     * this time, then puts the server back (reset, then restore) and taps the row to ask again.
     */
    static void failNextPage(StubServer server, String path, String refusal, RecyclerView rv, Runnable restore) throws IOException {
        server.on(path, req -> refusal);
        Ui.scrollToEnd(rv);
        Wait.until(() -> failed(rv));
        server.on(path, req -> {
            throw new IOException("network down");
        });
        Ui.click(Ui.row(rv, rv.getAdapter().getItemCount() - 1));
        Wait.until(() -> failed(rv));
        server.reset();
        restore.run();
        Ui.click(Ui.row(rv, rv.getAdapter().getItemCount() - 1));
        Ui.layout(rv);
    }

    private static boolean failed(RecyclerView rv) {
        return "加载失败，请点我重试".equals(((TextView) Ui.row(rv, rv.getAdapter().getItemCount() - 1)).getText().toString());
    }

    /** The rows the list's adapter holds. */
    static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    /** The texts of one view id over every row the list holds (each row bound in turn). */
    static List<String> texts(RecyclerView rv, int id) {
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
}
