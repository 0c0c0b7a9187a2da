/*
 * Wires a PutonGzhActivity to its layout through Butter Knife. The constructor looks up the
 * toolbar, the title and a text view by id and stores them in the activity's fields. It then sends
 * taps on two clickable views to the activity's onClick(View). The binder keeps its own references
 * to those two views so unbind can detach their listeners, and unbind clears every field it set. A
 * second unbind throws.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class PutonGzhActivity_ViewBinding<T extends PutonGzhActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the activity gets no
   * field for it.
   */
  private View putonGzhRl;

  private View putonGzhBtn;

  @UiThread
  public PutonGzhActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mTvPutonGzh = Utils.findRequiredViewAsType(source, R.id.tv_puton_gzh, "field 'mTvPutonGzh'", TextView.class);
    putonGzhRl = Utils.findRequiredView(source, R.id.puton_gzh_rl, "method 'onClick'");
    // Butter Knife's debouncing listener ignores taps that land before the previous debounced
    // click has been released on the main loop, so a fast double tap reaches onClick once.
    putonGzhRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    putonGzhBtn = Utils.findRequiredView(source, R.id.puton_gzh_btn, "method 'onClick'");
    putonGzhBtn.setOnClickListener(new DebouncingOnClickListener() {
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
    // Once target is nulled at the end of this method, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitle = null;
    target.mTvPutonGzh = null;

    putonGzhRl.setOnClickListener(null);
    putonGzhRl = null;
    putonGzhBtn.setOnClickListener(null);
    putonGzhBtn = null;

    this.target = null;
  }
}
