/*
 * ButterKnife-style binding for ServiceInfoActivity: the constructor looks up each required view
 * in source and assigns it to the matching activity field, and unbind clears those same fields.
 */
package com.renvonor.newseller.modules.storeservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class ServiceInfoActivity_ViewBinding<T extends ServiceInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.apply_now_bt, "field 'mBtn'", Button.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.service_info_rl1, "field 'mWebLayout'", RelativeLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.service_info_rl2, "field 'mErrorLayout'", RelativeLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.service_web_tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.toolbar = null;
    target.mBtn = null;
    target.mWebLayout = null;
    target.mErrorLayout = null;
    target.mTvStatus = null;

    // Dropping the target marks the binding as used up and releases the activity.
    this.target = null;
  }
}
