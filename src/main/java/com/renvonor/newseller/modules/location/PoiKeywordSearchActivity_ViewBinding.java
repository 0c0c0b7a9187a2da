/*
 * Binds the location search screen's toolbar, keyword field, search button, result list and
 * confirm button from a source view into the target activity's fields. Clicks on both buttons go
 * to the one handler, target.onViewClicked(View), through debouncing listeners. The constructor
 * runs on the UI thread and must finish before the activity uses those fields. unbind undoes every
 * field assignment, clears both click listeners and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.renvonor.newseller.modules.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class PoiKeywordSearchActivity_ViewBinding<T extends PoiKeywordSearchActivity> implements Unbinder {
    protected T target;

    /**
     * The two button views are kept only so unbind can detach their click listeners.
     */
    private View searchButtonView;
    private View sureButtonView;

    @UiThread
    public PoiKeywordSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mMapToolbar = Utils.findRequiredViewAsType(source, R.id.map_toolbar, "field 'mMapToolbar'", Toolbar.class);
        target.mKeyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'mKeyWord'", AutoCompleteTextView.class);
        // One lookup serves both the field and the click listener, and the description names both
        // so a missing-view error reports either use.
        View view = Utils.findRequiredView(source, R.id.searchButton, "field 'mSearchButton' and method 'onViewClicked'");
        target.mSearchButton = Utils.castView(view, R.id.searchButton, "field 'mSearchButton'", TextView.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.map_rlv, "field 'mRecyclerView'", RecyclerView.class);
        // The confirm button gets a click listener but no target field, so unbind only clears its
        // listener.
        view = Utils.findRequiredView(source, R.id.map_sure, "method 'onViewClicked'");
        sureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end of unbind, which is how a repeated call is detected
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMapToolbar = null;
        target.mKeyWord = null;
        target.mSearchButton = null;
        target.mRecyclerView = null;

        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;

        this.target = null;
    }
}
