/*
 * Attaches a MineFragment to its layout. The constructor stores two TextViews and five
 * RelativeLayouts in the fragment's fields. It gives ten clickable views a debounced listener that
 * calls the fragment's single onClick(View), so the fragment must pick the action from the clicked
 * view's id. unbind nulls the fragment fields, then detaches and drops every listener, and can run
 * only once.
 */
package com.renvonor.newseller.modules.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * These ten View fields mirror the clicked views, so unbind can reach them even where the
   * fragment has no field for the view.
   */
  private View mineStoreInfoView;

  private View mineAccountView;

  private View mineFqqdRlView;

  private View mineSignRlView;

  private View mineLocationRlView;

  private View mineBankcardRlView;

  private View mineApplyRlView;

  private View mineFeedbackRlView;

  private View mineSettingRlView;

  private View mineAboutRlView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Text-only targets: each is found and cast in one call, with no listener.
    target.mineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mineNameTv'", TextView.class);
    target.mLoginName = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'mLoginName'", TextView.class);
    // mine_store_info has a listener but no fragment field, so only the binding holds it.
    view = Utils.findRequiredView(source, R.id.mine_store_info, "method 'onClick'");
    mineStoreInfoView = view;
    // Debounced: after one click, clicks on any debounced view are ignored until a re-enable
    // message posted by that click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view serves as both a typed field and a click source. findRequiredView gets it,
    // then castView checks it is a RelativeLayout and throws naming mRlMineAccount if not.
    view = Utils.findRequiredView(source, R.id.mine_account, "field 'mRlMineAccount' and method 'onClick'");
    target.mRlMineAccount = Utils.castView(view, R.id.mine_account, "field 'mRlMineAccount'", RelativeLayout.class);
    mineAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fqqd_rl, "field 'mRlMineFqqd' and method 'onClick'");
    target.mRlMineFqqd = Utils.castView(view, R.id.mine_fqqd_rl, "field 'mRlMineFqqd'", RelativeLayout.class);
    mineFqqdRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign_rl, "field 'mRlMineSign' and method 'onClick'");
    target.mRlMineSign = Utils.castView(view, R.id.mine_sign_rl, "field 'mRlMineSign'", RelativeLayout.class);
    mineSignRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location, feedback, setting and about views follow the store info pattern: a listener
    // only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.mine_location_rl, "method 'onClick'");
    mineLocationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bankcard_rl, "field 'mRlBankcard' and method 'onClick'");
    target.mRlBankcard = Utils.castView(view, R.id.mine_bankcard_rl, "field 'mRlBankcard'", RelativeLayout.class);
    mineBankcardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_apply_rl, "field 'mRlApplyList' and method 'onClick'");
    target.mRlApplyList = Utils.castView(view, R.id.mine_apply_rl, "field 'mRlApplyList'", RelativeLayout.class);
    mineApplyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_rl, "method 'onClick'");
    mineFeedbackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_rl, "method 'onClick'");
    mineSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_rl, "method 'onClick'");
    mineAboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call, since the first call sets target to null at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared in a different order from binding; each assignment is
    // independent, so the order has no effect.
    target.mineNameTv = null;
    target.mLoginName = null;
    target.mRlMineSign = null;
    target.mRlMineAccount = null;
    target.mRlMineFqqd = null;
    target.mRlApplyList = null;
    target.mRlBankcard = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the fragment through an anonymous listener.
    mineStoreInfoView.setOnClickListener(null);
    mineStoreInfoView = null;
    mineAccountView.setOnClickListener(null);
    mineAccountView = null;
    mineFqqdRlView.setOnClickListener(null);
    mineFqqdRlView = null;
    mineSignRlView.setOnClickListener(null);
    mineSignRlView = null;
    mineLocationRlView.setOnClickListener(null);
    mineLocationRlView = null;
    mineBankcardRlView.setOnClickListener(null);
    mineBankcardRlView = null;
    mineApplyRlView.setOnClickListener(null);
    mineApplyRlView = null;
    mineFeedbackRlView.setOnClickListener(null);
    mineFeedbackRlView = null;
    mineSettingRlView.setOnClickListener(null);
    mineSettingRlView = null;
    mineAboutRlView.setOnClickListener(null);
    mineAboutRlView = null;

    // Set last, so the null check above rejects any later call.
    this.target = null;
  }
}
