/*
 * Binds five views of a receipt-success screen into fields of the given activity, looking each one
 * up by resource id in the source view, and clears the same fields on unbind. The constructor must
 * run before those fields are used, and unbind may run only once per binding.
 */
package com.renvonor.newseller.modules.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class ReceiptSuccessActivity_ViewBinding<T extends ReceiptSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiptSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not the requested class,
    // and the quoted field name identifies the field in that failure.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.receiptMoneyTv = Utils.findRequiredViewAsType(source, R.id.receipt_money_tv, "field 'receiptMoneyTv'", TextView.class);
    target.receiptTimeTv = Utils.findRequiredViewAsType(source, R.id.receipt_time_tv, "field 'receiptTimeTv'", TextView.class);
    target.receiptOrderNumTv = Utils.findRequiredViewAsType(source, R.id.receipt_orderNum_tv, "field 'receiptOrderNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.toolbar = null;
    target.receiptMoneyTv = null;
    target.receiptTimeTv = null;
    target.receiptOrderNumTv = null;

    this.target = null;
  }
}
