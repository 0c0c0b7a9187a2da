/*
 * Looks up the four required views of a ServiceListActivity layout, the list, its swipe-refresh
 * wrapper, the title text and the toolbar, and stores them in the activity's fields. unbind nulls
 * them. Lookups throw if an id is missing or has another view type, and unbind may run only once.
 */
package com.renvonor.newseller.modules.storeservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class ServiceListActivity_ViewBinding<T extends ServiceListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The RecyclerView and SwipeRefreshLayout come from separate ids, so the refresh wrapper is
    // bound on its own rather than found through the list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.service_list_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTitle = null;
    target.toolbar = null;

    this.target = null;
  }
}
