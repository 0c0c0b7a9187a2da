/*
 * Wires the application form screen's views into a JrzcServiceActivity and removes that wiring
 * again. The constructor looks up each view by id in the given root view and writes it into the
 * matching activity field. For 44 clickable views (43 images plus the submit button) it also
 * installs a debouncing click listener that forwards to the activity's single onClick method.
 * These 44 views are kept in this object's private fields as well, because unbind needs them to
 * detach the listeners after it has nulled the activity's fields. A binding is meant for one
 * cycle: construct it while the views exist, call unbind once, and a second call throws.
 */
package com.renvonor.newseller.modules.storeservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

/**
 * The type parameter lets one binding serve JrzcServiceActivity or any subclass of it, because
 * every field it writes is reached through target.
 */
public class JrzcServiceActivity_ViewBinding<T extends JrzcServiceActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared to null at the end of unbind; that null also marks the
   * binding as already unbound, which unbind checks first.
   */
  protected T target;

  /**
   * Holds, as a plain View, the same view that is cast into target.mJrzcIv11, so unbind can still
   * reach it and remove its click listener after the activity's field has been nulled. Each
   * private View field below does the same for one clickable view.
   */
  private View jrzcIv11;

  private View jrzcIv21;

  private View jrzcIv22;

  private View jrzcIv31;

  /**
   * The image fields come in groups by their leading digits: 1x and 3x have one image each, 2x has
   * two, 4x through 8x have six each, and 9x, 10x and 11x have three each.
   */
  private View jrzcIv41;

  private View jrzcIv42;

  private View jrzcIv43;

  private View jrzcIv44;

  private View jrzcIv45;

  private View jrzcIv46;

  private View jrzcIv51;

  private View jrzcIv52;

  private View jrzcIv53;

  private View jrzcIv54;

  private View jrzcIv55;

  private View jrzcIv56;

  private View jrzcIv61;

  private View jrzcIv62;

  private View jrzcIv63;

  private View jrzcIv64;

  private View jrzcIv65;

  private View jrzcIv66;

  private View jrzcIv71;

  private View jrzcIv72;

  private View jrzcIv73;

  private View jrzcIv74;

  private View jrzcIv75;

  private View jrzcIv76;

  private View jrzcIv81;

  private View jrzcIv82;

  private View jrzcIv83;

  private View jrzcIv84;

  private View jrzcIv85;

  private View jrzcIv86;

  private View jrzcIv91;

  private View jrzcIv92;

  private View jrzcIv93;

  private View jrzcIv101;

  private View jrzcIv102;

  private View jrzcIv103;

  private View jrzcIv111;

  private View jrzcIv112;

  private View jrzcIv113;

  /**
   * This is the only clickable view that is a Button rather than an ImageView; it is held for
   * listener removal in the same way as the images.
   */
  private View jrzcBtSubmit;

  /**
   * Must run on the main thread, as the annotation marks, because it touches views and sets
   * listeners. target is final because every anonymous listener below captures this parameter
   * directly instead of reading this.target, so the listeners go on calling the activity until
   * unbind detaches them.
   */
  @UiThread
  public JrzcServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is fetched untyped, cast into the
    // activity field, stored in a private field and given its listener, and then the next lookup
    // overwrites the local.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // its message, when the id is absent from source or the view is not of the requested class. A
    // layout that drops or retypes any of these views therefore fails during binding rather than
    // later with a null field.
    target.mToolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'mToolbarImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the onClick method, so an error for a missing id
    // says which listener could not be bound.
    view = Utils.findRequiredView(source, R.id.jrzc_iv_11, "field 'mJrzcIv11' and method 'onClick'");
    // The cast is a separate step so the untyped view can also be kept in jrzcIv11; a view of the
    // wrong type makes castView throw IllegalStateException here.
    target.mJrzcIv11 = Utils.castView(view, R.id.jrzc_iv_11, "field 'mJrzcIv11'", ImageView.class);
    jrzcIv11 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still waiting
    // to be re-enabled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 44 listeners call this same method with the tapped view, so the activity can only
        // tell the sources apart by that view; for example, a tap on jrzc_iv_11 arrives as the
        // view whose id is R.id.jrzc_iv_11.
        target.onClick(p0);
      }
    });
    // Display and input views like this one get no listener, so they are only assigned to the
    // activity, have no private field here, and unbind just nulls them.
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.jrzc_et_address, "field 'mEtAddress'", EditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.jrzc_et_phonenum, "field 'mEtPhoneNum'", EditText.class);
    target.mEtUserInfo = Utils.findRequiredViewAsType(source, R.id.jrzc_et_userinfo, "field 'mEtUserInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jrzc_iv_21, "field 'mJrzcIv21' and method 'onClick'");
    target.mJrzcIv21 = Utils.castView(view, R.id.jrzc_iv_21, "field 'mJrzcIv21'", ImageView.class);
    jrzcIv21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_22, "field 'mJrzcIv22' and method 'onClick'");
    target.mJrzcIv22 = Utils.castView(view, R.id.jrzc_iv_22, "field 'mJrzcIv22'", ImageView.class);
    jrzcIv22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup stands alone, so their order matters only on failure: the first missing id stops
    // the constructor with an exception and leaves the later activity fields unassigned.
    target.mTvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'mTvInfo3'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // This id is spelled jrzc_iv31, without the underscore before the digits that most image ids
    // have, although the field is still mJrzcIv31; the layout must keep this exact id or the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.jrzc_iv31, "field 'mJrzcIv31' and method 'onClick'");
    target.mJrzcIv31 = Utils.castView(view, R.id.jrzc_iv31, "field 'mJrzcIv31'", ImageView.class);
    jrzcIv31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The 4x to 8x images follow with the same four steps as jrzc_iv_11, and only the two door
    // text views are bound between the groups.
    view = Utils.findRequiredView(source, R.id.jrzc_iv_41, "field 'mJrzcIv41' and method 'onClick'");
    target.mJrzcIv41 = Utils.castView(view, R.id.jrzc_iv_41, "field 'mJrzcIv41'", ImageView.class);
    jrzcIv41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_42, "field 'mJrzcIv42' and method 'onClick'");
    target.mJrzcIv42 = Utils.castView(view, R.id.jrzc_iv_42, "field 'mJrzcIv42'", ImageView.class);
    jrzcIv42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_43, "field 'mJrzcIv43' and method 'onClick'");
    target.mJrzcIv43 = Utils.castView(view, R.id.jrzc_iv_43, "field 'mJrzcIv43'", ImageView.class);
    jrzcIv43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_44, "field 'mJrzcIv44' and method 'onClick'");
    target.mJrzcIv44 = Utils.castView(view, R.id.jrzc_iv_44, "field 'mJrzcIv44'", ImageView.class);
    jrzcIv44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_45, "field 'mJrzcIv45' and method 'onClick'");
    target.mJrzcIv45 = Utils.castView(view, R.id.jrzc_iv_45, "field 'mJrzcIv45'", ImageView.class);
    jrzcIv45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_46, "field 'mJrzcIv46' and method 'onClick'");
    target.mJrzcIv46 = Utils.castView(view, R.id.jrzc_iv_46, "field 'mJrzcIv46'", ImageView.class);
    jrzcIv46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_51, "field 'mJrzcIv51' and method 'onClick'");
    target.mJrzcIv51 = Utils.castView(view, R.id.jrzc_iv_51, "field 'mJrzcIv51'", ImageView.class);
    jrzcIv51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_52, "field 'mJrzcIv52' and method 'onClick'");
    target.mJrzcIv52 = Utils.castView(view, R.id.jrzc_iv_52, "field 'mJrzcIv52'", ImageView.class);
    jrzcIv52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_53, "field 'mJrzcIv53' and method 'onClick'");
    target.mJrzcIv53 = Utils.castView(view, R.id.jrzc_iv_53, "field 'mJrzcIv53'", ImageView.class);
    jrzcIv53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_54, "field 'mJrzcIv54' and method 'onClick'");
    target.mJrzcIv54 = Utils.castView(view, R.id.jrzc_iv_54, "field 'mJrzcIv54'", ImageView.class);
    jrzcIv54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_55, "field 'mJrzcIv55' and method 'onClick'");
    target.mJrzcIv55 = Utils.castView(view, R.id.jrzc_iv_55, "field 'mJrzcIv55'", ImageView.class);
    jrzcIv55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_56, "field 'mJrzcIv56' and method 'onClick'");
    target.mJrzcIv56 = Utils.castView(view, R.id.jrzc_iv_56, "field 'mJrzcIv56'", ImageView.class);
    jrzcIv56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_61, "field 'mJrzcIv61' and method 'onClick'");
    target.mJrzcIv61 = Utils.castView(view, R.id.jrzc_iv_61, "field 'mJrzcIv61'", ImageView.class);
    jrzcIv61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_62, "field 'mJrzcIv62' and method 'onClick'");
    target.mJrzcIv62 = Utils.castView(view, R.id.jrzc_iv_62, "field 'mJrzcIv62'", ImageView.class);
    jrzcIv62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_63, "field 'mJrzcIv63' and method 'onClick'");
    target.mJrzcIv63 = Utils.castView(view, R.id.jrzc_iv_63, "field 'mJrzcIv63'", ImageView.class);
    jrzcIv63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_64, "field 'mJrzcIv64' and method 'onClick'");
    target.mJrzcIv64 = Utils.castView(view, R.id.jrzc_iv_64, "field 'mJrzcIv64'", ImageView.class);
    jrzcIv64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_65, "field 'mJrzcIv65' and method 'onClick'");
    target.mJrzcIv65 = Utils.castView(view, R.id.jrzc_iv_65, "field 'mJrzcIv65'", ImageView.class);
    jrzcIv65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_66, "field 'mJrzcIv66' and method 'onClick'");
    target.mJrzcIv66 = Utils.castView(view, R.id.jrzc_iv_66, "field 'mJrzcIv66'", ImageView.class);
    jrzcIv66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_door2 lies between the 6x and 7x images, and tv_door between the 7x and 8x images; both
    // are bound without a listener.
    target.mTvDoor2 = Utils.findRequiredViewAsType(source, R.id.tv_door2, "field 'mTvDoor2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jrzc_iv_71, "field 'mJrzcIv71' and method 'onClick'");
    target.mJrzcIv71 = Utils.castView(view, R.id.jrzc_iv_71, "field 'mJrzcIv71'", ImageView.class);
    jrzcIv71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_72, "field 'mJrzcIv72' and method 'onClick'");
    target.mJrzcIv72 = Utils.castView(view, R.id.jrzc_iv_72, "field 'mJrzcIv72'", ImageView.class);
    jrzcIv72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_73, "field 'mJrzcIv73' and method 'onClick'");
    target.mJrzcIv73 = Utils.castView(view, R.id.jrzc_iv_73, "field 'mJrzcIv73'", ImageView.class);
    jrzcIv73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_74, "field 'mJrzcIv74' and method 'onClick'");
    target.mJrzcIv74 = Utils.castView(view, R.id.jrzc_iv_74, "field 'mJrzcIv74'", ImageView.class);
    jrzcIv74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_75, "field 'mJrzcIv75' and method 'onClick'");
    target.mJrzcIv75 = Utils.castView(view, R.id.jrzc_iv_75, "field 'mJrzcIv75'", ImageView.class);
    jrzcIv75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_76, "field 'mJrzcIv76' and method 'onClick'");
    target.mJrzcIv76 = Utils.castView(view, R.id.jrzc_iv_76, "field 'mJrzcIv76'", ImageView.class);
    jrzcIv76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDoor = Utils.findRequiredViewAsType(source, R.id.tv_door, "field 'mTvDoor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jrzc_iv_81, "field 'mJrzcIv81' and method 'onClick'");
    target.mJrzcIv81 = Utils.castView(view, R.id.jrzc_iv_81, "field 'mJrzcIv81'", ImageView.class);
    jrzcIv81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_82, "field 'mJrzcIv82' and method 'onClick'");
    target.mJrzcIv82 = Utils.castView(view, R.id.jrzc_iv_82, "field 'mJrzcIv82'", ImageView.class);
    jrzcIv82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_83, "field 'mJrzcIv83' and method 'onClick'");
    target.mJrzcIv83 = Utils.castView(view, R.id.jrzc_iv_83, "field 'mJrzcIv83'", ImageView.class);
    jrzcIv83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_84, "field 'mJrzcIv84' and method 'onClick'");
    target.mJrzcIv84 = Utils.castView(view, R.id.jrzc_iv_84, "field 'mJrzcIv84'", ImageView.class);
    jrzcIv84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_85, "field 'mJrzcIv85' and method 'onClick'");
    target.mJrzcIv85 = Utils.castView(view, R.id.jrzc_iv_85, "field 'mJrzcIv85'", ImageView.class);
    jrzcIv85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_86, "field 'mJrzcIv86' and method 'onClick'");
    target.mJrzcIv86 = Utils.castView(view, R.id.jrzc_iv_86, "field 'mJrzcIv86'", ImageView.class);
    jrzcIv86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The 9x ids, jrzc_iv91 to jrzc_iv93, also lack the underscore, unlike the 10x and 11x ids
    // that follow.
    view = Utils.findRequiredView(source, R.id.jrzc_iv91, "field 'mJrzcIv91' and method 'onClick'");
    target.mJrzcIv91 = Utils.castView(view, R.id.jrzc_iv91, "field 'mJrzcIv91'", ImageView.class);
    jrzcIv91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv92, "field 'mJrzcIv92' and method 'onClick'");
    target.mJrzcIv92 = Utils.castView(view, R.id.jrzc_iv92, "field 'mJrzcIv92'", ImageView.class);
    jrzcIv92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv93, "field 'mJrzcIv93' and method 'onClick'");
    target.mJrzcIv93 = Utils.castView(view, R.id.jrzc_iv93, "field 'mJrzcIv93'", ImageView.class);
    jrzcIv93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_101, "field 'mJrzcIv101' and method 'onClick'");
    target.mJrzcIv101 = Utils.castView(view, R.id.jrzc_iv_101, "field 'mJrzcIv101'", ImageView.class);
    jrzcIv101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_102, "field 'mJrzcIv102' and method 'onClick'");
    target.mJrzcIv102 = Utils.castView(view, R.id.jrzc_iv_102, "field 'mJrzcIv102'", ImageView.class);
    jrzcIv102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_103, "field 'mJrzcIv103' and method 'onClick'");
    target.mJrzcIv103 = Utils.castView(view, R.id.jrzc_iv_103, "field 'mJrzcIv103'", ImageView.class);
    jrzcIv103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_111, "field 'mJrzcIv111' and method 'onClick'");
    target.mJrzcIv111 = Utils.castView(view, R.id.jrzc_iv_111, "field 'mJrzcIv111'", ImageView.class);
    jrzcIv111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_112, "field 'mJrzcIv112' and method 'onClick'");
    target.mJrzcIv112 = Utils.castView(view, R.id.jrzc_iv_112, "field 'mJrzcIv112'", ImageView.class);
    jrzcIv112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jrzc_iv_113, "field 'mJrzcIv113' and method 'onClick'");
    target.mJrzcIv113 = Utils.castView(view, R.id.jrzc_iv_113, "field 'mJrzcIv113'", ImageView.class);
    jrzcIv113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six edit texts numbered 4 to 9 get no listener or watcher here, so any reading of their
    // text has to go through these activity fields.
    target.mJrzcEt4 = Utils.findRequiredViewAsType(source, R.id.jrzc_et4, "field 'mJrzcEt4'", EditText.class);
    target.mJrzcEt5 = Utils.findRequiredViewAsType(source, R.id.jrzc_et5, "field 'mJrzcEt5'", EditText.class);
    target.mJrzcEt6 = Utils.findRequiredViewAsType(source, R.id.jrzc_et6, "field 'mJrzcEt6'", EditText.class);
    target.mJrzcEt7 = Utils.findRequiredViewAsType(source, R.id.jrzc_et7, "field 'mJrzcEt7'", EditText.class);
    target.mJrzcEt8 = Utils.findRequiredViewAsType(source, R.id.jrzc_et8, "field 'mJrzcEt8'", EditText.class);
    target.mJrzcEt9 = Utils.findRequiredViewAsType(source, R.id.jrzc_et9, "field 'mJrzcEt9'", EditText.class);
    // The submit button is cast to Button rather than ImageView but is otherwise bound the same
    // way, and its taps go to the same onClick as the images.
    view = Utils.findRequiredView(source, R.id.jrzc_bt_submit, "field 'mJrzcBtSubmit' and method 'onClick'");
    target.mJrzcBtSubmit = Utils.castView(view, R.id.jrzc_bt_submit, "field 'mJrzcBtSubmit'", Button.class);
    jrzcBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'mTv11'", TextView.class);
    // The screen's root is also required to be a LinearLayout, so a layout whose root container
    // has another type fails at this line.
    target.mActivityJrzcService = Utils.findRequiredViewAsType(source, R.id.activity_jrzc_service, "field 'mActivityJrzcService'", LinearLayout.class);
  }

  /**
   * Marked CallSuper so that a subclass overriding unbind has to call this one, which clears the
   * activity's fields and the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the end of this method sets target to null; the local copy
    // lets the nulling below work through a single reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every activity field that the constructor assigns, display-only ones included, so the
    // activity no longer points at views from the old layout.
    target.mToolbarImg = null;
    target.mTitle = null;
    target.mToolbar = null;
    target.mJrzcIv11 = null;
    target.mTvId = null;
    target.mEtAddress = null;
    target.mEtPhoneNum = null;
    target.mEtUserInfo = null;
    target.mJrzcIv21 = null;
    target.mJrzcIv22 = null;
    target.mTvInfo3 = null;
    target.mTvInfo = null;
    target.mJrzcIv31 = null;
    target.mJrzcIv41 = null;
    target.mJrzcIv42 = null;
    target.mJrzcIv43 = null;
    target.mJrzcIv44 = null;
    target.mJrzcIv45 = null;
    target.mJrzcIv46 = null;
    target.mJrzcIv51 = null;
    target.mJrzcIv52 = null;
    target.mJrzcIv53 = null;
    target.mJrzcIv54 = null;
    target.mJrzcIv55 = null;
    target.mJrzcIv56 = null;
    target.mJrzcIv61 = null;
    target.mJrzcIv62 = null;
    target.mJrzcIv63 = null;
    target.mJrzcIv64 = null;
    target.mJrzcIv65 = null;
    target.mJrzcIv66 = null;
    target.mTvDoor2 = null;
    target.mJrzcIv71 = null;
    target.mJrzcIv72 = null;
    target.mJrzcIv73 = null;
    target.mJrzcIv74 = null;
    target.mJrzcIv75 = null;
    target.mJrzcIv76 = null;
    target.mTvDoor = null;
    target.mJrzcIv81 = null;
    target.mJrzcIv82 = null;
    target.mJrzcIv83 = null;
    target.mJrzcIv84 = null;
    target.mJrzcIv85 = null;
    target.mJrzcIv86 = null;
    target.mJrzcIv91 = null;
    target.mJrzcIv92 = null;
    target.mJrzcIv93 = null;
    target.mJrzcIv101 = null;
    target.mJrzcIv102 = null;
    target.mJrzcIv103 = null;
    target.mJrzcIv111 = null;
    target.mJrzcIv112 = null;
    target.mJrzcIv113 = null;
    target.mJrzcEt4 = null;
    target.mJrzcEt5 = null;
    target.mJrzcEt6 = null;
    target.mJrzcEt7 = null;
    target.mJrzcEt8 = null;
    target.mJrzcEt9 = null;
    target.mJrzcBtSubmit = null;
    target.mTv11 = null;
    target.mActivityJrzcService = null;

    // Listeners are removed through the private copies because the activity fields were nulled
    // just above; otherwise a view kept alive elsewhere would keep a listener holding the
    // constructor's target and could still call onClick on it.
    jrzcIv11.setOnClickListener(null);
    jrzcIv11 = null;
    jrzcIv21.setOnClickListener(null);
    jrzcIv21 = null;
    jrzcIv22.setOnClickListener(null);
    jrzcIv22 = null;
    jrzcIv31.setOnClickListener(null);
    jrzcIv31 = null;
    jrzcIv41.setOnClickListener(null);
    jrzcIv41 = null;
    jrzcIv42.setOnClickListener(null);
    jrzcIv42 = null;
    jrzcIv43.setOnClickListener(null);
    jrzcIv43 = null;
    jrzcIv44.setOnClickListener(null);
    jrzcIv44 = null;
    jrzcIv45.setOnClickListener(null);
    jrzcIv45 = null;
    jrzcIv46.setOnClickListener(null);
    jrzcIv46 = null;
    jrzcIv51.setOnClickListener(null);
    jrzcIv51 = null;
    jrzcIv52.setOnClickListener(null);
    jrzcIv52 = null;
    jrzcIv53.setOnClickListener(null);
    jrzcIv53 = null;
    jrzcIv54.setOnClickListener(null);
    jrzcIv54 = null;
    jrzcIv55.setOnClickListener(null);
    jrzcIv55 = null;
    jrzcIv56.setOnClickListener(null);
    jrzcIv56 = null;
    jrzcIv61.setOnClickListener(null);
    jrzcIv61 = null;
    jrzcIv62.setOnClickListener(null);
    jrzcIv62 = null;
    jrzcIv63.setOnClickListener(null);
    jrzcIv63 = null;
    jrzcIv64.setOnClickListener(null);
    jrzcIv64 = null;
    jrzcIv65.setOnClickListener(null);
    jrzcIv65 = null;
    jrzcIv66.setOnClickListener(null);
    jrzcIv66 = null;
    jrzcIv71.setOnClickListener(null);
    jrzcIv71 = null;
    jrzcIv72.setOnClickListener(null);
    jrzcIv72 = null;
    jrzcIv73.setOnClickListener(null);
    jrzcIv73 = null;
    jrzcIv74.setOnClickListener(null);
    jrzcIv74 = null;
    jrzcIv75.setOnClickListener(null);
    jrzcIv75 = null;
    jrzcIv76.setOnClickListener(null);
    jrzcIv76 = null;
    jrzcIv81.setOnClickListener(null);
    jrzcIv81 = null;
    jrzcIv82.setOnClickListener(null);
    jrzcIv82 = null;
    jrzcIv83.setOnClickListener(null);
    jrzcIv83 = null;
    jrzcIv84.setOnClickListener(null);
    jrzcIv84 = null;
    jrzcIv85.setOnClickListener(null);
    jrzcIv85 = null;
    jrzcIv86.setOnClickListener(null);
    jrzcIv86 = null;
    jrzcIv91.setOnClickListener(null);
    jrzcIv91 = null;
    jrzcIv92.setOnClickListener(null);
    jrzcIv92 = null;
    jrzcIv93.setOnClickListener(null);
    jrzcIv93 = null;
    jrzcIv101.setOnClickListener(null);
    jrzcIv101 = null;
    jrzcIv102.setOnClickListener(null);
    jrzcIv102 = null;
    jrzcIv103.setOnClickListener(null);
    jrzcIv103 = null;
    jrzcIv111.setOnClickListener(null);
    jrzcIv111 = null;
    jrzcIv112.setOnClickListener(null);
    jrzcIv112 = null;
    jrzcIv113.setOnClickListener(null);
    jrzcIv113 = null;
    // The submit button's listener is removed in the same way as the images, so no submit tap
    // reaches the activity after unbind.
    jrzcBtSubmit.setOnClickListener(null);
    jrzcBtSubmit = null;

    // Clearing target last drops the reference to the activity and sets up the check at the top,
    // so this binding cannot be unbound twice.
    this.target = null;
  }
}
