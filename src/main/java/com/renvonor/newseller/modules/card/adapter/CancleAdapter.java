/*
 * Binds each CancleBean to an item_card_cancle row showing its code and template coupon name, with
 * its receive date split into a date part and a time part by DateUtils.
 */
package com.renvonor.newseller.modules.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.card.model.CancleData;
import com.renvonor.newseller.utils.DateUtils;

public class CancleAdapter extends BaseQuickAdapter<CancleData.CancleBean, BaseViewHolder> {
    public CancleAdapter() {
        // Starts with no items; rows come from data set on the adapter later.
        super(R.layout.item_card_cancle, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancleData.CancleBean item) {
        helper.setText(R.id.item_card_cancle_num, item.code);
        helper.setText(R.id.item_card_cancle_name, item.templateCouponName);
        helper.setText(R.id.item_card_cancle_time1, DateUtils.toYMD(item.receiveDate));
        helper.setText(R.id.item_card_cancle_time2, DateUtils.toHMS(item.receiveDate));
    }
}
