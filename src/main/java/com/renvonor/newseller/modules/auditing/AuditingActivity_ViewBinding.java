/*
 * Binds AuditingActivity's toolbar, title, name EditText and three ImageViews. It routes clicks on
 * the three images and the submit button to target.onViewClicked, which must tell them apart by
 * view id. The listeners are DebouncingOnClickListener instances, so a quick double tap is handled
 * once. unbind nulls the fields, removes all four listeners, and may run only once.
 */
package com.renvonor.newseller.modules.auditing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class AuditingActivity_ViewBinding<T extends AuditingActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here and not only on target, so unbind can still remove their
   * listeners after it nulls the target fields.
   */
  private View ivAuditing1View;

  private View ivAuditing2View;

  private View ivAuditing3View;

  private View btnAuditingView;

  @UiThread
  public AuditingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; each view is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mEtAuditingName = Utils.findRequiredViewAsType(source, R.id.et_auditing_name, "field 'mEtAuditingName'", EditText.class);
    // The view is found untyped first, because the listener needs the plain View and castView then
    // checks that it is an ImageView. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_auditing1, "field 'mIvAuditing1' and method 'onViewClicked'");
    target.mIvAuditing1 = Utils.castView(view, R.id.iv_auditing1, "field 'mIvAuditing1'", ImageView.class);
    ivAuditing1View = view;
    // Each listener captures target, so it keeps the activity reachable from the view until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as the first image; only the id, the field and the saved view differ.
    view = Utils.findRequiredView(source, R.id.iv_auditing2, "field 'mIvAuditing2' and method 'onViewClicked'");
    target.mIvAuditing2 = Utils.castView(view, R.id.iv_auditing2, "field 'mIvAuditing2'", ImageView.class);
    ivAuditing2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third image follows the same pattern, and its clicks go to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_auditing3, "field 'mIvAuditing3' and method 'onViewClicked'");
    target.mIvAuditing3 = Utils.castView(view, R.id.iv_auditing3, "field 'mIvAuditing3'", ImageView.class);
    ivAuditing3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button has a listener but no field on target, so this binder is the only holder of its
    // reference.
    view = Utils.findRequiredView(source, R.id.btn_auditing, "method 'onViewClicked'");
    btnAuditingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws before it reaches the listener fields, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvToolbarTitle = null;
    target.mEtAuditingName = null;
    target.mIvAuditing1 = null;
    target.mIvAuditing2 = null;
    target.mIvAuditing3 = null;

    // Removing the listeners drops the captured target, so a view that outlives the activity does
    // not keep it alive. This needs the saved views, since target's image fields are already null.
    ivAuditing1View.setOnClickListener(null);
    ivAuditing1View = null;
    ivAuditing2View.setOnClickListener(null);
    ivAuditing2View = null;
    ivAuditing3View.setOnClickListener(null);
    ivAuditing3View = null;
    btnAuditingView.setOnClickListener(null);
    btnAuditingView = null;

    // target is cleared last, which marks the binder as spent for the check above.
    this.target = null;
  }
}
