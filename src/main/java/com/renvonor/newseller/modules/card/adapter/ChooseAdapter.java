/*
 * Shows a single-choice list of coupons: tapping a row checks its radio button and unchecks the
 * one tapped before. Check state lives in each bean's isCheck flag, which convert applies on every
 * bind, and in lastChoose and lastPos, which point at the last tapped row. mDatas holds the list
 * given to the constructor and is used to clear the previous row's flag.
 */
package com.renvonor.newseller.modules.card.adapter;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.card.model.CardRackData;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<CardRackData.CardBean, BaseViewHolder> {

    /**
     * These track the last tapped row. They start at row 0, and binding the row at lastPos records
     * its current button, so a rebind after scrolling keeps the tapped row.
     */
    RadioButton lastChoose = null;
    int lastPos = 0;
    private List<CardRackData.CardBean> mDatas;

    public ChooseAdapter(List<CardRackData.CardBean> data) {
        super(R.layout.item_choose_card, data);
        mDatas = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CardRackData.CardBean bean) {
        //卡券图标
        String couponCfg = bean.getCouponCfg();
        switch (couponCfg) {
            case "DJQ":
                helper.setImageResource(R.id.item_choose_card_iv, R.mipmap.toufang_give);
                break;
            case "LPQ":
                helper.setImageResource(R.id.item_choose_card_iv, R.mipmap.toufang_deduct);
                break;
            case "ZKQ":
                helper.setImageResource(R.id.item_choose_card_iv, R.mipmap.toufang_rebate);
                break;
        }
        //卡券名字
        helper.setText(R.id.item_choose_card_tv_name, bean.getName());
        // Applies the stored flag on every bind so that a recycled view shows the state of its
        // current bean.
        if (bean.isCheck) {
            helper.setChecked(R.id.item_choose_card_rb, true);
        } else {
            helper.setChecked(R.id.item_choose_card_rb, false);
        }
        // Captured at bind time and used by the click listener below.
        final int position = helper.getLayoutPosition();
        //记录上次选中数据的radioButton
        if (position == lastPos) {
            lastChoose = helper.getView(R.id.item_choose_card_rb);
            lastPos = position;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the last tap was at row 2 and row 5 is tapped, row 5 is checked and flagged,
                // row 2's button and flag are cleared, and lastPos becomes 5.
                helper.setChecked(R.id.item_choose_card_rb, true);
                bean.isCheck = true;
                Log.d(TAG, "-onCheckedChanged---" + bean.isCheck + "===");
                // lastChoose stays null until the row at lastPos has been bound, and lastPos must
                // still be a valid index into mDatas.
                if (mDatas != null && lastChoose != null && lastPos != position) {
                    lastChoose.setChecked(false);
                    mDatas.get(lastPos).isCheck = false;
                    Log.d(TAG, "点击了" + position);
                } else if (mDatas != null && lastChoose != null && lastPos == 0) {
                    lastChoose.setChecked(true);
                    Log.d(TAG, "点击了==" + position);
                }
                // The tapped row's button becomes the one to uncheck on the next tap.
                lastChoose = helper.getView(R.id.item_choose_card_rb);
                lastPos = position;
            }
        });
    }
}
