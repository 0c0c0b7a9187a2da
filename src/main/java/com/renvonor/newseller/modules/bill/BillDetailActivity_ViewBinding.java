/*
 * Binds the views of the bill detail screen into fields of a BillDetailActivity and clears them
 * again. The constructor looks up each view under the given root by resource id, casts it and
 * stores it on the target: a title, a toolbar and twelve detail text fields. unbind then sets the
 * same fields to null and drops the target, so it may run only once after construction.
 */
package com.renvonor.newseller.modules.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  /**
   * Held until unbind. It is null afterwards, which marks the bindings as cleared and is what the
   * check in unbind tests.
   */
  protected T target;

  @UiThread
  public BillDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. When the id is missing from the layout or the view has another
    // type, the helper fails with a message naming the field instead of storing null, and the
    // quoted field name is there only for that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBillDetailMoney1 = Utils.findRequiredViewAsType(source, R.id.bill_detail_money1, "field 'mBillDetailMoney1'", TextView.class);
    target.mBillDetailMoney2 = Utils.findRequiredViewAsType(source, R.id.bill_detail_money2, "field 'mBillDetailMoney2'", TextView.class);
    target.mBillDetailTime = Utils.findRequiredViewAsType(source, R.id.bill_detail_time, "field 'mBillDetailTime'", TextView.class);
    target.mBillDetailType = Utils.findRequiredViewAsType(source, R.id.bill_detail_type, "field 'mBillDetailType'", TextView.class);
    target.mBillDetailRate1 = Utils.findRequiredViewAsType(source, R.id.bill_detail_rate1, "field 'mBillDetailRate1'", TextView.class);
    target.mBillDetailRate2 = Utils.findRequiredViewAsType(source, R.id.bill_detail_rate2, "field 'mBillDetailRate2'", TextView.class);
    target.mBillDetailSubsidy = Utils.findRequiredViewAsType(source, R.id.bill_detail_subsidy, "field 'mBillDetailSubsidy'", TextView.class);
    target.mBillDetailMoney3 = Utils.findRequiredViewAsType(source, R.id.bill_detail_money3, "field 'mBillDetailMoney3'", TextView.class);
    target.mBillDetailPerson = Utils.findRequiredViewAsType(source, R.id.bill_detail_person, "field 'mBillDetailPerson'", TextView.class);
    target.mBillDetailStore = Utils.findRequiredViewAsType(source, R.id.bill_detail_store, "field 'mBillDetailStore'", TextView.class);
    target.mBillDetailOrder = Utils.findRequiredViewAsType(source, R.id.bill_detail_order, "field 'mBillDetailOrder'", TextView.class);
    target.mBillDetailMoney4 = Utils.findRequiredViewAsType(source, R.id.bill_detail_money4, "field 'mBillDetailMoney4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mToolbar = null;
    target.mBillDetailMoney1 = null;
    target.mBillDetailMoney2 = null;
    target.mBillDetailTime = null;
    target.mBillDetailType = null;
    target.mBillDetailRate1 = null;
    target.mBillDetailRate2 = null;
    target.mBillDetailSubsidy = null;
    target.mBillDetailMoney3 = null;
    target.mBillDetailPerson = null;
    target.mBillDetailStore = null;
    target.mBillDetailOrder = null;
    target.mBillDetailMoney4 = null;

    // Dropping the reference arms the check above, so a repeated call is detected.
    this.target = null;
  }
}
