/*
 * Binds each allowance record to an item_allowance row and opens BillSerialActivity when a row is
 * tapped.
 */
package com.renvonor.newseller.modules.adv;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.adv.model.AllowanceData;
import com.renvonor.newseller.modules.bill.BillSerialActivity;

public class AllowanceAdapter extends BaseQuickAdapter<AllowanceData.AllowanceBean, BaseViewHolder> {

    public AllowanceAdapter() {
        // Passing null data starts the adapter with an empty list, which the activity fills
        // through setNewData and addData.
        super(R.layout.item_allowance,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllowanceData.AllowanceBean item) {
        String createtime = item.getWithdrawDate();
        // Only the part before the first space is shown, so a value "a b" displays as "a".
        if(createtime.contains(" ")){
            createtime = createtime.substring(0,createtime.indexOf(" "));
        }
        helper.setText(R.id.item_allowance1, createtime)
                .setText(R.id.item_allowance2, item.getStoreName())
                .setText(R.id.item_allowance3, item.getAmount());
        // A fresh listener is set on each bind, so a recycled row opens the item it currently
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes type "3", the full untrimmed withdrawDate and the row's store id as
                // extras.
                Intent intent = new Intent(v.getContext(),BillSerialActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("time",item.getWithdrawDate());
                intent.putExtra("storeId",item.getStoreId());
                v.getContext().startActivity(intent);
            }
        });
    }
}
