/*
 * Attaches an AccountInfoActivity to its view. The constructor stores the toolbar, title text and
 * RecyclerView in the activity's fields and wires the tv_change_pass view to the activity's
 * no-argument onViewClicked; unbind reverses both. Each required lookup throws if its id is absent
 * or the view has another type.
 */
package com.renvonor.newseller.modules.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class AccountInfoActivity_ViewBinding<T extends AccountInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach its listener; the activity keeps no field for this view.
   */
  private View tvChangePassView;

  @UiThread
  public AccountInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.account_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pass, "method 'onViewClicked'");
    tvChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitle = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the anonymous class's reference to the activity along with the
    // view.
    tvChangePassView.setOnClickListener(null);
    tvChangePassView = null;

    this.target = null;
  }
}
