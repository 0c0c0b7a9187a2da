/*
 * Looks up AddFoodActivity's title, toolbar, rows, icon and input views in a source view and
 * stores them in the target's fields. It also sends clicks on the type row, description row, icon
 * and save button to the target's onClick. The constructor does all of the binding. unbind undoes
 * it once: it clears the fields, removes the four click listeners and drops the target, so a
 * second call throws.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class AddFoodActivity_ViewBinding<T extends AddFoodActivity> implements Unbinder {
	/**
	 * Non-null from construction until unbind, which treats null as the sign that the bindings are
	 * already cleared.
	 */
	protected T target;

	/**
	 * Each of these view fields keeps one clickable view so unbind can remove its listener. The
	 * save button is kept only here, because the target has no field for it.
	 */
	private View view2131755192;

	private View view2131755194;

	private View view2131755190;

	private View view2131755201;

	@UiThread
	public AddFoodActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class
		);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		// One lookup serves both the field and the click handler. The description string names
		// both and appears in the error thrown when the id is missing from the layout.
		view = Utils.findRequiredView(source, R.id.add_food_rl_type, "field 'mRlType' and method 'onClick'");
		target.mRlType = Utils.castView(view, R.id.add_food_rl_type, "field 'mRlType'", RelativeLayout.class);
		view2131755192 = view;
		// The debouncing listener ignores further clicks until its posted re-enable has run on the
		// main thread, so a rapid double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTvType = Utils.findRequiredViewAsType(source, R.id.add_food_tv_type, "field 'mTvType'", TextView.class
		);
		target.mTvDiscription = Utils.findRequiredViewAsType(source, R.id.add_food_tv_discription,
				"field 'mTvDiscription'", TextView.class);
		view = Utils.findRequiredView(source, R.id.add_food_rl_discription, "field 'mRlDiscription' and method " +
				"'onClick'");
		target.mRlDiscription = Utils.castView(view, R.id.add_food_rl_discription, "field 'mRlDiscription'",
				RelativeLayout.class);
		view2131755194 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.add_food_icon, "field 'mIcon' and method 'onClick'");
		target.mIcon = Utils.castView(view, R.id.add_food_icon, "field 'mIcon'", ImageView.class);
		view2131755190 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mEtName = Utils.findRequiredViewAsType(source, R.id.add_food_et_name, "field 'mEtName'", EditText.class
		);
		target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.add_food_et_price, "field 'mEtPrice'", EditText
				.class);
		target.mEtNum = Utils.findRequiredViewAsType(source, R.id.add_food_et_num, "field 'mEtNum'", EditText.class);
		// The save button only needs a click handler, so the view is looked up without being cast
		// or assigned to the target.
		view = Utils.findRequiredView(source, R.id.add_food_btn_save, "method 'onClick'");
		view2131755201 = view;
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

		target.mTitle = null;
		target.mToolbar = null;
		target.mRlType = null;
		target.mTvType = null;
		target.mTvDiscription = null;
		target.mRlDiscription = null;
		target.mIcon = null;
		target.mEtName = null;
		target.mEtPrice = null;
		target.mEtNum = null;

		// The anonymous listeners capture target, so removing them stops these views from keeping
		// the activity reachable after unbind.
		view2131755192.setOnClickListener(null);
		view2131755192 = null;
		view2131755194.setOnClickListener(null);
		view2131755194 = null;
		view2131755190.setOnClickListener(null);
		view2131755190 = null;
		view2131755201.setOnClickListener(null);
		view2131755201 = null;

		this.target = null;
	}
}
