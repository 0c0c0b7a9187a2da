/*
 * Binds AccountOverviewActivity's list, refresh layout, title and toolbar fields to views found by
 * id in source. unbind clears those fields again. Each lookup throws if the id is missing or the
 * view has a different type. unbind may run only once.
 */
package com.renvonor.newseller.modules.account;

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

public class AccountOverviewActivity_ViewBinding<T extends AccountOverviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountOverviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error message when the layout lacks the id or
    // holds another view type there.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.account_overview_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.account_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTitle = null;
    target.toolbar = null;

    // Dropping target lets the activity be collected even if this binder is still referenced.
    this.target = null;
  }
}
