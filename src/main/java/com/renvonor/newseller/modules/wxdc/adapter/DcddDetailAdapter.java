/*
 * Binds the line items of one order, with each row showing product name, quantity and price.
 */
package com.renvonor.newseller.modules.wxdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.wxdc.bean.DcddDetailData;

public class DcddDetailAdapter extends BaseQuickAdapter<DcddDetailData.Details, BaseViewHolder> {


    public DcddDetailAdapter() {
        super(R.layout.item_dcdd_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DcddDetailData.Details item) {
        helper.setText(R.id.item_dd_detail_food_name, item.productName);
        // A tab follows each prefix, so quantity 3 shows as x, a tab, then 3, and price is shown
        // the same way after ￥.
        helper.setText(R.id.item_dd_detail_food_num, "x\t" + item.quantity);
        helper.setText(R.id.item_dd_detail_food_money, "￥\t" + item.price);

    }

}
