/*
 * Binds a DcddActivity layout. The refresh wrapper, order list and toolbar go into fields. The
 * date text view is both a field and a click source, forwarding to the activity's onClick. The
 * clickable view is also kept here as dcddTime, so unbind can remove its listener after clearing
 * the four fields.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class DcddActivity_ViewBinding<T extends DcddActivity> implements Unbinder {
  protected T target;

  private View dcddTime;

  @UiThread
  public DcddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dcdd_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dcdd_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.dcdd_toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is found once, with a message naming both the field and the method, and then cast
    // to TextView under the field's name. A wrong type therefore reports the field, not just the
    // id.
    view = Utils.findRequiredView(source, R.id.dcdd_time, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.dcdd_time, "field 'dateTv'", TextView.class);
    // The untyped reference is kept only so unbind can detach the listener; target.dateTv points
    // to the same view.
    dcddTime = view;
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

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.dateTv = null;

    // Removing the listener drops the captured activity from the view before the reference is
    // discarded.
    dcddTime.setOnClickListener(null);
    dcddTime = null;

    this.target = null;
  }
}
