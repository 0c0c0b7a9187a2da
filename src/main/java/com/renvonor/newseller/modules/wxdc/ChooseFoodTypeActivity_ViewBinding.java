/*
 * Stores the food-type list, toolbar and title text of a ChooseFoodTypeActivity layout in its
 * fields, and nulls them again in unbind. Missing or mistyped ids throw while the binding is being
 * built. unbind throws if it is called after the bindings have been cleared.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class ChooseFoodTypeActivity_ViewBinding<T extends ChooseFoodTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseFoodTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This layout uses its own list id, choose_food_rv, but the shared toolbar and title ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_food_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mTitle = null;

    this.target = null;
  }
}
