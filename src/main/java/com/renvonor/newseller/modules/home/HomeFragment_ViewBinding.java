/*
 * Connects a HomeFragment's view fields to views found under a root view and sends clicks on five
 * views to the fragment's single onClick(View). The constructor looks up each view by id, assigns
 * the fields and attaches click listeners. The five clickable views are also kept in this binder's
 * own fields so that unbind can detach their listeners. unbind clears the fragment's fields and
 * those listeners, and then clears target, so a second unbind call throws.
 */
package com.renvonor.newseller.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;
import com.renvonor.newseller.customview.CustomMarqueeTextView;

/**
 * Generic over T, so the same binder accepts HomeFragment or a subclass; it writes straight into
 * the target's fields, so those fields cannot be private.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view... field keeps one clickable view from the constructor, only so unbind can remove
   * its listener.
   */
  private View view2131755690;

  private View view2131755692;

  private View view2131755694;

  private View view2131755689;

  private View view2131755703;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted text only names the field in that error.
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'mHomeTitle'", TextView.class);
    target.homeJinerTv = Utils.findRequiredViewAsType(source, R.id.home_jiner_tv, "field 'homeJinerTv'", TextView.class);
    target.homeBishuTv = Utils.findRequiredViewAsType(source, R.id.home_bishu_tv, "field 'homeBishuTv'", TextView.class);
    target.mHomeRenshuTv = Utils.findRequiredViewAsType(source, R.id.home_renshu_tv, "field 'mHomeRenshuTv'", TextView.class);
    // The lookup and the cast are split because this one view gets both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.home_sk_rl, "field 'homeSkRl' and method 'onClick'");
    target.homeSkRl = Utils.castView(view, R.id.home_sk_rl, "field 'homeSkRl'", RelativeLayout.class);
    view2131755690 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick once;
    // all five views call the same target.onClick, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ls_rl, "field 'homeLsRl' and method 'onClick'");
    target.homeLsRl = Utils.castView(view, R.id.home_ls_rl, "field 'homeLsRl'", RelativeLayout.class);
    view2131755692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ewm_rl, "field 'homeEwmRl' and method 'onClick'");
    target.homeEwmRl = Utils.castView(view, R.id.home_ewm_rl, "field 'homeEwmRl'", RelativeLayout.class);
    view2131755694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeNoticeTv = Utils.findRequiredViewAsType(source, R.id.home_notice_tv, "field 'homeNoticeTv'", CustomMarqueeTextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAdViewPager = Utils.findRequiredViewAsType(source, R.id.home_ad_vp, "field 'mAdViewPager'", ViewPager.class);
    target.mPointContainer = Utils.findRequiredViewAsType(source, R.id.home_ll_point_container, "field 'mPointContainer'", LinearLayout.class);
    target.mGlPointContainer = Utils.findRequiredViewAsType(source, R.id.home_gl_point_container, "field 'mGlPointContainer'", LinearLayout.class);
    target.mGlViewPager = Utils.findRequiredViewAsType(source, R.id.home_vp_gl, "field 'mGlViewPager'", ViewPager.class);
    // home_msg1 and home_msg2 get only a listener and no fragment field, but they are still stored
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.home_msg1, "method 'onClick'");
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_msg2, "method 'onClick'");
    view2131755703 = view;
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
    // Fails loudly rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeTitle = null;
    target.homeJinerTv = null;
    target.homeBishuTv = null;
    target.mHomeRenshuTv = null;
    target.homeSkRl = null;
    target.homeLsRl = null;
    target.homeEwmRl = null;
    target.homeNoticeTv = null;
    target.mSwipeRefreshLayout = null;
    target.mAdViewPager = null;
    target.mPointContainer = null;
    target.mGlPointContainer = null;
    target.mGlViewPager = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the fragment reachable.
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
    view2131755692.setOnClickListener(null);
    view2131755692 = null;
    view2131755694.setOnClickListener(null);
    view2131755694 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
    view2131755703.setOnClickListener(null);
    view2131755703 = null;

    this.target = null;
  }
}
