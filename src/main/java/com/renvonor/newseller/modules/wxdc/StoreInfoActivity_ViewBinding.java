/*
 * Binds StoreInfoActivity's view fields and click handling to its layout. The constructor finds
 * each view by id in source and casts it to the field's type. The logo, both time views and the
 * submit button get debouncing listeners that forward to target.onClick. Those four views are also
 * kept in fields so unbind can remove their listeners later. unbind clears every bound field,
 * every listener and finally target, so calling it twice throws IllegalStateException.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class StoreInfoActivity_ViewBinding<T extends StoreInfoActivity> implements Unbinder {
  /**
   * The activity stays referenced until unbind sets this to null; that null value is how a second
   * unbind is detected.
   */
  protected T target;

  private View viewIcon;

  private View viewStartTime;

  private View viewEndTime;

  private View viewSubmit;

  @UiThread
  public StoreInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout or the view has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    // The description names both the field and the onClick method, because this view provides the
    // field and is also the click source.
    view = Utils.findRequiredView(source, R.id.store_info_icon, "field 'mIcon' and method 'onClick'");
    target.mIcon = Utils.castView(view, R.id.store_info_icon, "field 'mIcon'", ImageView.class);
    viewIcon = view;
    // The debouncing listener stops a quick double tap from reaching onClick twice, for example
    // starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.store_info_et_name, "field 'mEtName'", EditText.class);
    target.mEtExplain = Utils.findRequiredViewAsType(source, R.id.store_info_et_explain, "field 'mEtExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.store_info_start_time, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.store_info_start_time, "field 'mTvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_info_end_time, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.store_info_end_time, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvComments = Utils.findRequiredViewAsType(source, R.id.store_info_comments, "field 'mTvComments'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.store_info_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_info_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.store_info_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Second and later calls end here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mEtName = null;
    target.mEtExplain = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvComments = null;
    target.mTvStatus = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // handlers that point back to the activity.
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
