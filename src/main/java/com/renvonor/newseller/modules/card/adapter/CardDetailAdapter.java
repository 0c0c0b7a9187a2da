/*
 * Renders the key and value rows of a card detail and swaps the divider on the last row.
 */
package com.renvonor.newseller.modules.card.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.card.model.CardDetailBean;

public class CardDetailAdapter extends BaseQuickAdapter<CardDetailBean.ListBean, BaseViewHolder> {
    /**
     * Expected row count, given by the caller and used only to find the last row.
     */
    private final int mSize;

    public CardDetailAdapter(int size) {
        super(R.layout.item_card_detail);
        mSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardDetailBean.ListBean item) {
        helper.setText(R.id.tv_item_card_detail_key, item.getKey());
        helper.setText(R.id.tv_item_card_detail_value, item.getValue());
        // With mSize 4, positions 0 to 2 show line1 and position 3 shows line2; mSize must match
        // the item count for the last row to be found.
        if (helper.getLayoutPosition() != mSize - 1) {
            helper.setVisible(R.id.item_account_line1, true);
            helper.setVisible(R.id.item_account_line2, false);
        } else {
            helper.setVisible(R.id.item_account_line1, false);
            helper.setVisible(R.id.item_account_line2, true);
        }
    }
}
