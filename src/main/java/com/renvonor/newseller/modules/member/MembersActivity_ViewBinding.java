/*
 * Binds a MembersActivity's title, toolbar, member list and swipe layout into its fields. It also
 * binds the two CheckedTextView headers for start time and money, each both as a field and as a
 * click source that goes to one onClick(View). Each header is looked up once, cast for the
 * activity field and kept in a binder field of the same name so unbind can later remove its
 * listener. unbind clears the activity fields, then the listeners, then target, and a second call
 * throws.
 */
package com.renvonor.newseller.modules.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class MembersActivity_ViewBinding<T extends MembersActivity> implements Unbinder {
  protected T target;

  /**
   * The binder's own reference to the view, separate from target.beginTimeTv, so the listener can
   * still be removed after the activity field is nulled.
   */
  private View beginTimeTv;

  private View moneyTv;

  @UiThread
  public MembersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.members_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.begin_time_tv, "field 'beginTimeTv' and method 'onClick'");
    // The cast throws if the layout holds anything other than a CheckedTextView at this id.
    target.beginTimeTv = Utils.castView(view, R.id.begin_time_tv, "field 'beginTimeTv'", CheckedTextView.class);
    beginTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both headers share onClick, so the activity has to branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_tv, "field 'moneyTv' and method 'onClick'");
    target.moneyTv = Utils.castView(view, R.id.money_tv, "field 'moneyTv'", CheckedTextView.class);
    moneyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    // The activity fields are nulled first; the listeners below are still reached through the
    // binder's own view fields.
    target.beginTimeTv = null;
    target.moneyTv = null;

    beginTimeTv.setOnClickListener(null);
    beginTimeTv = null;
    moneyTv.setOnClickListener(null);
    moneyTv = null;

    this.target = null;
  }
}
