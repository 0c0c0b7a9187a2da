/*
 * Lists cashier entries, each with a name and a radio button, and lets the user check or uncheck
 * each row on its own. convert draws the row from the bean's isCheck flag, using yellow_store text
 * when checked and grey_title otherwise. It also installs a click listener that flips that flag
 * and repaints the same row directly. Because the flag lives in the bean, a recycled row shows the
 * right state when it is bound again, and any number of rows can be checked at once.
 */
package com.renvonor.newseller.modules.adv;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.modules.bill.model.ConditionListData;

import java.util.ArrayList;

public class PutonStoreAdapter extends BaseQuickAdapter<ConditionListData.CashierBean, BaseViewHolder> {


    private ArrayList<ConditionListData.CashierBean> mDatas;
    RadioButton lastChoose = null;
    TextView lastTv = null;
    int lastPos = 0;

    public PutonStoreAdapter(ArrayList<ConditionListData.CashierBean> data) {
        super(R.layout.item_puton_store, data);
        mDatas = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, ConditionListData.CashierBean bean) {
        TextView tv = helper.getView(R.id.item_puton_title);
        tv.setText(bean.getName());
        if (bean.isCheck) {
            helper.setChecked(R.id.item_puton_rb, true);
            tv.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.yellow_store));
        } else {
            helper.setChecked(R.id.item_puton_rb, false);
            tv.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.grey_title));
        }

        // A new listener is set on every bind, so a recycled row always toggles the bean it
        // currently shows; the adapter is not notified of the change.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isCheck) {
                    bean.isCheck = false;
                    helper.setChecked(R.id.item_puton_rb, false);
                    tv.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.grey_title));
                } else {
                    bean.isCheck = true;
                    helper.setChecked(R.id.item_puton_rb, true);
                    tv.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.yellow_store));
                }
            }
        });

    }
}
