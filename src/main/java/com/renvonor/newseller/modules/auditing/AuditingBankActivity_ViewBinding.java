/*
 * Binds the bank auditing activity's toolbar and title TextView into its fields with ButterKnife,
 * and releases them on unbind. Each lookup throws if its id is absent from source or the view has
 * another class, so the layout must contain both.
 */
package com.renvonor.newseller.modules.auditing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class AuditingBankActivity_ViewBinding<T extends AuditingBankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AuditingBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvToolbarTitle = null;

    this.target = null;
  }
}
