/*
 * Finds the fragment's image and button by id and sets them on the target. Button clicks go
 * through a debouncing listener to target.onClick. unbind clears both fields and removes the
 * listener.
 */
package com.renvonor.newseller.modules.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class FirstBootFragment_ViewBinding<T extends FirstBootFragment> implements Unbinder {
  protected T target;

  /**
   * The button is kept here so that unbind can remove its click listener.
   */
  private View firstBootBtView;

  @UiThread
  public FirstBootFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.firstBootIv = Utils.findRequiredViewAsType(source, R.id.first_boot_iv, "field 'firstBootIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.first_boot_bt, "field 'firstBootBt' and method 'onClick'");
    target.firstBootBt = Utils.castView(view, R.id.first_boot_bt, "field 'firstBootBt'", Button.class);
    firstBootBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstBootIv = null;
    target.firstBootBt = null;

    firstBootBtView.setOnClickListener(null);
    firstBootBtView = null;

    this.target = null;
  }
}
