/*
 * Binds the fragment's list, its refresh layout and a QR code ImageView. The image is both stored
 * in mIvQrcode and given a debounced listener that calls the fragment's onClick with it. unbind
 * clears the three fields and the listener, and may run only once.
 */
package com.renvonor.newseller.modules.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class FragmentCancle_ViewBinding<T extends FragmentCancle> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the image after target.mIvQrcode has been nulled.
   */
  private View ivCardCancleCode;

  @UiThread
  public FragmentCancle_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.card_cancle_recycleview, "field 'mRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cancle_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_card_cancle_code, "field 'mIvQrcode' and method 'onClick'");
    // Throws if the view at iv_card_cancle_code is not an ImageView.
    target.mIvQrcode = Utils.castView(view, R.id.iv_card_cancle_code, "field 'mIvQrcode'", ImageView.class);
    ivCardCancleCode = view;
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
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
    target.mIvQrcode = null;

    ivCardCancleCode.setOnClickListener(null);
    ivCardCancleCode = null;

    this.target = null;
  }
}
