/*
 * Binds the card picker's title, toolbar, refresh layout and list into its activity. It also wires
 * choose_card_tv to a debounced call of the activity's no-argument onViewClicked. That view has no
 * activity field; it lives only in chooseCardTv, which unbind uses to detach the listener.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class ChooseCardActivity_ViewBinding<T extends ChooseCardActivity> implements Unbinder {
  protected T target;

  private View chooseCardTv;

  @UiThread
  public ChooseCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_card_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Stored straight into the private field, since no cast or activity field is needed; the
    // lookup still throws if the id is absent.
    chooseCardTv = Utils.findRequiredView(source, R.id.choose_card_tv, "method 'onViewClicked'");
    chooseCardTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // chooseCardTv is non-null here because the constructor's required lookup succeeded.
    chooseCardTv.setOnClickListener(null);
    chooseCardTv = null;

    this.target = null;
  }
}
