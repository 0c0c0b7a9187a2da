/*
 * Binds the card detail screen's toolbar, title, delete text, list and explanation text into the
 * activity with ButterKnife. The delete text is found once, cast into mTvCardDetailCardDel and
 * also kept privately. unbind can then remove its debounced listener after the activity's fields
 * are nulled.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class CardDetailActivity_ViewBinding<T extends CardDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Private copy of the delete view, still reachable once unbind has nulled
   * target.mTvCardDetailCardDel.
   */
  private View tvCardDetailCardDel;

  @UiThread
  public CardDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_detail_card_del, "field 'mTvCardDetailCardDel' and method 'onViewClicked'");
    target.mTvCardDetailCardDel = Utils.castView(view, R.id.tv_card_detail_card_del, "field 'mTvCardDetailCardDel'", TextView.class);
    tvCardDetailCardDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call carries no view, which works because this is the only view wired to
        // onViewClicked.
        target.onViewClicked();
      }
    });
    target.mRvCardDetail = Utils.findRequiredViewAsType(source, R.id.rv_card_detail, "field 'mRvCardDetail'", RecyclerView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_card_detail_explain, "field 'mTvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvToolbarTitle = null;
    target.mTvCardDetailCardDel = null;
    target.mRvCardDetail = null;
    target.mTvExplain = null;

    tvCardDetailCardDel.setOnClickListener(null);
    tvCardDetailCardDel = null;

    this.target = null;
  }
}
