/*
 * Connects MessageActivity to its layout. The constructor finds each bound view in source and
 * stores it in the matching field of target. It also attaches click listeners on the three tab
 * containers that forward to onViewClicked. unbind reverses all of this and nulls target, so it
 * can succeed only once per binding.
 */
package com.renvonor.newseller.modules.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements
		Unbinder {
	/**
	 * Set to null at the end of unbind, and the guard in unbind uses that to detect a second call.
	 */
	protected T target;

	/**
	 * The three clickable views are kept here so that unbind can detach their listeners.
	 */
	private View view2131755716;

	private View view2131755710;

	private View view2131755713;

	@UiThread
	public MessageActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or the view has the wrong type, and the
		// quoted text names the field in that error.
		target.mMessageTabTv1 = Utils.findRequiredViewAsType(source, R.id.message_tab_tv1,
				"field 'mMessageTabTv1'", TextView.class);
		target.mMessageView1 = Utils.findRequiredView(source, R.id.message_view1,
				"field 'mMessageView1'");
		target.mMessageTabTv2 = Utils.findRequiredViewAsType(source, R.id.message_tab_tv2,
				"field 'mMessageTabTv2'", TextView.class);
		target.mMessageView2 = Utils.findRequiredView(source, R.id.message_view2,
				"field 'mMessageView2'");
		target.mMessageTabTv3 = Utils.findRequiredViewAsType(source, R.id.message_tab_tv3,
				"field 'mMessageTabTv3'", TextView.class);
		target.mMessageView3 = Utils.findRequiredView(source, R.id.message_view3,
				"field 'mMessageView3'");
		// message_tab3 is both a field and a click target, so it is found once, cast for the
		// field, and then given the listener.
		view = Utils.findRequiredView(source, R.id.message_tab3, "field 'mTab3' and method 'onViewClicked'");
		target.mTab3 = Utils.castView(view, R.id.message_tab3, "field 'mTab3'", RelativeLayout.class);
		view2131755716 = view;
		// DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
		// thread, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.message_viewpager,
				"field 'mViewPager'", ViewPager.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'",
				TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
				Toolbar.class);
		// Tab 1 and tab 2 have no field of their own; they are looked up only to receive the click
		// listener.
		view = Utils.findRequiredView(source, R.id.message_tab1,
				"method 'onViewClicked'");
		view2131755710 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.message_tab2,
				"method 'onViewClicked'");
		view2131755713 = view;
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
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mMessageTabTv1 = null;
		target.mMessageView1 = null;
		target.mMessageTabTv2 = null;
		target.mMessageView2 = null;
		target.mMessageTabTv3 = null;
		target.mMessageView3 = null;
		target.mTab3 = null;
		target.mViewPager = null;
		target.mTitle = null;
		target.mToolbar = null;

		// The listeners are removed so that the views no longer reference target through the
		// anonymous classes.
		view2131755716.setOnClickListener(null);
		view2131755716 = null;
		view2131755710.setOnClickListener(null);
		view2131755710 = null;
		view2131755713.setOnClickListener(null);
		view2131755713 = null;

		this.target = null;
	}
}
