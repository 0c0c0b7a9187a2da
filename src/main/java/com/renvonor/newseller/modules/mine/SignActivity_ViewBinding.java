/*
 * Assigns SignActivity's view fields from views found in the source view, and wires the next
 * button to onClick through a debouncing listener. unbind clears every field and the listener,
 * then nulls target, so a second unbind throws.
 */
package com.renvonor.newseller.modules.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  private View signNext;

  @UiThread
  public SignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvWx1 = Utils.findRequiredViewAsType(source, R.id.sign_tv_wx1, "field 'mTvWx1'", TextView.class);
    target.mTvWx2 = Utils.findRequiredViewAsType(source, R.id.sign_tv_wx2, "field 'mTvWx2'", TextView.class);
    target.mTvZfb1 = Utils.findRequiredViewAsType(source, R.id.sign_tv_zfb1, "field 'mTvZfb1'", TextView.class);
    target.mTvZfb2 = Utils.findRequiredViewAsType(source, R.id.sign_tv_zfb2, "field 'mTvZfb2'", TextView.class);
    // The next button is kept in a field so unbind can remove its listener.
    signNext = Utils.findRequiredView(source, R.id.sign_next, "method 'onClick'");
    // The debouncing listener filters rapid repeat taps before it forwards a click to the
    // activity's onClick.
    signNext.setOnClickListener(new DebouncingOnClickListener() {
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
    // After the first unbind, target is null, so a repeated call fails here instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.toolbar = null;
    target.mTvWx1 = null;
    target.mTvWx2 = null;
    target.mTvZfb1 = null;
    target.mTvZfb2 = null;

    signNext.setOnClickListener(null);
    signNext = null;

    this.target = null;
  }
}
