/*
 * Binds product rows with name, a "￥"-prefixed price, an image loaded by Glide and two status
 * views, and reports taps on the edit text and item_cp_fl as child clicks.
 */
package com.renvonor.newseller.modules.wxdc.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.http.Api;
import com.renvonor.newseller.modules.wxdc.bean.CpData;

public class CpRightAdapter extends BaseQuickAdapter<CpData.CpBean, BaseViewHolder> {


    public CpRightAdapter() {
        super(R.layout.item_cp_right, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CpData.CpBean item) {
        helper.setText(R.id.item_cp_name, item.productName)
                .setText(R.id.item_cp_money, "￥" + item.price);
        ImageView icon = helper.getView(R.id.item_cp_icon);
        // productImages goes through Api.appendAdImage before Glide loads it into the row's icon.
        Glide.with(mContext).load(Api.appendAdImage(item.productImages))
                .into(icon);
        // Only 0 and 1 switch which of item_cp_up and item_cp_down is visible; for example, status
        // 1 shows item_cp_down and hides item_cp_up.
        long status = item.status;
        if (status == 0) {
            //上架
            helper.setVisible(R.id.item_cp_down, false);
            helper.setVisible(R.id.item_cp_up, true);


        }
        if (status == 1) {
            //下架
            helper.setVisible(R.id.item_cp_down, true);
            helper.setVisible(R.id.item_cp_up, false);

        }
        helper.addOnClickListener(R.id.item_cp_tv_edit)
                .addOnClickListener(R.id.item_cp_fl);
    }


}
