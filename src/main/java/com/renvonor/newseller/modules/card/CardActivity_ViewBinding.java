/*
 * Binds CardActivity's annotated fields to views found under source, and routes clicks on the
 * toolbar right text and the four tab containers to onViewClicked. unbind reverses both steps: it
 * clears every field, detaches the five listeners, and drops target so that a second call fails.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class CardActivity_ViewBinding<T extends CardActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null value to detect a second
   * call.
   */
  protected T target;

  /**
   * These five fields keep the click-bound views so that unbind can detach their listeners later.
   */
  private View view2131755918;

  private View view2131755638;

  private View view2131755641;

  private View view2131755644;

  private View view2131755647;

  @UiThread
  public CardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field or method in that error.
    target.mCardTabTv1 = Utils.findRequiredViewAsType(source, R.id.card_tab_tv1, "field 'mCardTabTv1'", TextView.class);
    target.mCardView1 = Utils.findRequiredView(source, R.id.card_view1, "field 'mCardView1'");
    target.mCardTabTv2 = Utils.findRequiredViewAsType(source, R.id.card_tab_tv2, "field 'mCardTabTv2'", TextView.class);
    target.mCardView2 = Utils.findRequiredView(source, R.id.card_view2, "field 'mCardView2'");
    target.mCardTabTv3 = Utils.findRequiredViewAsType(source, R.id.card_tab_tv3, "field 'mCardTabTv3'", TextView.class);
    target.mCardView3 = Utils.findRequiredView(source, R.id.card_view3, "field 'mCardView3'");
    target.mCardTabTv4 = Utils.findRequiredViewAsType(source, R.id.card_tab_tv4, "field 'mCardTabTv4'", TextView.class);
    target.mCardView4 = Utils.findRequiredView(source, R.id.card_view4, "field 'mCardView4'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.card_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    // The right toolbar text is both a field and a click target, so it is looked up once, cast for
    // the field, and then stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvRight'", TextView.class);
    view2131755918 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The tab containers are bound for clicks only; their labels and indicators are separate
    // fields bound above.
    view = Utils.findRequiredView(source, R.id.card_tab1, "method 'onViewClicked'");
    view2131755638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tab2, "method 'onViewClicked'");
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tab3, "method 'onViewClicked'");
    view2131755644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_tab4, "method 'onViewClicked'");
    view2131755647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.mCardTabTv1 = null;
    target.mCardView1 = null;
    target.mCardTabTv2 = null;
    target.mCardView2 = null;
    target.mCardTabTv3 = null;
    target.mCardView3 = null;
    target.mCardTabTv4 = null;
    target.mCardView4 = null;
    target.mViewPager = null;
    target.mTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;

    // Each listener is detached before its view reference is dropped, so the listeners no longer
    // reference target.
    view2131755918.setOnClickListener(null);
    view2131755918 = null;
    view2131755638.setOnClickListener(null);
    view2131755638 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;
    view2131755644.setOnClickListener(null);
    view2131755644 = null;
    view2131755647.setOnClickListener(null);
    view2131755647 = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
