/*
 * Binds ForgotPwdActivity's forgot_btn with a single lookup, both as the Button field mForgotBtn
 * and as the click source for onViewClicked(). unbind nulls the field, removes the listener and
 * clears target. A second unbind throws.
 */
package com.renvonor.newseller.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class ForgotPwdActivity_ViewBinding<T extends ForgotPwdActivity> implements Unbinder {
  protected T target;

  private View forgotBtnView;

  @UiThread
  public ForgotPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forgot_btn, "field 'mForgotBtn' and method 'onViewClicked'");
    // castView checks that the found view really is a Button and throws, naming the field, if it
    // is not.
    target.mForgotBtn = Utils.castView(view, R.id.forgot_btn, "field 'mForgotBtn'", Button.class);
    forgotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mForgotBtn = null;

    forgotBtnView.setOnClickListener(null);
    forgotBtnView = null;

    this.target = null;
  }
}
