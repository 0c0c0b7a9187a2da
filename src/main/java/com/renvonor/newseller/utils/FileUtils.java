/*
 * Prepares the directory that camera photos are written to, and adds two EditText behaviours: one
 * limits a money amount to two decimals, the other turns the keyboard's done or enter key into a
 * button click. init fills the shared picDir that PicUtils.jump2Camera reads. jump2Camera calls
 * init itself while picDir is still null, so an explicit init call before taking a photo is
 * optional.
 */
package com.renvonor.newseller.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

/**
 * 文件目录与输入框工具
 */
public class FileUtils {

    /** 拍照等图片文件存放目录，init 后可用 */
    static File picDir;

    /**
     * 建好应用的图片目录（拍照前调用）
     */
    public static void init(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so a pictures
        // folder under internal files storage is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        picDir = dir;
    }

    /**
     * 金额输入：小数点后最多两位，以"."开头时补成"0."
     */
    public static void setEtLimit(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the first '.' is examined. Editing s here calls afterTextChanged again, but
                // the second pass sees "0." or at most two decimals and changes nothing, so the
                // calls stop.
                String text = s.toString();
                int point = text.indexOf(".");
                if (point == 0) {
                    s.insert(0, "0");
                } else if (point > 0 && text.length() - point - 1 > 2) {
                    s.delete(point + 3, text.length());
                }
            }
        });
    }

    /**
     * 输入框按软键盘"完成"/回车时收起键盘并点击按钮
     */
    public static void setEtLimit(final Activity activity, final EditText editText, final Button button) {
        // IME_ACTION_DONE makes the keyboard show a done key, and pressing it reaches the listener
        // below.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the done action or an enter key-down. The event is null for plain IME
                // actions, hence the null check. Returning true consumes the action, while other
                // actions return false so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    if (button != null) {
                        button.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
