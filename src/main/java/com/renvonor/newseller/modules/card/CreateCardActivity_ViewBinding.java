/*
 * Binds the card creation menu into its activity with ButterKnife: the title, the toolbar and
 * three LinearLayout rows held in mLlGift, mLlVoucher and mLlDiscount. Each row is looked up once,
 * cast into its activity field and kept privately. Each also gets a debounced listener that passes
 * the row to the activity's onClick, so onClick must branch on the clicked view.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class CreateCardActivity_ViewBinding<T extends CreateCardActivity> implements Unbinder {
  protected T target;

  /**
   * Copies of the three rows. unbind needs them because it nulls the activity's row fields before
   * it removes the listeners.
   */
  private View createCardLl1;

  private View createCardLl2;

  private View createCardLl3;

  @UiThread
  public CreateCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the method, so a missing row reports both bindings.
    view = Utils.findRequiredView(source, R.id.create_card_ll1, "field 'mLlGift' and method 'onClick'");
    // Throws if the view at create_card_ll1 is not a LinearLayout.
    target.mLlGift = Utils.castView(view, R.id.create_card_ll1, "field 'mLlGift'", LinearLayout.class);
    createCardLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_card_ll2, "field 'mLlVoucher' and method 'onClick'");
    target.mLlVoucher = Utils.castView(view, R.id.create_card_ll2, "field 'mLlVoucher'", LinearLayout.class);
    createCardLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_card_ll3, "field 'mLlDiscount' and method 'onClick'");
    target.mLlDiscount = Utils.castView(view, R.id.create_card_ll3, "field 'mLlDiscount'", LinearLayout.class);
    createCardLl3 = view;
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
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mToolbar = null;
    target.mLlGift = null;
    target.mLlVoucher = null;
    target.mLlDiscount = null;

    // Dropping each listener releases the anonymous class that holds target.
    createCardLl1.setOnClickListener(null);
    createCardLl1 = null;
    createCardLl2.setOnClickListener(null);
    createCardLl2 = null;
    createCardLl3.setOnClickListener(null);
    createCardLl3 = null;

    this.target = null;
  }
}
