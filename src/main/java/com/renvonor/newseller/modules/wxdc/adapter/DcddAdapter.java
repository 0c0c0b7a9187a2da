/*
 * Binds order rows showing creation date and time, desk number, total amount and order number, and
 * opens DcddDetailActivity with the order's id when a row is tapped.
 */
package com.renvonor.newseller.modules.wxdc.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.modules.wxdc.DcddDetailActivity;
import com.renvonor.newseller.modules.wxdc.bean.DcddData;
import com.renvonor.newseller.utils.DateUtils;

public class DcddAdapter extends BaseQuickAdapter<DcddData.DcddBean, BaseViewHolder> {


    public DcddAdapter() {
        super(R.layout.item_dcdd, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DcddData.DcddBean item) {
        // Text is built by concatenation, so deskNo 5 gives "5号桌" and totalAmount 30 gives "￥30".
        helper.setText(R.id.item_dcdd_time1, "" + DateUtils.toMD(item.createTime))
                .setText(R.id.item_dcdd_time2, "" + DateUtils.toHM(item.createTime))
                .setText(R.id.item_dcdd_tablenum, item.deskNo + "号桌")
                .setText(R.id.item_dcdd_money, "￥" + item.totalAmount)
                .setText(R.id.item_dcdd_num, "订单号：" + item.orderNo);
        helper.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The application context only names the target component; the intent is
                        // started from the tapped view's context.
                        Intent intent = new Intent(BaseApplication.getContext(), DcddDetailActivity.class);

                        // The id is sent as a String extra under "dcddId", so id 42 becomes "42".
                        intent.putExtra("dcddId", "" + item.id);
                        v.getContext().startActivity(intent);
                    }
                }
        );
    }
}
