/*
 * Attaches a ReceiptActivity to its view. The view holds ten Buttons key0 to key9, a key_point
 * Button, a key_del FrameLayout and a key_arrow ImageView, plus the receipt_money_et EditText, the
 * receipt_btn Button, a LinearLayout, the toolbar and the title. The constructor stores each of
 * these in the activity's fields. It gives fifteen of them a debounced listener that forwards to
 * the single onClick(View), so the activity chooses the action by the clicked view's id. unbind
 * nulls all eighteen activity fields, then detaches the fifteen listeners, and may run only once.
 */
package com.renvonor.newseller.modules.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class ReceiptActivity_ViewBinding<T extends ReceiptActivity> implements Unbinder {
  protected T target;

  /**
   * These fifteen View fields duplicate the clickable views already stored on the activity. They
   * let unbind remove listeners without going through the activity's fields, which it nulls first.
   */
  private View key1;

  private View key2;

  private View key3;

  private View key4;

  private View key5;

  private View key6;

  private View key7;

  private View key8;

  private View key9;

  private View key0;

  private View keyPoint;

  private View keyDel;

  private View keyArrow;

  /**
   * Although this view is an EditText, it is held here only as a View, since only its listener
   * needs removing.
   */
  private View receiptMoneyEt;

  private View receiptBtn;

  @UiThread
  public ReceiptActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, so a missing or mistyped view anywhere below stops the
    // constructor with an exception at that point.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each key is found as a plain View, then castView checks it is a Button and throws naming
    // mKey1 on a mismatch. The same instance is then kept here for unbind.
    view = Utils.findRequiredView(source, R.id.key1, "field 'mKey1' and method 'onClick'");
    target.mKey1 = Utils.castView(view, R.id.key1, "field 'mKey1'", Button.class);
    key1 = view;
    // Debounced: after one click, clicks on any debounced view are ignored until a re-enable
    // message posted by that click runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key2, "field 'mKey2' and method 'onClick'");
    target.mKey2 = Utils.castView(view, R.id.key2, "field 'mKey2'", Button.class);
    key2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key3, "field 'mKey3' and method 'onClick'");
    target.mKey3 = Utils.castView(view, R.id.key3, "field 'mKey3'", Button.class);
    key3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key4, "field 'mKey4' and method 'onClick'");
    target.mKey4 = Utils.castView(view, R.id.key4, "field 'mKey4'", Button.class);
    key4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key5, "field 'mKey5' and method 'onClick'");
    target.mKey5 = Utils.castView(view, R.id.key5, "field 'mKey5'", Button.class);
    key5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key6, "field 'mKey6' and method 'onClick'");
    target.mKey6 = Utils.castView(view, R.id.key6, "field 'mKey6'", Button.class);
    key6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key7, "field 'mKey7' and method 'onClick'");
    target.mKey7 = Utils.castView(view, R.id.key7, "field 'mKey7'", Button.class);
    key7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key8, "field 'mKey8' and method 'onClick'");
    target.mKey8 = Utils.castView(view, R.id.key8, "field 'mKey8'", Button.class);
    key8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key9, "field 'mKey9' and method 'onClick'");
    target.mKey9 = Utils.castView(view, R.id.key9, "field 'mKey9'", Button.class);
    key9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key0, "field 'mKey0' and method 'onClick'");
    target.mKey0 = Utils.castView(view, R.id.key0, "field 'mKey0'", Button.class);
    key0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_point, "field 'mKeyPoin' and method 'onClick'");
    target.mKeyPoin = Utils.castView(view, R.id.key_point, "field 'mKeyPoin'", Button.class);
    keyPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the digit keys, key_del is cast to FrameLayout, and key_arrow below is cast to
    // ImageView. Changing either view to another type in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.key_del, "field 'mKeyDel' and method 'onClick'");
    target.mKeyDel = Utils.castView(view, R.id.key_del, "field 'mKeyDel'", FrameLayout.class);
    keyDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_arrow, "field 'mKeyArrow' and method 'onClick'");
    target.mKeyArrow = Utils.castView(view, R.id.key_arrow, "field 'mKeyArrow'", ImageView.class);
    keyArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This LinearLayout gets no listener, so it has no binding field; unbind clears only the
    // activity's field for it.
    target.mLlGone = Utils.findRequiredViewAsType(source, R.id.key_gone, "field 'mLlGone'", LinearLayout.class);
    // The EditText also forwards clicks to onClick, so tapping the field reaches the same handler
    // as the keys.
    view = Utils.findRequiredView(source, R.id.receipt_money_et, "field 'mEtMoney' and method 'onClick'");
    target.mEtMoney = Utils.castView(view, R.id.receipt_money_et, "field 'mEtMoney'", EditText.class);
    receiptMoneyEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The button goes through the same onClick, and the activity must tell it from the keys by id.
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = Utils.castView(view, R.id.receipt_btn, "field 'mBtn'", Button.class);
    receiptBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is found last, after every listener is set; it gets no listener of its own.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
  }

  /**
   * Releases the binding once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled first, while the local target still refers to the activity.
    target.toolbar = null;
    target.mKey1 = null;
    target.mKey2 = null;
    target.mKey3 = null;
    target.mKey4 = null;
    target.mKey5 = null;
    target.mKey6 = null;
    target.mKey7 = null;
    target.mKey8 = null;
    target.mKey9 = null;
    target.mKey0 = null;
    target.mKeyPoin = null;
    target.mKeyDel = null;
    target.mKeyArrow = null;
    target.mLlGone = null;
    target.mEtMoney = null;
    target.mBtn = null;
    target.mTitle = null;

    // Each listener is cleared before its reference is dropped, breaking the path from the views
    // back to the activity through the anonymous listener.
    key1.setOnClickListener(null);
    key1 = null;
    key2.setOnClickListener(null);
    key2 = null;
    key3.setOnClickListener(null);
    key3 = null;
    key4.setOnClickListener(null);
    key4 = null;
    key5.setOnClickListener(null);
    key5 = null;
    key6.setOnClickListener(null);
    key6 = null;
    key7.setOnClickListener(null);
    key7 = null;
    key8.setOnClickListener(null);
    key8 = null;
    key9.setOnClickListener(null);
    key9 = null;
    key0.setOnClickListener(null);
    key0 = null;
    keyPoint.setOnClickListener(null);
    keyPoint = null;
    keyDel.setOnClickListener(null);
    keyDel = null;
    keyArrow.setOnClickListener(null);
    keyArrow = null;
    receiptMoneyEt.setOnClickListener(null);
    receiptMoneyEt = null;
    receiptBtn.setOnClickListener(null);
    receiptBtn = null;

    // Cleared last, so the null check above rejects any further call.
    this.target = null;
  }
}
