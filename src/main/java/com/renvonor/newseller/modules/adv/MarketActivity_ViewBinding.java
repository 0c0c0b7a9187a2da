/*
 * Wires MarketActivity's @BindView fields and its @OnClick handler to the views of a layout, and
 * undoes that wiring in unbind. The constructor looks each id up in source, casts the view to the
 * field's type and stores it in target. The two clickable views get DebouncingOnClickListener
 * instances that forward to onViewClicked. unbind clears the fields, removes both listeners and
 * drops target, so a second call throws.
 */
package com.renvonor.newseller.modules.adv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class MarketActivity_ViewBinding<T extends MarketActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; view2131755418 does
   * the same for the rl_market1 row.
   */
  private View view2131755414;

  private View view2131755418;

  @UiThread
  public MarketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from
    // source or the view has another type.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_market_money1, "field 'mTvBalance'", TextView.class);
    // tv_market_withdraw is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_market_withdraw, "field 'mTvMarketWithdraw' and method 'onViewClicked'");
    target.mTvMarketWithdraw = Utils.castView(view, R.id.tv_market_withdraw, "field 'mTvMarketWithdraw'", TextView.class);
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_market_money2, "field 'mTvTotalWithdraw'", TextView.class);
    target.mTvFreezeAmount = Utils.findRequiredViewAsType(source, R.id.tv_market_money3, "field 'mTvFreezeAmount'", TextView.class);
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_market_money4, "field 'mTvTotalIncome'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_market, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // rl_market1 has a click handler but no field, so it is only found, not cast.
    view = Utils.findRequiredView(source, R.id.rl_market1, "method 'onViewClicked'");
    view2131755418 = view;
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
    // Throws on a second call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbarTitle = null;
    target.mToolbar = null;
    target.mTvBalance = null;
    target.mTvMarketWithdraw = null;
    target.mTvTotalWithdraw = null;
    target.mTvFreezeAmount = null;
    target.mTvTotalIncome = null;
    target.mSwipeRefreshLayout = null;

    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755418.setOnClickListener(null);
    view2131755418 = null;

    this.target = null;
  }
}
