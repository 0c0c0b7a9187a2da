/*
 * Binds coupon shelf rows. couponCfg picks the type icon. validityCfg picks between a
 * days-after-receipt text and a start-to-end date range. statusCfg sets the status badge's text,
 * colour and background. Every row also shows the current store name from StoreInfoUtils and the
 * coupon name. A code that no switch matches leaves that view untouched, so a recycled row keeps
 * what the previous item set.
 */
package com.renvonor.newseller.modules.card.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.modules.card.model.CardRackData;
import com.renvonor.newseller.utils.StoreInfoUtils;

public class CardRackAdapter extends BaseQuickAdapter<CardRackData.CardBean, BaseViewHolder> {
    public String TAG = "CardRack";

    public CardRackAdapter() {
        super(R.layout.item_cardrack, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CardRackData.CardBean cardRackBean) {
        // getCouponCfg must not be null, because a switch on a null String throws
        // NullPointerException; the same holds for the validity and status switches below.
        switch (cardRackBean.getCouponCfg()) {
            case "DJQ":
                helper.setImageResource(R.id.item_cardrack_iv_type, R.mipmap.shelves_coupon1);
                break;
            case "LPQ":
                helper.setImageResource(R.id.item_cardrack_iv_type, R.mipmap.shelves_coupon2);
                break;
            case "ZKQ":
                helper.setImageResource(R.id.item_cardrack_iv_type, R.mipmap.shelves_coupon3);
                break;
        }
        switch (cardRackBean.getValidityCfg()) {
            case "DAY_LIMIT":
                // A validityDay of 30 gives the text 领券后30天内有效 after the label.
                helper.setText(R.id.item_cardrack_tv_time, "有效时间: 领券后" + cardRackBean.getValidityDay() + "天内有效");
                break;
            case "TIME_LIMIT":
                String starttime = cardRackBean.getValidityStarttime();
                // Keeps only the text before the first space, dropping any time part; a value with
                // no space is shown whole.
                if (starttime.contains(" ")) {
                    int indexOf = starttime.indexOf(" ");
                    starttime = starttime.substring(0, indexOf);
                }
                String endtime = cardRackBean.getValidityEndtime();
                if (endtime.contains(" ")) {
                    int indexOf = endtime.indexOf(" ");
                    endtime = endtime.substring(0, indexOf);
                }
                helper.setText(R.id.item_cardrack_tv_time, "有效时间: " + starttime + "至" + endtime);
                break;
        }
        //卡券状态，未投放，投放中
        TextView tvStatus = helper.getView(R.id.item_cardrack_tv_status);
        String statusCfg = cardRackBean.getStatusCfg();
        switch (statusCfg) {
            case "WTF":
                tvStatus.setText("未投放");
                // WTF gives a grey badge and TFZ gives a red one; each sets text, colour and
                // background together so that recycled rows stay consistent.
                tvStatus.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.grey_title));
                tvStatus.setBackgroundResource(R.drawable.shape_rect_grey_oval);
                break;
            case "TFZ":
                tvStatus.setText("投放中");
                tvStatus.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.red_text));
                tvStatus.setBackgroundResource(R.drawable.shape_rect_red_oval2);
                break;
        }
        // The store name comes from StoreInfoUtils, not from the bean, so every row shows the same
        // name.
        helper.setText(R.id.item_cardrack_tv_name, StoreInfoUtils.getStoreName());
        helper.setText(R.id.item_cardrack_tv_content, cardRackBean.getName());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Delegates to the base binding and adds no behaviour of its own.
        super.onBindViewHolder(holder, position);
    }
}
