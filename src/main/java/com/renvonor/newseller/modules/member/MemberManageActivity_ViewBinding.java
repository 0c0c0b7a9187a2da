/*
 * Connects MemberManageActivity's annotated fields to views in a given root. The constructor looks
 * up each id and casts the view to the field's type. unbind clears the fields again, so the
 * activity no longer holds those views.
 */
package com.renvonor.newseller.modules.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.renvonor.newseller.R;

public class MemberManageActivity_ViewBinding<T extends MemberManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemberManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws with the field's name if the id is missing or the view has a
    // different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.memberTotalNum = Utils.findRequiredViewAsType(source, R.id.member_total_num, "field 'memberTotalNum'", TextView.class);
    target.todayNumTv = Utils.findRequiredViewAsType(source, R.id.today_num_tv, "field 'todayNumTv'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pie_ly, "field 'mChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.toolbar = null;
    target.memberTotalNum = null;
    target.todayNumTv = null;
    target.mChart = null;

    this.target = null;
  }
}
