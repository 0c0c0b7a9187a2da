/*
 * Binds a WxdcActivity layout. The edit-info image is both a field and a click source, and the
 * toolbar is a field only. The three views with ids wxdc_ll1, wxdc_ll2 and wxdc_ll3 are click
 * sources only. Every click forwards to the activity's onClick with the clicked view. Click views
 * are also kept here, so unbind can remove their listeners once the two target fields are cleared.
 * A missing id throws while binding.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class WxdcActivity_ViewBinding<T extends WxdcActivity> implements Unbinder {
  protected T target;

  private View wxdcIvEditInfo;

  private View wxdcLl1;

  private View wxdcLl2;

  private View wxdcLl3;

  @UiThread
  public WxdcActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. castView then checks that the view is an
    // ImageView and names mIvEditInfo in any error.
    view = Utils.findRequiredView(source, R.id.wxdc_iv_edit_info, "field 'mIvEditInfo' and method 'onClick'");
    target.mIvEditInfo = Utils.castView(view, R.id.wxdc_iv_edit_info, "field 'mIvEditInfo'", ImageView.class);
    wxdcIvEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.wxdc_toolbar, "field 'mToolbar'", Toolbar.class);
    // These three containers have no field on the activity, so their only references live in this
    // binding.
    view = Utils.findRequiredView(source, R.id.wxdc_ll1, "method 'onClick'");
    wxdcLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxdc_ll2, "method 'onClick'");
    wxdcLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxdc_ll3, "method 'onClick'");
    wxdcLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like the others, this listener passes the view through, so the activity can branch on
        // its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvEditInfo = null;
    target.mToolbar = null;

    // Each listener captures the activity, so it is set to null before the binding drops its own
    // reference.
    wxdcIvEditInfo.setOnClickListener(null);
    wxdcIvEditInfo = null;
    wxdcLl1.setOnClickListener(null);
    wxdcLl1 = null;
    wxdcLl2.setOnClickListener(null);
    wxdcLl2 = null;
    wxdcLl3.setOnClickListener(null);
    wxdcLl3 = null;

    this.target = null;
  }
}
