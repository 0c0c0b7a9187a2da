/*
 * Fills each row of the delivered-coupon list. convert picks an icon from couponCfg, shows the
 * name and the rank text, and wires the row's delete button to the listener given at construction.
 * The adapter starts with no rows, and removing a row is left to whoever handles onDelete.
 */
package com.renvonor.newseller.modules.card.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.card.model.PutonListData;

/**
 * Delivered coupons: type icon, name, rank (sort) and a button that takes the coupon out of
 * delivery.
 */
public class PutonAdapter extends BaseQuickAdapter<PutonListData.PutonBean, BaseViewHolder> {

    public interface OnDeleteListener {
        void onDelete(PutonListData.PutonBean bean);
    }

    private final OnDeleteListener mListener;

    public PutonAdapter(OnDeleteListener listener) {
        // A null data list makes BaseQuickAdapter start with an empty list.
        super(R.layout.item_puton_list, null);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PutonListData.PutonBean bean) {
        // couponCfg as a number: 0 代金券, 1 礼品券, 2 折扣券 (the icons of PutonBusActivity)
        if (bean.couponCfg == 0) {
            helper.setImageResource(R.id.item_puton_list_iv, R.mipmap.toufang_give);
        } else if (bean.couponCfg == 1) {
            helper.setImageResource(R.id.item_puton_list_iv, R.mipmap.toufang_deduct);
        } else {
            // Any couponCfg other than 0 or 1 falls through to the rebate icon.
            helper.setImageResource(R.id.item_puton_list_iv, R.mipmap.toufang_rebate);
        }
        helper.setText(R.id.item_puton_list_name, bean.name);
        // For example, sort 3 shows as 第3位.
        helper.setText(R.id.item_puton_list_sort, "第" + bean.sort + "位");
        // A new listener is set on every bind, so a recycled row reports the bean it shows now,
        // not the one it showed before.
        helper.getView(R.id.item_puton_list_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDelete(bean);
            }
        });
    }
}
