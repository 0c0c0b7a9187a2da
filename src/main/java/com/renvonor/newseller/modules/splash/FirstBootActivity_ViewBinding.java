/*
 * Finds the activity's pager and dot container by id when constructed and writes them into its
 * fields. unbind clears those fields and the target.
 */
package com.renvonor.newseller.modules.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class FirstBootActivity_ViewBinding<T extends FirstBootActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FirstBootActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.splashViewpager = Utils.findRequiredViewAsType(source, R.id.splash_viewpager, "field 'splashViewpager'", ViewPager.class);
    target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.first_point_container, "field 'mPointContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.splashViewpager = null;
    target.mPointContainer = null;

    this.target = null;
  }
}
