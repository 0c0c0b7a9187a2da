/*
 * Binds each key/value pair of the account list to one item_account_info row. The value is shown
 * as text, except on the first row for store type 2, where it is decoded into an image. The row
 * count passed in at construction decides which row draws the closing divider instead of the inner
 * one.
 */
package com.renvonor.newseller.modules.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.mine.bean.KeyValueBean;
import com.renvonor.newseller.utils.CompressImageUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;

/**
 * 账户信息适配器
 */

public class AccountAdapter extends BaseQuickAdapter<KeyValueBean.ListBean, BaseViewHolder>{

    /**
     * Number of rows the list was built for, and the row at position mSize - 1 counts as the last.
     * With 5 items, position 4 shows line2 and positions 0 to 3 show line1.
     */
    private final int mSize;

    public AccountAdapter(int size) {
        super(R.layout.item_account_info);
        this.mSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueBean.ListBean item) {
        // For store type 2 the first row holds an image encoded as a string, so the value text is
        // hidden and the image view is shown instead.
        if((StoreInfoUtils.getStoreType() == 2) && (helper.getLayoutPosition() == 0)){
            helper.setText(R.id.tv_item_account_key, item.getKey());
            helper.setVisible(R.id.tv_item_account_value, false)
                    .setVisible(R.id.iv_item_account, true);
            Bitmap bitmap = PicUtils.stringtoBitmap(item.getValue());
            // If the string decodes to no bitmap, nothing is set on the image view.
            if (bitmap != null) {
                Bitmap compressScale = CompressImageUtils.compressScale(bitmap);
                ((ImageView) helper.getView(R.id.iv_item_account)).setImageBitmap(compressScale);
            }
        }else{
            helper.setText(R.id.tv_item_account_key, item.getKey())
                    .setText(R.id.tv_item_account_value, item.getValue())
                    .setVisible(R.id.tv_item_account_value, true);
            // Rows are recycled, so the image view must be hidden here, or a row that once showed
            // the image would keep it visible.
            helper.getView(R.id.iv_item_account).setVisibility(View.GONE);
        }

        if(helper.getLayoutPosition() != mSize - 1){
            helper.setVisible(R.id.item_account_line1, true)
                    .setVisible(R.id.item_account_line2, false);
        }else {
            helper.setVisible(R.id.item_account_line1, false)
                    .setVisible(R.id.item_account_line2, true);
        }
    }
}
