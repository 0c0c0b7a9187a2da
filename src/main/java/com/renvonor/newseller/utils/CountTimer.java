/*
 * Counts down on a TextView while another view is hidden, then clears the text and swaps their
 * visibility back when the timer finishes. Callers construct it and start it via CountDownTimer.
 */
package com.renvonor.newseller.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class CountTimer extends CountDownTimer {

    private TextView textView;
    private View view;

    /**
     * @param millisInFuture    计时总时长
     * @param countDownInterval 计时间隔
     * @param showView          显示TextView
     * @param view              隐藏控件
     */
    public CountTimer(long millisInFuture, long countDownInterval, TextView showView, View view) {
        super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        this.textView = showView;
        this.view = view;
        // Visibility is switched when the object is constructed, before start() is called.
        this.view.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        // onFinish restores the hidden view and removes the countdown text.
        textView.setText("");
        textView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        // Integer division truncates: with 59,800 ms left, the text shows 59.
        textView.setText("请接收(" + millisUntilFinished / 1000 + ")");
    }
}
