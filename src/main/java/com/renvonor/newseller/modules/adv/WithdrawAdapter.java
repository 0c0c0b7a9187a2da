/*
 * Draws each withdrawal record as a date, an amount and a status text, and for rejected records
 * opens a dialog with the rejection description on tap. The list starts empty, and
 * WithdrawActivity fills it with setNewData and addData. convert maps the four status codes to
 * their labels. Only AUDIT_FAIL gets a right arrow and a click listener, which calls showDialog
 * with the bean's description.
 */
package com.renvonor.newseller.modules.adv;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.adv.model.WithdrawData;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawData.WithdrawBean, BaseViewHolder> {


    /**
     * The activity that created the adapter; the dialog builder needs it to show a window, and the
     * display metrics come from it.
     */
    private final Context mContext;


    public WithdrawAdapter(Context context) {
        // The base adapter accepts a null list and starts with an empty one.
        super(R.layout.item_withdraw,null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawData.WithdrawBean bean) {

        holder.setText(R.id.item_withdraw1,bean.getCreateDate());

        // Concatenating with "" turns the amount into text whatever its type.
        holder.setText(R.id.item_withdraw2,bean.getAmount() + "");

        TextView tv = holder.getView(R.id.item_withdraw3);

        // 复用的条目可能带有上一条审核失败记录的点击事件
        holder.itemView.setOnClickListener(null);

        String statusText = "";

        switch (bean.getStatus()){
            case "NOT_AUDIT":
                statusText = "未审核";
                // Each non-failure status removes the arrow that a recycled failure row may still
                // carry.
                tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                break;
            case "NOT_ACCOUNT":
                statusText = "未出账";
                tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                break;
            case "ALREADY_ACCOUNT":
                statusText = "已出账";
                tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                break;
            case "AUDIT_FAIL":
                statusText = "审核失败";
                tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.arrow_right,0);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean is the record bound to this row at bind time; the listener is
                        // replaced or cleared on the next bind.
                        showDialog(bean.getDescription());
                    }
                });
                break;
        }

        tv.setText(statusText);
    }


    /**
     * 弹窗
     */
    private void showDialog(String description){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_withdraw, null);
        TextView tv = view.findViewById(R.id.dialog_withdraw_content);
        Button button = view.findViewById(R.id.dialog_withdraw_btn);
        tv.setText(description);
        builder.setView(view);
        final android.support.v7.app.AlertDialog dialog = builder.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // 84% of the screen width, so a screen 720 px wide gives (int) 604.8 = 604 px; it is
        // applied after show() on the dialog's window.
        lp.width = (int) (metrics.widthPixels * 0.84); // 宽度

        dialogWindow.setAttributes(lp);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }



}
