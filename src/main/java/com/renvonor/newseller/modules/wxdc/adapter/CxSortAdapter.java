/*
 * Binds CxBean rows for a draggable list, filling only each row's name text from typeName; the
 * list starts without data.
 */
package com.renvonor.newseller.modules.wxdc.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.wxdc.bean.CxData;

public class CxSortAdapter extends BaseItemDraggableAdapter<CxData.CxBean, BaseViewHolder> {

    public CxSortAdapter() {
        super(R.layout.item_cx_sort, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, CxData.CxBean item) {
        helper.setText(R.id.item_cx_sort_name, item.typeName);
    }
}
