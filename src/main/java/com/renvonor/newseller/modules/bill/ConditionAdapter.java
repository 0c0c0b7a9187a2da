/*
 * Lists cashier entries in the shared store-item layout, one name per row. The row at layout
 * position 0 is drawn with a gray background and red text.
 */
package com.renvonor.newseller.modules.bill;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.modules.bill.model.ConditionListData;

public class ConditionAdapter extends BaseQuickAdapter<ConditionListData.CashierBean, BaseViewHolder> {
    public ConditionAdapter() {
        super(R.layout.item_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionListData.CashierBean item) {
        // The check uses the holder's layout position, so the styling follows whichever item sits
        // first at bind time.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.item_store_ll, R.drawable.shape_rect_solid_gray_bg);
            TextView textView = helper.getView(R.id.item_store_name);
            textView.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.red_text));
        }
        helper.setText(R.id.item_store_name,item.getName());
    }

}
