/*
 * Wires the location_hint_add and location_hint_close views of a LocationHintActivity to the same
 * onViewClicked(View) handler. The clicked view is passed in, so the activity tells the two apart
 * by id. No view is stored in the activity; the binding keeps both views only to remove their
 * listeners in unbind.
 */
package com.renvonor.newseller.modules.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class LocationHintActivity_ViewBinding<T extends LocationHintActivity> implements Unbinder {
  protected T target;

  private View locationHintAddView;

  private View locationHintCloseView;

  @UiThread
  public LocationHintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.location_hint_add, "method 'onViewClicked'");
    locationHintAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_hint_close, "method 'onViewClicked'");
    locationHintCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nothing is cleared on the activity because nothing was assigned to it. Only the two
    // listeners are detached before target is dropped.
    locationHintAddView.setOnClickListener(null);
    locationHintAddView = null;
    locationHintCloseView.setOnClickListener(null);
    locationHintCloseView = null;

    this.target = null;
  }
}
