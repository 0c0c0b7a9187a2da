/*
 * Binds BankCardActivity's toolbar, title and three bank-card TextViews (bank name, holder name,
 * card number) from source by id. unbind nulls them so the activity no longer holds its views. A
 * missing id or a wrong view type throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.renvonor.newseller.modules.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The toolbar and title ids are the same ones that other screens here bind, so each layout
    // must contain both.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.bankCardNameTv = Utils.findRequiredViewAsType(source, R.id.bankCard_name_tv, "field 'bankCardNameTv'", TextView.class);
    target.bankCardUserNameTv = Utils.findRequiredViewAsType(source, R.id.bankCard_userName_tv, "field 'bankCardUserNameTv'", TextView.class);
    target.bankCardNumTv = Utils.findRequiredViewAsType(source, R.id.bankCard_num_tv, "field 'bankCardNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mTitle = null;
    target.bankCardNameTv = null;
    target.bankCardUserNameTv = null;
    target.bankCardNumTv = null;

    // Clearing the reference means this binder no longer keeps the activity alive.
    this.target = null;
  }
}
