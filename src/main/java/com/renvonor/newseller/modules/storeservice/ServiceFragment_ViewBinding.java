/*
 * Binds a ServiceFragment's layout. Seven required views, five image views, a ViewPager and an
 * indicator container, are stored in the fragment's fields. Eight containers get click listeners
 * that all forward to the fragment's single onClick, which receives the clicked view and can
 * branch on its id. The containers are kept in this binding rather than on the fragment, so unbind
 * can detach each listener before the fragment's fields and target are cleared. Clicks pass
 * through DebouncingOnClickListener, which lets one click through and ignores rapid repeats until
 * it re-enables.
 */
package com.renvonor.newseller.modules.storeservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View here holds a click container only so unbind can remove its listener later;
   * the fragment itself has no field for it.
   */
  private View wxdcLl;

  private View jrzcLy;

  private View ggtfLy;

  private View ppbzLy;

  private View yxhdLy;

  private View wlscLl;

  private View sjfwLy;

  private View llServiceKq;

  /**
   * target is final because every anonymous listener below captures it. Any missing id throws
   * during this constructor, so removing one of these ids from the layout breaks binding.
   */
  @UiThread
  public ServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvServiceHdch = Utils.findRequiredViewAsType(source, R.id.iv_service_hdch, "field 'mIvServiceHdch'", ImageView.class);
    target.mIvServicePpvi = Utils.findRequiredViewAsType(source, R.id.iv_service_ppvi, "field 'mIvServicePpvi'", ImageView.class);
    target.mIvServiceGgtf = Utils.findRequiredViewAsType(source, R.id.iv_service_ggtf, "field 'mIvServiceGgtf'", ImageView.class);
    target.mIvServiceJrzc = Utils.findRequiredViewAsType(source, R.id.iv_service_jrzc, "field 'mIvServiceJrzc'", ImageView.class);
    target.mIvServiceSjfw = Utils.findRequiredViewAsType(source, R.id.iv_service_sjfw, "field 'mIvServiceSjfw'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.service_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.service_point_container, "field 'mPointContainer'", LinearLayout.class);
    // findRequiredView returns an untyped View, because only a click is bound here and there is no
    // field type to check.
    wxdcLl = Utils.findRequiredView(source, R.id.wxdc_ll, "method 'onClick'");
    wxdcLl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every container calls the same handler with the clicked view. Adding a container means
        // registering another listener like this one, and the handler must recognise the new view.
        target.onClick(p0);
      }
    });
    jrzcLy = Utils.findRequiredView(source, R.id.jrzc_ly, "method 'onClick'");
    jrzcLy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ggtfLy = Utils.findRequiredView(source, R.id.ggtf_ly, "method 'onClick'");
    ggtfLy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ppbzLy = Utils.findRequiredView(source, R.id.ppbz_ly, "method 'onClick'");
    ppbzLy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    yxhdLy = Utils.findRequiredView(source, R.id.yxhd_ly, "method 'onClick'");
    yxhdLy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    wlscLl = Utils.findRequiredView(source, R.id.wlsc_ll, "method 'onClick'");
    wlscLl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    sjfwLy = Utils.findRequiredView(source, R.id.sjfw_ly, "method 'onClick'");
    sjfwLy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llServiceKq = Utils.findRequiredView(source, R.id.ll_service_kq, "method 'onClick'");
    llServiceKq.setOnClickListener(new DebouncingOnClickListener() {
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
    // Binding and unbinding are one-shot: once target is null, any further unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvServiceHdch = null;
    target.mIvServicePpvi = null;
    target.mIvServiceGgtf = null;
    target.mIvServiceJrzc = null;
    target.mIvServiceSjfw = null;
    target.mViewPager = null;
    target.mPointContainer = null;

    // Each listener captures the fragment. Nulling the listener before dropping the view reference
    // means a view that outlives this binding no longer keeps the fragment reachable.
    wxdcLl.setOnClickListener(null);
    wxdcLl = null;
    jrzcLy.setOnClickListener(null);
    jrzcLy = null;
    ggtfLy.setOnClickListener(null);
    ggtfLy = null;
    ppbzLy.setOnClickListener(null);
    ppbzLy = null;
    yxhdLy.setOnClickListener(null);
    yxhdLy = null;
    wlscLl.setOnClickListener(null);
    wlscLl = null;
    sjfwLy.setOnClickListener(null);
    sjfwLy = null;
    llServiceKq.setOnClickListener(null);
    llServiceKq = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
