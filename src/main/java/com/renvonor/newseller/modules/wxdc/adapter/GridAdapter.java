/*
 * Binds product types as radio buttons where a tap makes that type the only checked one,
 * unchecking the button and clearing isCheck for the row remembered in lastChoose and lastPos.
 */
package com.renvonor.newseller.modules.wxdc.adapter;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.wxdc.bean.CpData;

import java.util.List;

public class GridAdapter extends BaseQuickAdapter<CpData.ProductType, BaseViewHolder> {
    RadioButton lastChoose = null;
    int lastPos = 0;
    /**
     * Same list given to the base adapter; when it is null, a tap checks its row without
     * unchecking the previous one.
     */
    private List<CpData.ProductType> mDatas;

    public GridAdapter(final List<CpData.ProductType> datas) {
        super(R.layout.item_choose_food_type, datas);
        mDatas = datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CpData.ProductType item) {
        helper.setText(R.id.item_choose_food_rb_type, item.typeName);
        // Both branches set the button, so a reused view never keeps another item's checked state.
        if (item.isCheck) {
            helper.setChecked(R.id.item_choose_food_rb_type, true);
        } else {
            helper.setChecked(R.id.item_choose_food_rb_type, false);
        }
        // Captured when the row is bound and used by the click listener, so tapping row 3 after
        // row 1 unchecks row 1 and stores lastPos 3.
        final int position = helper.getLayoutPosition();
        // Whenever the checked item is bound, its row becomes the remembered previous choice, so
        // rebinding another row never replaces it.
        if (item.isCheck) {
            lastChoose = helper.getView(R.id.item_choose_food_rb_type);
            lastPos = position;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.setChecked(R.id.item_choose_food_rb_type, true);
                item.isCheck = true;
                Log.d("wx", "点击了----" + position);
                if (mDatas != null && lastChoose != null && lastPos != position) {
                    lastChoose.setChecked(false);
                    mDatas.get(lastPos).isCheck = false;
                    Log.d("wx", "点击了" + position);
                }
                lastChoose = helper.getView(R.id.item_choose_food_rb_type);
                lastPos = position;
            }
        });
    }
}
