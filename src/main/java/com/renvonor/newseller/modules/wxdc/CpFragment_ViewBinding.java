/*
 * Binds a CpFragment's views from an inflated layout root, sends clicks on three of those views to
 * the fragment's single onClick, and undoes all of it in unbind. The constructor looks up seven
 * views by id and writes them into the fragment's fields. Each lookup fails if the view is missing
 * or has the wrong type. It also keeps references to the three clickable views so that unbind can
 * detach their listeners later. unbind works only once per instance: a second call finds target
 * already null and throws.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class CpFragment_ViewBinding<T extends CpFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * This and the two view fields below are held only so that unbind can remove their click
   * listeners.
   */
  private View view2131755670;

  private View view2131755672;

  private View view2131755665;

  @UiThread
  public CpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.fragment_cp_recyclerview1, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.fragment_cp_recyclerview2, "field 'mRecyclerViewRight'", RecyclerView.class);
    target.mRvSortLeft = Utils.findRequiredViewAsType(source, R.id.fragment_cp_sort_recyclerview1, "field 'mRvSortLeft'", RecyclerView.class);
    target.mRvSortRight = Utils.findRequiredViewAsType(source, R.id.fragment_cp_sort_recyclerview2, "field 'mRvSortRight'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_cp_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.fragment_cp_ll, "field 'mLl'", LinearLayout.class);
    target.mLlSort = Utils.findRequiredViewAsType(source, R.id.fragment_cp_sort_ll, "field 'mLlSort'", LinearLayout.class);
    view2131755670 = Utils.findRequiredView(source, R.id.fragment_cp_fl_add, "method 'onClick'");
    // DebouncingOnClickListener swallows rapid repeat clicks. All three views call the same
    // target.onClick, so the fragment tells them apart by view id.
    view2131755670.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131755672 = Utils.findRequiredView(source, R.id.fragment_cp_fl_sort, "method 'onClick'");
    view2131755672.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131755665 = Utils.findRequiredView(source, R.id.fragment_cp_sort_tv_complete, "method 'onClick'");
    view2131755665.setOnClickListener(new DebouncingOnClickListener() {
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
    // Turns a second unbind into a clear error instead of a null dereference on the
    // already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
    target.mRvSortLeft = null;
    target.mRvSortRight = null;
    target.mSwipeRefreshLayout = null;
    target.mLl = null;
    target.mLlSort = null;

    // Each listener is an anonymous class that captures target, so it is detached before its
    // reference is dropped; otherwise the view would keep the fragment reachable.
    view2131755670.setOnClickListener(null);
    view2131755670 = null;
    view2131755672.setOnClickListener(null);
    view2131755672 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;

    this.target = null;
  }
}
