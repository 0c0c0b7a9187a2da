/*
 * Binds a LocationStoreActivity's title, toolbar, location text and editable address detail into
 * its fields. Taps on both the location row and the save button go to the same
 * onViewClicked(View), which tells them apart by the view passed in. The local view variable is
 * reused for each lookup, while the two click targets are also kept in fields so unbind can remove
 * their listeners. unbind nulls everything it set and then target, and a second call throws.
 */
package com.renvonor.newseller.modules.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class LocationStoreActivity_ViewBinding<T extends LocationStoreActivity> implements Unbinder {
  protected T target;

  private View locationLlView;

  private View locationBtnSaveView;

  @UiThread
  public LocationStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // The lookup checks the type, so the layout must hold an EditText at this id or binding
    // throws.
    target.mTvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'mTvLocationDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location_ll, "method 'onViewClicked'");
    locationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_btn_save, "method 'onViewClicked'");
    locationBtnSaveView = view;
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
    // A second unbind fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mToolbar = null;
    target.mTvLocation = null;
    target.mTvLocationDetail = null;

    // Each listener is removed before its field is dropped, so the view no longer holds the
    // anonymous listener, which refers to the target.
    locationLlView.setOnClickListener(null);
    locationLlView = null;
    locationBtnSaveView.setOnClickListener(null);
    locationBtnSaveView = null;

    this.target = null;
  }
}
