/*
 * Binds the business-district delivery screen. The toolbar, the title, three rank texts and three
 * more texts go into activity fields, while three rows and a button are wired only for clicks.
 * Each clickable view gets a debounced listener that passes it to the activity's onClick, so
 * onClick must branch on the view. Each is also held in a private field so unbind can detach it.
 * Every lookup throws if its id is absent from source.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class PutonBusActivity_ViewBinding<T extends PutonBusActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, so a later unbind sees null and throws.
   */
  protected T target;

  /**
   * The activity has no fields for these four views, so these are the only references unbind can
   * use to remove their listeners.
   */
  private View putonRl1;

  private View putonRl2;

  private View putonRl3;

  private View putonBtn;

  @UiThread
  public PutonBusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    // The rank texts and the plain texts use separate ids, and each is checked to be a TextView.
    target.mTvPutonBusRank1 = Utils.findRequiredViewAsType(source, R.id.tv_puton_bus_rank1, "field 'mTvPutonBusRank1'", TextView.class);
    target.mTvPutonBusRank2 = Utils.findRequiredViewAsType(source, R.id.tv_puton_bus_rank2, "field 'mTvPutonBusRank2'", TextView.class);
    target.mTvPutonBusRank3 = Utils.findRequiredViewAsType(source, R.id.tv_puton_bus_rank3, "field 'mTvPutonBusRank3'", TextView.class);
    target.mTvPutonBus1 = Utils.findRequiredViewAsType(source, R.id.tv_puton_bus1, "field 'mTvPutonBus1'", TextView.class);
    target.mTvPutonBus2 = Utils.findRequiredViewAsType(source, R.id.tv_puton_bus2, "field 'mTvPutonBus2'", TextView.class);
    target.mTvPutonBus3 = Utils.findRequiredViewAsType(source, R.id.tv_puton_bus3, "field 'mTvPutonBus3'", TextView.class);
    // Stored directly, with no cast, since only the click is bound.
    putonRl1 = Utils.findRequiredView(source, R.id.puton_rl1, "method 'onClick'");
    putonRl1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    putonRl2 = Utils.findRequiredView(source, R.id.puton_rl2, "method 'onClick'");
    putonRl2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    putonRl3 = Utils.findRequiredView(source, R.id.puton_rl3, "method 'onClick'");
    putonRl3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The button shares onClick with the three rows, giving that method four sources.
    putonBtn = Utils.findRequiredView(source, R.id.puton_btn, "method 'onClick'");
    putonBtn.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitle = null;
    target.mTvPutonBusRank1 = null;
    target.mTvPutonBusRank2 = null;
    target.mTvPutonBusRank3 = null;
    target.mTvPutonBus1 = null;
    target.mTvPutonBus2 = null;
    target.mTvPutonBus3 = null;

    // Clearing the listeners releases the anonymous classes that captured target.
    putonRl1.setOnClickListener(null);
    putonRl1 = null;
    putonRl2.setOnClickListener(null);
    putonRl2 = null;
    putonRl3.setOnClickListener(null);
    putonRl3 = null;
    putonBtn.setOnClickListener(null);
    putonBtn = null;

    this.target = null;
  }
}
