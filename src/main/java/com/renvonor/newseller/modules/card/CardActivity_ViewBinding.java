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

/**
 * Binds CardActivity fields and click handlers from the layout. unbind undoes both and may run
 * only once.
 */
public class CardActivity_ViewBinding<T extends CardActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that got a click listener is kept so unbind can detach it.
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
    // Each lookup throws if the id is missing or has the wrong type. The quoted string names the
    // field in that error.
    target.mMessageTabTv1 = Utils.findRequiredViewAsType(source, R.id.card_tab_tv1, "field 'mMessageTabTv1'", TextView.class);
    target.mMessageView1 = Utils.findRequiredView(source, R.id.card_view1, "field 'mMessageView1'");
    target.mMessageTabTv2 = Utils.findRequiredViewAsType(source, R.id.card_tab_tv2, "field 'mMessageTabTv2'", TextView.class);
    target.mMessageView2 = Utils.findRequiredView(source, R.id.card_view2, "field 'mMessageView2'");
    target.mMessageTabTv3 = Utils.findRequiredViewAsType(source, R.id.card_tab_tv3, "field 'mMessageTabTv3'", TextView.class);
    target.mMessageView3 = Utils.findRequiredView(source, R.id.card_view3, "field 'mMessageView3'");
    target.mMessageTabTv4 = Utils.findRequiredViewAsType(source, R.id.card_tab_tv4, "field 'mMessageTabTv4'", TextView.class);
    target.mMessageView4 = Utils.findRequiredView(source, R.id.card_view4, "field 'mMessageView4'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.card_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    // tv_toolbar_right is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvRight'", TextView.class);
    view2131755918 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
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
    // A second unbind call throws here. target is cleared last because it serves as this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageTabTv1 = null;
    target.mMessageView1 = null;
    target.mMessageTabTv2 = null;
    target.mMessageView2 = null;
    target.mMessageTabTv3 = null;
    target.mMessageView3 = null;
    target.mMessageTabTv4 = null;
    target.mMessageView4 = null;
    target.mViewPager = null;
    target.mTitle = null;
    target.mTvRight = null;
    target.mToolbar = null;

    // Listeners reference target, so clearing them keeps the views from holding the activity.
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

    this.target = null;
  }
}
