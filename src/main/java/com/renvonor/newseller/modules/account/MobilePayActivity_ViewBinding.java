/*
 * Binds MobilePayActivity's RecyclerView, SwipeRefreshLayout, toolbar and title to views in source
 * by id. unbind clears them again. Binding throws, naming the field, if an id is missing or has
 * the wrong view type. unbind works once; after that target is null and any further call throws.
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

public class MobilePayActivity_ViewBinding<T extends MobilePayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MobilePayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The list and refresh layout use ids specific to this screen, unlike the toolbar ids that are
    // shared with other screens.
    target.mRecyclerviewMobilePay = Utils.findRequiredViewAsType(source, R.id.recyclerview_mobile_pay, "field 'mRecyclerviewMobilePay'", RecyclerView.class);
    target.mSwiperefreshMobilePay = Utils.findRequiredViewAsType(source, R.id.swiperefresh_mobile_pay, "field 'mSwiperefreshMobilePay'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target already null and throws here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerviewMobilePay = null;
    target.mSwiperefreshMobilePay = null;
    target.mToolbar = null;
    target.mTitle = null;

    // After this the binder holds no reference to the activity.
    this.target = null;
  }
}
