/*
 * Binds FragmentCreate's three views from the inflated layout and clears them again on unbind. The
 * constructor looks up each view by id and casts it to the field's type, and it uses the quoted
 * field name in the error if a required view is absent. unbind can run only once, because a second
 * call finds target null and throws.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class FragmentCreate_ViewBinding<T extends FragmentCreate> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentCreate_ViewBinding(T target, View source) {
    this.target = target;

    target.mAdd = Utils.findRequiredViewAsType(source, R.id.card_rl_add, "field 'mAdd'", RelativeLayout.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.card_rlv, "field 'mRlv'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.card_swiperefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.mAdd = null;
    target.mRlv = null;
    target.mSwipeRefresh = null;

    this.target = null;
  }
}
