/*
 * Looks up each of the ten views that DcddDetailActivity declares with @BindView and assigns it to
 * the matching field. ButterKnife.bind in the activity reaches this class. unbind hands the fields
 * back as null.
 */
package com.renvonor.newseller.modules.wxdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class DcddDetailActivity_ViewBinding<T extends DcddDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DcddDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout has to contain all ten ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.dd_detail_create_time, "field 'mTvTime'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.dd_detail_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.dd_detail_state, "field 'mTvState'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.dd_detail_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvRealMoney = Utils.findRequiredViewAsType(source, R.id.dd_detail_real_money, "field 'mTvRealMoney'", TextView.class);
    target.mTvTableNum = Utils.findRequiredViewAsType(source, R.id.dd_detail_tablenum, "field 'mTvTableNum'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.dd_detail_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dd_detail_food_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTitle = null;
    target.mTvTime = null;
    target.mTvOrderNum = null;
    target.mTvState = null;
    target.mTvTotalMoney = null;
    target.mTvRealMoney = null;
    target.mTvTableNum = null;
    target.mTvPayMoney = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
