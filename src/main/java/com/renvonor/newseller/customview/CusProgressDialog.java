/*
 * Dialog shown centered, with a fixed layout whose text view carries a message; the one-argument
 * constructor applies a fixed style.
 */
package com.renvonor.newseller.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.renvonor.newseller.R;

public class CusProgressDialog extends Dialog {

    private TextView msgView;

    public CusProgressDialog(Context context) {
        this(context, R.style.farrywen_sdk_progress_dialog);
    }

    public CusProgressDialog(Context context, int theme) {
        super(context, theme);

        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentView(R.layout.fsdk_cusprogress_dialog);
        msgView = findViewById(R.id.cusProgress_note);
    }


    /**
     * Does nothing when the layout has no cusProgress_note view, since msgView is then null.
     */
    public void setMessage(String msg) {
        if(msgView != null){
            msgView.setText(msg);
        }
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }
}
