/*
 * Binds MsgDetailActivity's five annotated views by id into its fields, and clears them on unbind.
 * Each lookup uses findRequiredViewAsType, which throws with the field's name if the view is
 * missing or has the wrong type. Binding must therefore happen after setContentView.
 */
package com.renvonor.newseller.modules.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class MsgDetailActivity_ViewBinding<T extends MsgDetailActivity> implements Unbinder {
	/**
	 * Non-null between construction and unbind; null marks the bindings as cleared.
	 */
	protected T target;

	@UiThread
	public MsgDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.msgDetailTitle = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'msgDetailTitle'", TextView.class);
		target.msgDetailTime = Utils.findRequiredViewAsType(source, R.id.msg_detail_time, "field 'msgDetailTime'", TextView.class);
		target.msgDetailContent = Utils.findRequiredViewAsType(source, R.id.msg_detail_content, "field 'msgDetailContent'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of silently clearing fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTitle = null;
		target.toolbar = null;
		target.msgDetailTitle = null;
		target.msgDetailTime = null;
		target.msgDetailContent = null;

		// Dropping the reference makes the guard above fire on any later call.
		this.target = null;
	}
}
