/*
 * Binds a FoodDiscriptionUI layout. The description input goes into mEtDiscription, and two click
 * targets, one with id food_discription_back and one with id food_discription_finish, both call
 * the same onClick on the target. Neither click view is kept on the target, so this binding holds
 * them to clear their listeners in unbind. Any missing id throws during construction.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class FoodDiscriptionUI_ViewBinding<T extends FoodDiscriptionUI> implements Unbinder {
  protected T target;

  private View foodDiscriptionBack;

  private View foodDiscriptionFinish;

  @UiThread
  public FoodDiscriptionUI_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each click target; its value is copied into a field before the variable
    // is overwritten, so no reference is lost.
    View view;
    target.mEtDiscription = Utils.findRequiredViewAsType(source, R.id.food_discription_et, "field 'mEtDiscription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.food_discription_back, "method 'onClick'");
    foodDiscriptionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same method, so the handler has to branch on the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_discription_finish, "method 'onClick'");
    foodDiscriptionFinish = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtDiscription = null;

    // Each listener captures the target, so it is cleared before the view reference goes.
    foodDiscriptionBack.setOnClickListener(null);
    foodDiscriptionBack = null;
    foodDiscriptionFinish.setOnClickListener(null);
    foodDiscriptionFinish = null;

    this.target = null;
  }
}
