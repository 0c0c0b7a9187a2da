/*
 * Connects the bill filter screen's layout to its activity with ButterKnife. The constructor
 * copies nineteen views into the activity's fields and attaches a debounced click listener to each
 * of ten views, all calling the activity's onViewClicked with the clicked view. The ten clickable
 * views are also kept in private fields, so unbind can detach their listeners after it has nulled
 * the activity's fields. Every lookup is required, so each id must resolve inside source. unbind
 * may run only once.
 */
package com.renvonor.newseller.modules.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class BillConditionActivity_ViewBinding<T extends BillConditionActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Private handles on the ten clickable views. Eight of them have no field in the activity, and
   * the other two are nulled there before their listeners are removed, so unbind reaches all ten
   * through these.
   */
  private View rlBillConditionStoreName;

  private View rlBillConditionCashier;

  /**
   * The tv_bill_condition_type ids are separate from the rb_bill_condition_type radio buttons
   * bound below; only clicks are wired for these.
   */
  private View tvBillConditionType1;

  private View tvBillConditionType2;

  private View tvBillConditionType3;

  private View tvBillConditionType4;

  private View tvBillConditionType5;

  private View rlBillConditionStarttime;

  private View rlBillConditionEndtime;

  private View tvBillConditionSure;

  @UiThread
  public BillConditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field where there
    // is one, saved privately, then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view has a different class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mRgBillCondition = Utils.findRequiredViewAsType(source, R.id.rg_bill_condition, "field 'mRgBillCondition'", RadioGroup.class);
    target.mTvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_bill_condition_starttime, "field 'mTvStarttime'", TextView.class);
    target.mTvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_bill_condition_endtime, "field 'mTvEndtime'", TextView.class);
    // The description names both the field and the click method, so a missing view reports every
    // binding that needs it.
    view = Utils.findRequiredView(source, R.id.rl_bill_condition_store_name, "field 'mRlStore' and method 'onViewClicked'");
    // castView checks the view already found against RelativeLayout, so no second lookup is made.
    target.mRlStore = Utils.castView(view, R.id.rl_bill_condition_store_name, "field 'mRlStore'", RelativeLayout.class);
    rlBillConditionStoreName = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until a
    // runnable it posts to the main thread has run. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked must tell its ten sources apart, for
        // example by view id.
        target.onViewClicked(p0);
      }
    });
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.tv_bill_condition_store, "field 'mStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bill_condition_cashier, "field 'mRlCashier' and method 'onViewClicked'");
    target.mRlCashier = Utils.castView(view, R.id.rl_bill_condition_cashier, "field 'mRlCashier'", RelativeLayout.class);
    rlBillConditionCashier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCashier = Utils.findRequiredViewAsType(source, R.id.tv_bill_condition_cashier, "field 'mTvCashier'", TextView.class);
    target.mStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.bill_condition_rv1, "field 'mStoreRecyclerView'", RecyclerView.class);
    target.mCashierRecyclerView = Utils.findRequiredViewAsType(source, R.id.bill_condition_rv2, "field 'mCashierRecyclerView'", RecyclerView.class);
    // The divider lines are requested as plain View, so any view class at these ids passes the
    // type check.
    target.mBillConditionLine1 = Utils.findRequiredViewAsType(source, R.id.bill_condition_line1, "field 'mBillConditionLine1'", View.class);
    target.mBillConditionLine2 = Utils.findRequiredViewAsType(source, R.id.bill_condition_line2, "field 'mBillConditionLine2'", View.class);
    target.mBillConditionLine3 = Utils.findRequiredViewAsType(source, R.id.bill_condition_line3, "field 'mBillConditionLine3'", View.class);
    target.mRbBillConditionType1 = Utils.findRequiredViewAsType(source, R.id.rb_bill_condition_type1, "field 'mRbBillConditionType1'", RadioButton.class);
    target.mRbBillConditionType2 = Utils.findRequiredViewAsType(source, R.id.rb_bill_condition_type2, "field 'mRbBillConditionType2'", RadioButton.class);
    target.mRbBillConditionType3 = Utils.findRequiredViewAsType(source, R.id.rb_bill_condition_type3, "field 'mRbBillConditionType3'", RadioButton.class);
    target.mRbBillConditionType4 = Utils.findRequiredViewAsType(source, R.id.rb_bill_condition_type4, "field 'mRbBillConditionType4'", RadioButton.class);
    target.mRbBillConditionType5 = Utils.findRequiredViewAsType(source, R.id.rb_bill_condition_type5, "field 'mRbBillConditionType5'", RadioButton.class);
    // Bound for its click only; the activity gets no reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_bill_condition_type1, "method 'onViewClicked'");
    tvBillConditionType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_condition_type2, "method 'onViewClicked'");
    tvBillConditionType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_condition_type3, "method 'onViewClicked'");
    tvBillConditionType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_condition_type4, "method 'onViewClicked'");
    tvBillConditionType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_condition_type5, "method 'onViewClicked'");
    tvBillConditionType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start and end time rows take the clicks, while their texts are the mTvStarttime and
    // mTvEndtime fields bound above.
    view = Utils.findRequiredView(source, R.id.rl_bill_condition_starttime, "method 'onViewClicked'");
    rlBillConditionStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill_condition_endtime, "method 'onViewClicked'");
    rlBillConditionEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_condition_sure, "method 'onViewClicked'");
    tvBillConditionSure = view;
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
    // Throws on a double unbind; the first call ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that reads these fields gets null.
    target.mToolbar = null;
    target.mTitle = null;
    target.mRgBillCondition = null;
    target.mTvStarttime = null;
    target.mTvEndtime = null;
    target.mRlStore = null;
    target.mStoreName = null;
    target.mRlCashier = null;
    target.mTvCashier = null;
    target.mStoreRecyclerView = null;
    target.mCashierRecyclerView = null;
    target.mBillConditionLine1 = null;
    target.mBillConditionLine2 = null;
    target.mBillConditionLine3 = null;
    target.mRbBillConditionType1 = null;
    target.mRbBillConditionType2 = null;
    target.mRbBillConditionType3 = null;
    target.mRbBillConditionType4 = null;
    target.mRbBillConditionType5 = null;

    // Clearing each listener drops the anonymous instance that captured target, so these views can
    // no longer call into the activity.
    rlBillConditionStoreName.setOnClickListener(null);
    rlBillConditionStoreName = null;
    rlBillConditionCashier.setOnClickListener(null);
    rlBillConditionCashier = null;
    tvBillConditionType1.setOnClickListener(null);
    tvBillConditionType1 = null;
    tvBillConditionType2.setOnClickListener(null);
    tvBillConditionType2 = null;
    tvBillConditionType3.setOnClickListener(null);
    tvBillConditionType3 = null;
    tvBillConditionType4.setOnClickListener(null);
    tvBillConditionType4 = null;
    tvBillConditionType5.setOnClickListener(null);
    tvBillConditionType5 = null;
    rlBillConditionStarttime.setOnClickListener(null);
    rlBillConditionStarttime = null;
    rlBillConditionEndtime.setOnClickListener(null);
    rlBillConditionEndtime = null;
    tvBillConditionSure.setOnClickListener(null);
    tvBillConditionSure = null;

    // Cleared last, after every view is released; this is the state the guard above checks.
    this.target = null;
  }
}
