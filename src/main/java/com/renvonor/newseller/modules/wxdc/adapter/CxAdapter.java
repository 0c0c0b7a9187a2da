/*
 * Binds CxBean rows showing typeName, with the enable flag choosing the visible status view, and
 * reports taps on item_cx_tv_edit and item_cx_fl as child clicks.
 */
package com.renvonor.newseller.modules.wxdc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.wxdc.bean.CxData;

public class CxAdapter extends BaseQuickAdapter<CxData.CxBean, BaseViewHolder> {


    public CxAdapter() {
        super(R.layout.item_cx);
    }

    @Override
    protected void convert(BaseViewHolder helper, CxData.CxBean item) {
        helper.setText(R.id.item_cx_name, item.typeName);
        // Only 0 and 1 change visibility: 0 shows item_cx_up and hides item_cx_down, and 1 does
        // the reverse.
        long enable = item.enable;
        if (enable == 0) {
            //上架
            helper.setVisible(R.id.item_cx_down, false);
            helper.setVisible(R.id.item_cx_up, true);


        }
        if (enable == 1) {
            //下架
            helper.setVisible(R.id.item_cx_down, true);
            helper.setVisible(R.id.item_cx_up, false);

        }
        helper.addOnClickListener(R.id.item_cx_tv_edit)
                .addOnClickListener(R.id.item_cx_fl);
    }


}
