/*
 * Attaches a ReceiptFailActivity to its view by storing only the toolbar and the title TextView in
 * its fields. With no listeners, unbind just nulls those two fields and then the target, once.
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

public class ReceiptFailActivity_ViewBinding<T extends ReceiptFailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiptFailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because the first unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mTitle = null;

    this.target = null;
  }
}
