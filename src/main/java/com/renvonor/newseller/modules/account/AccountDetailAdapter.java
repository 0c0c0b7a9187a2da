/*
 * Binds each account detail key and value into an item_account_info row. The row whose layout
 * position equals the size passed to the constructor shows the second divider line; every other
 * row shows the first.
 */
package com.renvonor.newseller.modules.account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.account.model.AccountDetailData;

public class AccountDetailAdapter extends BaseQuickAdapter<AccountDetailData.DataBean.DataListBean, BaseViewHolder> {


    /**
     * Layout position at which the divider switches.
     */
    private final int mSize;

    public AccountDetailAdapter(int size) {
        super(R.layout.item_account_info);
        mSize = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailData.DataBean.DataListBean item) {
        helper.setText(R.id.tv_item_account_key, item.getKey());
        helper.setText(R.id.tv_item_account_value, item.getValue());
        // The layout position counts every adapter row, including any header rows placed before
        // the data items.
        if (helper.getLayoutPosition() != mSize) {
            helper.setVisible(R.id.item_account_line1, true).setVisible(R.id.item_account_line2, false);
        } else {
            helper.setVisible(R.id.item_account_line1, false).setVisible(R.id.item_account_line2, true);
        }
    }
}
