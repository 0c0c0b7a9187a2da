/*
 * Binds bill records into a list grouped under section header rows. Header rows show the header
 * text followed by the word for order. Item rows show a payment-type icon, the amount, the store
 * name and the time of day. Tapping an item row opens BillDetailActivity with that row's bill
 * object as the "bean" extra, and that screen reads it back under the same key.
 */
package com.renvonor.newseller.modules.bill;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.modules.bill.model.BillData;
import com.renvonor.newseller.modules.bill.model.SectionBillItem;

public class BillAdapter extends BaseSectionQuickAdapter<SectionBillItem, BaseViewHolder> {

    public BillAdapter() {
        // Passes the item row layout and the header row layout, and starts with no data.
        super(R.layout.bill_item_layout, R.layout.bill_item_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, SectionBillItem sectionBillItem) {
        baseViewHolder.setText(R.id.bill_head_tv, sectionBillItem.header + " 订单");
    }

    @Override
    protected void convert(BaseViewHolder holder, SectionBillItem sectionBillItem) {
        final BillData.BillBean billBean = sectionBillItem.t;
        int type = billBean.getPayType();
        // Pay types that match none of the four BillSerialActivity constants fall through to the
        // default icon.
        switch (type) {
            case BillSerialActivity.PAYTYPE_WX:
                holder.setImageResource(R.id.item_bill_iv, R.mipmap.bill_wechat);
                break;
            case BillSerialActivity.PAYTYPE_ZFB:
                holder.setImageResource(R.id.item_bill_iv, R.mipmap.bill_alipay);
                break;
            case BillSerialActivity.PAYTYPE_QQ:
                holder.setImageResource(R.id.item_bill_iv, R.mipmap.bill_qq);
                break;
            case BillSerialActivity.PAYTYPE_POS:
                holder.setImageResource(R.id.item_bill_iv, R.mipmap.bill_wallet);
                break;
            default:
                holder.setImageResource(R.id.item_bill_iv, R.mipmap.bill_nothing);
                break;
        }
        holder.setText(R.id.item_bill_money, "￥" + billBean.getTransMoney());
        holder.setText(R.id.item_bill_name, billBean.getStoreName());
        String date = billBean.getTransDate();
        // Keeps only the text after the first space, so a date-and-time value shows just its time.
        // With no space, indexOf gives -1, and substring(0) keeps the whole string.
        date = date.substring(date.indexOf(" ") + 1);
        holder.setText(R.id.item_bill_time_tv, date);
        // billBean is final, so each listener keeps its own row's bill. The activity is started
        // from the row view's own context.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseApplication.getContext(), BillDetailActivity.class);
                intent.putExtra("bean", billBean);
                v.getContext().startActivity(intent);
            }
        });
    }
}
