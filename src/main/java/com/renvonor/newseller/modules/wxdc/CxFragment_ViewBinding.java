/*
 * Connects a CxFragment to its inflated layout. The constructor looks up seven views into the
 * fragment's fields and routes clicks on three views to the fragment's single onClick. unbind
 * later reverses all of it. The three clickable views are also kept in this object's own fields,
 * because unbind must detach their listeners. Construct once per inflated layout and call unbind
 * once, since a second unbind throws.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class CxFragment_ViewBinding<T extends CxFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it already ran.
   */
  protected T target;

  /**
   * The view whose listener must be removed on unbind; the same holds for the two fields below.
   */
  private View view2131755680;

  private View view2131755675;

  private View view2131755679;

  @UiThread
  public CxFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLl = Utils.findRequiredViewAsType(source, R.id.fragment_cx_ll, "field 'mLl'", LinearLayout.class);
    target.mLlSort = Utils.findRequiredViewAsType(source, R.id.fragment_cx_sort_ll, "field 'mLlSort'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cx_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cx_sort_recyclerview, "field 'mSortRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_cx_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A required lookup fails rather than returning null when the id is absent, and the string
    // names the field and method for that failure.
    View view = Utils.findRequiredView(source, R.id.fragment_cx_fl_sort, "field 'mFlSort' and method 'onClick'");
    target.mFlSort = Utils.castView(view, R.id.fragment_cx_fl_sort, "field 'mFlSort'", FrameLayout.class);
    view2131755680 = view;
    // The debouncing listener drops a tap that arrives right after another handled tap, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_cx_sort_tv_complete, "field 'mTvSortComplete' and method 'onClick'");
    target.mTvSortComplete = Utils.castView(view, R.id.fragment_cx_sort_tv_complete, "field 'mTvSortComplete'", TextView.class);
    view2131755675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the fragment; it is held only here so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_cx_fl_add, "method 'onClick'");
    view2131755679 = view;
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

    target.mLl = null;
    target.mLlSort = null;
    target.mRecyclerView = null;
    target.mSortRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFlSort = null;
    target.mTvSortComplete = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the target.
    view2131755680.setOnClickListener(null);
    view2131755680 = null;
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755679.setOnClickListener(null);
    view2131755679 = null;

    this.target = null;
  }
}
