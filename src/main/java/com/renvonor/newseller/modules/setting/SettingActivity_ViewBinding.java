/*
 * Attaches the settings screen's toolbar, title text and the notice, voice and shock check boxes
 * to a SettingActivity's fields when constructed with its root view, and nulls them again in
 * unbind; no click or check listeners are set here.
 */
package com.renvonor.newseller.modules.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvonor.newseller.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw IllegalStateException naming the
    // quoted field, so a layout change fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", TextView.class);
    target.settingNoticeCb = Utils.findRequiredViewAsType(source, R.id.setting_notice_cb, "field 'settingNoticeCb'", CheckBox.class);
    target.settingVoiceCb = Utils.findRequiredViewAsType(source, R.id.setting_voice_cb, "field 'settingVoiceCb'", CheckBox.class);
    target.settingShockCb = Utils.findRequiredViewAsType(source, R.id.setting_shock_cb, "field 'settingShockCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind throws here instead of writing
    // into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mTitle = null;
    target.settingNoticeCb = null;
    target.settingVoiceCb = null;
    target.settingShockCb = null;

    this.target = null;
  }
}
