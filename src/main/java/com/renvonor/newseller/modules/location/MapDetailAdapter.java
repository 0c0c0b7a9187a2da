/*
 * Lists candidate places as AddressBean rows, each with a radio button, and keeps only one
 * selected. A tap checks the row's radio and marks its bean isCheck. It also unchecks the radio
 * and bean recorded in lastChoose and lastPos, then records the tapped row. Because isCheck lives
 * in the beans, rebinding a scrolled row restores its radio state.
 */
package com.renvonor.newseller.modules.location;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;

import java.util.ArrayList;

public class MapDetailAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private ArrayList<AddressBean> mDatas;
    /**
     * Radio and position of the last selected row; position 0 is treated as selected at the start.
     */
    RadioButton lastChoose = null;
    int lastPos = 0;

    public MapDetailAdapter(ArrayList<AddressBean> data) {
        super(R.layout.item_map_detail, data);
        mDatas = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressBean bean) {

        helper.setText(R.id.item_map_title, bean.title);
        helper.setText(R.id.item_map_address, bean.province + bean.city + bean.area + bean.address);
        if (bean.isCheck) {
            helper.setChecked(R.id.item_map_rb, true);
        } else {
            helper.setChecked(R.id.item_map_rb, false);
        }

        final int position = helper.getLayoutPosition();

        // Re-captures the radio whenever the row at lastPos is bound, because recycled holders
        // change which radio that row uses.
        if (position == lastPos) {
            lastChoose = helper.getView(R.id.item_map_rb);
            //记录上次选中数据的radioButton
            lastPos = position;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.setChecked(R.id.item_map_rb, true);
                bean.isCheck = true;
                Log.d(TAG, "-onCheckedChanged---" + bean.isCheck + "===");

                //当点击的position不等于上次选择的位置的时候，对上次操作的对象进行处理
                if (mDatas != null && lastChoose != null && lastPos != position) {
                    lastChoose.setChecked(false);
                    mDatas.get(lastPos).isCheck = false;
                    Log.d(TAG, "点击了" + position);
                } else {
                    //第一次点击，没有上次的选择，只对当前操作
                    if (mDatas != null && lastChoose != null && lastPos == 0) {
                        lastChoose.setChecked(true);
                        Log.d(TAG, "点击了==" + position);
                    }
                }

                // The tapped row becomes the one the next tap will uncheck.
                lastChoose = helper.getView(R.id.item_map_rb);
                lastPos = position;
            }
        });
    }
}
