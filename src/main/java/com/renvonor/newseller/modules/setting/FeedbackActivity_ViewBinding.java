/*
 * Attaches a FeedbackActivity to its form. The constructor stores eight views in the activity's
 * fields and gives five views a debounced listener that calls onViewClicked(View). The activity
 * tells the three images, the submit view and mTel apart by id. unbind nulls the fields, detaches
 * the listeners, and may run only once.
 */
package com.renvonor.newseller.modules.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * These five View fields mirror the clickable views so unbind can remove their listeners; the
   * submit view is held only here.
   */
  private View ivFeedback1View;

  private View ivFeedback2View;

  private View ivFeedback3View;

  private View btnFeedbackSubmitView;

  private View feedbackTelTvView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These four views get no listener, so each is found and cast in one call that throws if the
    // id is missing or the type differs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.feedback_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.feedbackContentEt = Utils.findRequiredViewAsType(source, R.id.feedback_content_et, "field 'feedbackContentEt'", EditText.class);
    // Each image is found as a View, cast to ImageView for the activity field, and given a
    // listener on the same instance.
    view = Utils.findRequiredView(source, R.id.iv_feedback1, "field 'mIvFeedback1' and method 'onViewClicked'");
    target.mIvFeedback1 = Utils.castView(view, R.id.iv_feedback1, "field 'mIvFeedback1'", ImageView.class);
    ivFeedback1View = view;
    // Debounced: further clicks on any debounced view are ignored until the re-enable message
    // posted by this click runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback2, "field 'mIvFeedback2' and method 'onViewClicked'");
    target.mIvFeedback2 = Utils.castView(view, R.id.iv_feedback2, "field 'mIvFeedback2'", ImageView.class);
    ivFeedback2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback3, "field 'mIvFeedback3' and method 'onViewClicked'");
    target.mIvFeedback3 = Utils.castView(view, R.id.iv_feedback3, "field 'mIvFeedback3'", ImageView.class);
    ivFeedback3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view has no activity field; only the binding keeps it, for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'onViewClicked'");
    btnFeedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTel is both an activity field and a click source.
    view = Utils.findRequiredView(source, R.id.feedback_tel_tv, "field 'mTel' and method 'onViewClicked'");
    target.mTel = Utils.castView(view, R.id.feedback_tel_tv, "field 'mTel'", TextView.class);
    feedbackTelTvView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mTitle = null;
    target.mIvFeedback1 = null;
    target.mIvFeedback2 = null;
    target.mIvFeedback3 = null;
    target.mRadioGroup = null;
    target.feedbackContentEt = null;
    target.mTel = null;

    // Listeners are cleared after the fields, each before its reference is dropped, so no view
    // keeps the activity reachable.
    ivFeedback1View.setOnClickListener(null);
    ivFeedback1View = null;
    ivFeedback2View.setOnClickListener(null);
    ivFeedback2View = null;
    ivFeedback3View.setOnClickListener(null);
    ivFeedback3View = null;
    btnFeedbackSubmitView.setOnClickListener(null);
    btnFeedbackSubmitView = null;
    feedbackTelTvView.setOnClickListener(null);
    feedbackTelTvView = null;

    this.target = null;
  }
}
