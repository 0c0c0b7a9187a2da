/*
 * Binds one service application row: it picks the icon and title from the apply kind, a status
 * label from the status code, and shows the apply time cut at its first space.
 */
package com.renvonor.newseller.modules.storeservice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.storeservice.model.ServiceItem;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceItem.ServiceListBean, BaseViewHolder> {

    public ServiceListAdapter() {
        // Starts with no data; ServiceListActivity fills it through setNewData and addData.
        super(R.layout.service_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceItem.ServiceListBean serviceItem) {
        // Kinds 1 to 5 each have their own icon and title; other values match no case and leave
        // the icon and title untouched.
        switch (serviceItem.getApply()) {
            case 1:  //"活动策划申请";
                holder.setImageResource(R.id.service_item_iv, R.mipmap.service_list_icon2);
                holder.setText(R.id.service_item_title_tv, "活动策划申请");

                break;
            case 2:  //"品牌包装申请";
                holder.setImageResource(R.id.service_item_iv, R.mipmap.service_list_icon1);
                holder.setText(R.id.service_item_title_tv, "品牌包装申请");
                break;

            case 5:  //"设计服务申请";
                holder.setImageResource(R.id.service_item_iv, R.mipmap.service_list_icon3);
                holder.setText(R.id.service_item_title_tv, "设计服务申请");
                break;

            case 4:  //"资金周转申请";
                holder.setImageResource(R.id.service_item_iv, R.mipmap.service_list_icon4);
                holder.setText(R.id.service_item_title_tv, "资金周转申请");
                break;

            case 3:  //"广告投放申请";
                holder.setImageResource(R.id.service_item_iv, R.mipmap.service_list_adv);
                holder.setText(R.id.service_item_title_tv, "广告投放申请");
                break;
        }

        // Status codes 1, 2 and 3 map to pending, in progress and done labels; any other value
        // leaves the label unchanged.
        int status = serviceItem.getStatus();
        if (status == 1) {
            holder.setText(R.id.service_item_status_tv, "待处理");
        } else if (status == 2) {
            holder.setText(R.id.service_item_status_tv, "处理中");
        } else if (status == 3) {
            holder.setText(R.id.service_item_status_tv, "已完成");
        }

        //申请日期
        String applyTime = serviceItem.getApplyTime();
        // Keeps only the text before the first space, so a value like "day time" is shown as
        // "day".
        holder.setText(R.id.service_item_time_tv, applyTime.substring(0, applyTime.indexOf(" ")));
    }
}
