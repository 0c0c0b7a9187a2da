/*
 * Binds product rows for a draggable list, showing each item's image via Glide, its name, and its
 * price with a "￥" prefix, so price 8 gives "￥8".
 */
package com.renvonor.newseller.modules.wxdc.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.http.Api;
import com.renvonor.newseller.modules.wxdc.bean.CpData;

public class CpSortRightAdapter extends BaseItemDraggableAdapter<CpData.CpBean, BaseViewHolder> {

    /**
     * Context handed in by the caller and used as Glide's context for every row image load.
     */
    private final Context mContext;

    public CpSortRightAdapter(Context context) {
        super(R.layout.item_cp_sort, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CpData.CpBean item) {
        ImageView icon = helper.getView(R.id.item_cp_sort_icon);
        Glide.with(mContext).load(Api.appendAdImage(item.productImages))
                .into(icon);
        helper.setText(R.id.item_cp_sort_name, item.productName)
                .setText(R.id.item_cp_sort_money, "￥" + item.price);
    }
}
