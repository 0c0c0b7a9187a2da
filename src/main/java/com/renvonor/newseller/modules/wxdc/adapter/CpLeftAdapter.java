/*
 * Binds product type names into a list where the row at selectIndex gets a white background and
 * all others grey, and reports taps on each row's item_cp_left_rl as child clicks.
 */
package com.renvonor.newseller.modules.wxdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.wxdc.bean.CpData;

public class CpLeftAdapter extends BaseQuickAdapter<CpData.ProductType, BaseViewHolder> {

    private int selectIndex;

    public CpLeftAdapter(int selectIndex) {
        super(R.layout.item_cp_left, null);
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, CpData.ProductType item) {
        helper.setText(R.id.item_cp_left_name, item.typeName)
                .addOnClickListener(R.id.item_cp_left_rl);
        if (helper.getLayoutPosition() == selectIndex) {
            helper.setBackgroundRes(R.id.item_cp_left_rl, R.drawable.shape_rect_solid_white);
        } else {
            helper.setBackgroundRes(R.id.item_cp_left_rl, R.color.grey_background);
        }

    }

    /**
     * Only stores the index; rows show it when next bound, so with index 2, row 2 turns white
     * after a refresh.
     */
    public void setIndex(int index) {
        this.selectIndex = index;
    }
}
