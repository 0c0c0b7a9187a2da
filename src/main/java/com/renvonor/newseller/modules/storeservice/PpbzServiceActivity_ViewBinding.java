/*
 * Looks up four required views in an inflated PpbzServiceActivity layout and stores them in the
 * activity's fields: the toolbar, the title text, the style spinner and the content input. unbind
 * sets those fields back to null. The constructor needs the layout already in place, because each
 * lookup fails with an exception when an id is missing or a view has the wrong type.
 */
package com.renvonor.newseller.modules.storeservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class PpbzServiceActivity_ViewBinding<T extends PpbzServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PpbzServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.spinnerStyle = Utils.findRequiredViewAsType(source, R.id.spinner_style, "field 'spinnerStyle'", AppCompatSpinner.class);
    target.applyContentEt = Utils.findRequiredViewAsType(source, R.id.apply_content_et, "field 'applyContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails loudly here instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mTitle = null;
    target.spinnerStyle = null;
    target.applyContentEt = null;

    this.target = null;
  }
}
