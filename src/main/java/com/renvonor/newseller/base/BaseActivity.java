/*
 * Base activity that pairs each screen with a presenter and toggles keep-screen-on. onCreate asks
 * the subclass for a presenter through initPresenter and attaches itself as the presenter's view,
 * and onDestroy detaches it again. The window starts with keep-screen-on when the setting_shock
 * preference is true. A ScreenReceiver registered for two broadcast actions later adds or clears
 * that flag. One progress dialog is created lazily and reused for the activity's lifetime.
 */
package com.renvonor.newseller.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.renvonor.newseller.customview.CusProgressDialog;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;

public abstract class BaseActivity<V, T extends RecyclePresenter<V>> extends AppCompatActivity {

    protected T presenter;
    private CusProgressDialog progressDialog;

    /**
     * The cast to V is unchecked under erasure, so a subclass must itself implement V; a mismatch
     * only shows up where the presenter uses mvpView.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing preference counts as true, so the screen stays on by default.
        if(SpUtils.getBoolean("setting_shock",true)){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        presenter = initPresenter();
        if (presenter != null) {
            presenter.setMvpView((V) this);
        }
        // One receiver instance serves both actions, so the single unregisterReceiver call in
        // onDestroy removes both registrations.
        mScreenReceiver = new ScreenReceiver();
        IntentFilter filterOpen = new IntentFilter(ConstantUtils.recerver_open);
        registerReceiver(mScreenReceiver, filterOpen);
        IntentFilter filterClose = new IntentFilter(ConstantUtils.recerver_close);
        registerReceiver(mScreenReceiver, filterClose);
    }


    /**
     * May return null; no view is then attached and destroy is skipped.
     */
    public abstract T initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.destroy();
        unregisterReceiver(mScreenReceiver);
    }


    public void showProgressDialog(){
        showProgressDialog(null, false);
    }

    public void showProgressDialog(String msg){
        showProgressDialog(msg, false);
    }

    /**
     * The cancelable flag only takes effect when the dialog is first created, and later calls
     * reuse the dialog unchanged. For example, a call with true followed by one with false leaves
     * it cancelable. A null message keeps the previous text.
     */
    public void showProgressDialog( String msg, boolean cancelable){
        if(progressDialog == null){
            progressDialog = new CusProgressDialog(this);
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        }else if(!progressDialog.isShowing()){
            progressDialog.show();
        }

        if(msg != null){
            progressDialog.setMessage(msg);
        }
    }


    public void closeProgressDialog(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


    private BaseActivity<V, T>.ScreenReceiver mScreenReceiver;

    class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("Receiver", "--收到-广播-" + intent.getAction());
            String action = intent.getAction();
            switch (action){
                case ConstantUtils.recerver_open:
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                case ConstantUtils.recerver_close:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
            }
        }
    }

}
