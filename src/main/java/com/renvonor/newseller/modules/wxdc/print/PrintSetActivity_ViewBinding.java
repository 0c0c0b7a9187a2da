/*
 * Binds the printer-settings screen of a PrintSetActivity. Fourteen views go into the activity's
 * fields: the toolbar, the title, the device sections, two device lists, name and address text, a
 * checkbox, the no-device text and two progress bars. Three views forward clicks to the activity's
 * single onClick: the scan button, which is also a field, and the views with ids print_set_modify
 * and print_set_print_test. Those three views are also held here, so unbind can remove their
 * listeners after nulling the fourteen fields. Any missing or mistyped id throws during
 * construction.
 */
package com.renvonor.newseller.modules.wxdc.print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class PrintSetActivity_ViewBinding<T extends PrintSetActivity> implements Unbinder {
  protected T target;

  private View printSetScan;

  private View printSetModify;

  private View printSetPrintTest;

  /**
   * target is final because every click listener captures it.
   */
  @UiThread
  public PrintSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mRlDevices = Utils.findRequiredViewAsType(source, R.id.print_set_rl, "field 'mRlDevices'", RelativeLayout.class);
    target.mLlConnected = Utils.findRequiredViewAsType(source, R.id.print_set_ll2, "field 'mLlConnected'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.print_set_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The scan button is found once for both purposes. castView then checks it is a Button and
    // names mBtScan if it is not.
    view = Utils.findRequiredView(source, R.id.print_set_scan, "field 'mBtScan' and method 'onClick'");
    target.mBtScan = Utils.castView(view, R.id.print_set_scan, "field 'mBtScan'", Button.class);
    // The same button is kept here untyped, because unbind must reach it after target.mBtScan is
    // nulled.
    printSetScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups only fill fields; none of these views gets a listener from this binding.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.print_set_devices_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.print_set_devices_address, "field 'mTvAddress'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.print_set_open, "field 'mCheckBox'", CheckBox.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.print_set_recyclerview2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mLlNoBond = Utils.findRequiredViewAsType(source, R.id.print_set_no_bond_ll, "field 'mLlNoBond'", LinearLayout.class);
    target.mTvNodevice = Utils.findRequiredViewAsType(source, R.id.print_set_no_device, "field 'mTvNodevice'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.print_set_no_bond_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mOpenBtPb = Utils.findRequiredViewAsType(source, R.id.print_set_openbt_progressbar, "field 'mOpenBtPb'", ProgressBar.class);
    // The views with ids print_set_modify and print_set_print_test have clicks but no fields, so
    // their only references are the private ones here.
    view = Utils.findRequiredView(source, R.id.print_set_modify, "method 'onClick'");
    printSetModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_set_print_test, "method 'onClick'");
    printSetPrintTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, which receives the clicked view to tell them
        // apart.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitle = null;
    target.mRlDevices = null;
    target.mLlConnected = null;
    target.mRecyclerView = null;
    target.mBtScan = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mCheckBox = null;
    target.mRecyclerView2 = null;
    target.mLlNoBond = null;
    target.mTvNodevice = null;
    target.mProgressBar = null;
    target.mOpenBtPb = null;

    // Listeners are cleared after the fields because this binding keeps its own references. That
    // breaks the view-to-activity link each listener holds.
    printSetScan.setOnClickListener(null);
    printSetScan = null;
    printSetModify.setOnClickListener(null);
    printSetModify = null;
    printSetPrintTest.setOnClickListener(null);
    printSetPrintTest = null;

    // Nulling target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
