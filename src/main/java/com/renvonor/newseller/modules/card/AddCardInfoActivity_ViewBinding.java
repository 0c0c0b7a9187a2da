/*
 * Connects AddCardInfoActivity's fields and click handler to its inflated layout. The constructor
 * fills each bound field by id and throws if a required view is missing or has the wrong type. It
 * also gives the start-date, end-date and submit rows a debouncing listener that forwards to
 * target.onClick. It keeps those three rows so unbind can detach their listeners, clear every
 * field and drop the target. A second unbind throws.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

/**
 * Generic in T, so a subclass of the activity can reuse these bindings.
 */
public class AddCardInfoActivity_ViewBinding<T extends AddCardInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind. A null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The three clickable rows, kept only so unbind can remove their listeners.
   */
  private View view2131755168;

  private View view2131755170;

  private View view2131755188;

  @UiThread
  public AddCardInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup searches inside source. The string names the field in the error raised when the
    // id is absent or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mEtGetNum = Utils.findRequiredViewAsType(source, R.id.et_add_card_get_num, "field 'mEtGetNum'", EditText.class);
    target.mEtLimitDay = Utils.findRequiredViewAsType(source, R.id.et_add_card_limit_day, "field 'mEtLimitDay'", EditText.class);
    target.mEtLimitMoney = Utils.findRequiredViewAsType(source, R.id.et_add_card_limit_money, "field 'mEtLimitMoney'", EditText.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_add_card_starttime, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_add_card_endtime, "field 'mTvEndTime'", TextView.class);
    target.mRgValidity = Utils.findRequiredViewAsType(source, R.id.rg_add_card_time, "field 'mRgValidity'", RadioGroup.class);
    // Day2 binds to mRbDayLimit and day1 to mRbTimeLimit, which matches the DAY_LIMIT and
    // TIME_LIMIT modes set in the activity's listener.
    target.mRbDayLimit = Utils.findRequiredViewAsType(source, R.id.rb_add_card_day2, "field 'mRbDayLimit'", RadioButton.class);
    target.mRbTimeLimit = Utils.findRequiredViewAsType(source, R.id.rb_add_card_day1, "field 'mRbTimeLimit'", RadioButton.class);
    target.mLlAddCardTime1 = Utils.findRequiredViewAsType(source, R.id.ll_add_card_time1, "field 'mLlAddCardTime1'", LinearLayout.class);
    target.mLlAddCardTime2 = Utils.findRequiredViewAsType(source, R.id.ll_add_card_time2, "field 'mLlAddCardTime2'", LinearLayout.class);
    target.mTvAddCardName = Utils.findRequiredViewAsType(source, R.id.tv_add_card_name, "field 'mTvAddCardName'", TextView.class);
    target.mEtAddCardName = Utils.findRequiredViewAsType(source, R.id.et_add_card_name, "field 'mEtAddCardName'", EditText.class);
    target.mTvAddCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_card_money, "field 'mTvAddCardMoney'", TextView.class);
    target.mEtAddCardMoney = Utils.findRequiredViewAsType(source, R.id.et_add_card_money, "field 'mEtAddCardMoney'", EditText.class);
    target.mTvAddCardNum = Utils.findRequiredViewAsType(source, R.id.tv_add_card_num, "field 'mTvAddCardNum'", TextView.class);
    target.mEtAddCardNum = Utils.findRequiredViewAsType(source, R.id.et_add_card_num, "field 'mEtAddCardNum'", EditText.class);
    target.mTvAddCardLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_add_card_limit_num, "field 'mTvAddCardLimitNum'", TextView.class);
    target.mEtAddCardExplain = Utils.findRequiredViewAsType(source, R.id.et_add_card_explain, "field 'mEtAddCardExplain'", EditText.class);
    // The row is fetched first as a plain View, so one reference can take the listener and be
    // stored. It is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.rl_add_card_starttime, "field 'mRlAddCardStarttime' and method 'onClick'");
    target.mRlAddCardStarttime = Utils.castView(view, R.id.rl_add_card_starttime, "field 'mRlAddCardStarttime'", RelativeLayout.class);
    view2131755168 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the re-enable it posts
    // after each handled click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_card_endtime, "field 'mRlAddCardEndtime' and method 'onClick'");
    target.mRlAddCardEndtime = Utils.castView(view, R.id.rl_add_card_endtime, "field 'mRlAddCardEndtime'", RelativeLayout.class);
    view2131755170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAddCard1 = Utils.findRequiredViewAsType(source, R.id.ll_add_card1, "field 'mLlAddCard1'", LinearLayout.class);
    // These two dividers are plain View fields, so no type check or cast is needed.
    target.mViewAddCard1 = Utils.findRequiredView(source, R.id.view_add_card1, "field 'mViewAddCard1'");
    target.mViewAddCard2 = Utils.findRequiredView(source, R.id.view_add_card2, "field 'mViewAddCard2'");
    target.mLlAddCard2 = Utils.findRequiredViewAsType(source, R.id.ll_add_card2, "field 'mLlAddCard2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add_card_submit, "field 'mRlAddCardSubmit' and method 'onClick'");
    target.mRlAddCardSubmit = Utils.castView(view, R.id.rl_add_card_submit, "field 'mRlAddCardSubmit'", RelativeLayout.class);
    view2131755188 = view;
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
    // Guards against a second unbind, which would otherwise reach the views below after they have
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references once unbinding is done.
    target.mToolbar = null;
    target.mTitle = null;
    target.mEtGetNum = null;
    target.mEtLimitDay = null;
    target.mEtLimitMoney = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRgValidity = null;
    target.mRbDayLimit = null;
    target.mRbTimeLimit = null;
    target.mLlAddCardTime1 = null;
    target.mLlAddCardTime2 = null;
    target.mTvAddCardName = null;
    target.mEtAddCardName = null;
    target.mTvAddCardMoney = null;
    target.mEtAddCardMoney = null;
    target.mTvAddCardNum = null;
    target.mEtAddCardNum = null;
    target.mTvAddCardLimitNum = null;
    target.mEtAddCardExplain = null;
    target.mRlAddCardStarttime = null;
    target.mRlAddCardEndtime = null;
    target.mLlAddCard1 = null;
    target.mViewAddCard1 = null;
    target.mViewAddCard2 = null;
    target.mLlAddCard2 = null;
    target.mRlAddCardSubmit = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // reachable.
    view2131755168.setOnClickListener(null);
    view2131755168 = null;
    view2131755170.setOnClickListener(null);
    view2131755170 = null;
    view2131755188.setOnClickListener(null);
    view2131755188 = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
