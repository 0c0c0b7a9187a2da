/*
 * Runs the settings screen, where three check boxes for new-order notice, voice and shock are
 * saved as SpUtils booleans and drive other parts of the app. The notice box turns the cloud push
 * channel on or off, the voice box starts speech setup, and the shock box sends an open or close
 * broadcast. Turning shock off asks for confirmation first. Logout clears the stored user, unbinds
 * the push account, opens the login screen and finishes with RESULT_LOGOUT. onResume and onPause
 * report the page to MobclickAgent.
 */
package com.renvonor.newseller.modules.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.login.LoginActivity;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.SpeechEnv;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    /**
     * Result code that onLogout sets, so the calling activity can tell a logout from a plain back
     * press.
     */
    public static final int RESULT_LOGOUT = 101;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.setting_notice_cb)
    CheckBox settingNoticeCb;
    @BindView(R.id.setting_voice_cb)
    CheckBox settingVoiceCb;
    @BindView(R.id.setting_shock_cb)
    CheckBox settingShockCb;

    /**
     * One listener serves all three boxes and picks the branch by view id.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.setting_notice_cb) {
                // The flag is saved before the push call, and it is kept whatever the callback
                // later reports.
                SpUtils.saveBoolean("setting_new_notice", isChecked);
                if (!isChecked) {
                    turnOffPush();
                } else {
                    turnOnPush();
                }

            } else if (id == R.id.setting_voice_cb) {
                SpUtils.saveBoolean("setting_voice", isChecked);
                if (isChecked) {
                    // Speech is set up only when voice is switched on; switching it off just saves
                    // false.
                    SpeechEnv.initBaiDuYuYing(getApplicationContext());
                }
            } else if (id == R.id.setting_shock_cb) {
                // Switching shock on saves and broadcasts at once, but switching it off saves
                // nothing here and leaves that to the dialog's confirm button.
                if (isChecked) {
                    SpUtils.saveBoolean("setting_shock", isChecked);
                    Intent intent = new Intent();
                    intent.setAction(ConstantUtils.recerver_open);//设置广播的action
                    BaseApplication.getContext().sendBroadcast(intent);
                } else {
                    showDialog(isChecked);
                }
            }

        }
    };
    /**
     * Stays null until initToolbar runs; the notice handler and unBindAccount call it without a
     * null check.
     */
    private CloudPushService mPushService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        //去除默认背景
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        // initToolbar fetches mPushService, which the boxes' handlers use.
        initToolbar();
        initCheckbox();
    }

    private void initToolbar() {
        // 获取推送服务
        mPushService = PushServiceFactory.getCloudPushService();
        mTitle.setText(R.string.mine_setting);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            //不显示actionbar的title
            ab.setDisplayShowTitleEnabled(false);
            //设置actionbar的返回箭头
            ab.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initCheckbox() {
        // Each setting defaults to true when nothing has been stored yet.
        boolean noticeSetting = SpUtils.getBoolean("setting_new_notice", true);
        settingNoticeCb.setChecked(noticeSetting);
        boolean voiceSetting = SpUtils.getBoolean("setting_voice", true);
        settingVoiceCb.setChecked(voiceSetting);
        boolean shockSetting = SpUtils.getBoolean("setting_shock", true);
        settingShockCb.setChecked(shockSetting);

        // The listeners are attached after the saved values are applied, so restoring them fires
        // no handler.
        settingNoticeCb.setOnCheckedChangeListener(onCheckedChangeListener);
        settingVoiceCb.setOnCheckedChangeListener(onCheckedChangeListener);
        settingShockCb.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /*
    * 关闭震动提醒
    *
    *  */
    private void showDialog(final boolean isChecked) {

        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.dialog_screen_close, null);
        builder.setView(view);
        // show() creates and displays the dialog, and its window attributes are changed after
        // that.
        dialog = builder.show();
        // With no cancel, the user has to press one of the two buttons, so the box cannot stay
        // unchecked without a choice.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The dialog takes 84% of screen width, so 1080 px gives (int) 907.2 = 907 px.
        lp.width = (int) (dm.widthPixels * 0.84); // 宽度
        window.setAttributes(lp);
        view.findViewById(R.id.dialog_print_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // isChecked is always false here because showDialog is only reached from the
                // unchecked branch.
                SpUtils.saveBoolean("setting_shock", isChecked);
                Intent intent = new Intent();
                intent.setAction(ConstantUtils.recerver_close);//设置广播的action
                BaseApplication.getContext().sendBroadcast(intent);

            }
        });

        view.findViewById(R.id.dialog_screen_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Re-checking the box fires the listener again, which saves true and sends the
                // open broadcast.
                settingShockCb.setChecked(true);
            }
        });

    }

    //退出登录

    public void onLogout(View view) {
        //清空用户信息
        StoreInfoUtils.logout();
        // Unbinding does not wait for its callback, so logout goes on even if it fails.
        unBindAccount();
        ActivitiyUtils.toActivity(this, LoginActivity.class);
        // The result is set before finish so the caller receives it.
        setResult(RESULT_LOGOUT);
        finish();
    }

    /**
     * 账号解绑
     */
    private void unBindAccount() {
        // Both callbacks are empty, so a failed unbind goes unnoticed.
        mPushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public RecyclePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    /**
     * 打开推送通道
     */
    private void turnOnPush() {
        // The result is only logged; neither the box nor the saved flag is reverted on failure.
        mPushService.turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("receiver", "打开推送通道接口：" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.d("receiver", "打开推送通道接口：errorCode=" + errorCode +
                        ";errorMsg=" + errorMessage);
            }
        });
    }

    /**
     * 关闭推送通道
     */
    private void turnOffPush() {
        // As with turning on, a failure here is only logged.
        mPushService.turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.d("receiver", "关闭推送通道接口：" + s);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                LogUtils.d("receiver", "关闭推送通道接口：errorCode=" + errorCode +
                        ";errorMsg=" + errorMsg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计应用启动的次数
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Pairs with the MobclickAgent.onResume call so each visit is counted as one session.
        super.onPause();
        //统计应用启动的次数
        MobclickAgent.onPause(this);
    }

}
