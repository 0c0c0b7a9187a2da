/*
 * Binds a FoodManagerActivity layout. Two radio buttons are both fields and click sources, the
 * ViewPager is a field only, and the view with id food_manager_back is a click source only. All
 * three clicks forward to one onClick. The clickable views are also held privately here, so unbind
 * can null the three target fields and then detach the three listeners.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class FoodManagerActivity_ViewBinding<T extends FoodManagerActivity> implements Unbinder {
  protected T target;

  private View foodManagerRbtn1;

  private View foodManagerRbtn2;

  private View foodManagerBack;

  @UiThread
  public FoodManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The radio button is found untyped, then cast under the field's name. A type mismatch is
    // reported against mRbtnCp.
    view = Utils.findRequiredView(source, R.id.food_manager_rbtn1, "field 'mRbtnCp' and method 'onClick'");
    target.mRbtnCp = Utils.castView(view, R.id.food_manager_rbtn1, "field 'mRbtnCp'", RadioButton.class);
    // The same view is held twice, once typed on the target and once here, because unbind needs it
    // after the target's field is nulled.
    foodManagerRbtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.food_manager_rbtn2, "field 'mRbtnCx' and method 'onClick'");
    target.mRbtnCx = Utils.castView(view, R.id.food_manager_rbtn2, "field 'mRbtnCx'", RadioButton.class);
    foodManagerRbtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ViewPager is bound between the click targets, and each lookup is independent, so the
    // order has no effect.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.food_manager_viewpager, "field 'mViewPager'", ViewPager.class);
    // The food_manager_back view only gets a click listener, so the target never receives a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.food_manager_back, "method 'onClick'");
    foodManagerBack = view;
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

    target.mRbtnCp = null;
    target.mRbtnCx = null;
    target.mViewPager = null;

    // Listeners are removed after the target fields are nulled, which works because this binding
    // keeps its own references.
    foodManagerRbtn1.setOnClickListener(null);
    foodManagerRbtn1 = null;
    foodManagerRbtn2.setOnClickListener(null);
    foodManagerRbtn2 = null;
    foodManagerBack.setOnClickListener(null);
    foodManagerBack = null;

    // With target null, a second unbind throws instead of touching cleared views.
    this.target = null;
  }
}
