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

public class GgtfServiceActivity_ViewBinding<T extends GgtfServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GgtfServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.spinnerStyle = Utils.findRequiredViewAsType(source, R.id.spinner_style, "field 'spinnerStyle'", AppCompatSpinner.class);
    target.applyContentEt = Utils.findRequiredViewAsType(source, R.id.apply_content_et, "field 'applyContentEt'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spinnerStyle = null;
    target.applyContentEt = null;
    target.mTitle = null;
    target.toolbar = null;

    this.target = null;
  }
}
