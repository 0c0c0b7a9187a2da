/*
 * Binds the bill list screen's views into its activity with ButterKnife: the list, toolbar and
 * title, the money and time texts, the refresh layout and a CustomMarqueeTextView notice. Only
 * ll_bill_condition is clickable. Its debounced listener passes the view to the activity's
 * onClick, and the view is kept privately so unbind can detach the listener.
 */
package com.renvonor.newseller.modules.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import com.renvonor.newseller.customview.CustomMarqueeTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class BillSerialActivity_ViewBinding<T extends BillSerialActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, because the activity has no field for this view.
   */
  private View llBillCondition;

  @UiThread
  public BillSerialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mTvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'mTvBillMoney'", TextView.class);
    target.mTvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'mTvBillTime'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bill_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The notice view must be a CustomMarqueeTextView, or the type check throws.
    target.billNoticeTv = Utils.findRequiredViewAsType(source, R.id.bill_notice_tv, "field 'billNoticeTv'", CustomMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bill_condition, "method 'onClick'");
    llBillCondition = view;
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
    // A second unbind throws here, because the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.toolbar = null;
    target.mTitle = null;
    target.mTvBillMoney = null;
    target.mTvBillTime = null;
    target.mSwipeRefreshLayout = null;
    target.billNoticeTv = null;

    // Removing the listener releases the anonymous class that holds target.
    llBillCondition.setOnClickListener(null);
    llBillCondition = null;

    this.target = null;
  }
}
