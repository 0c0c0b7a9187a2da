/*
 * Binds account overview statement rows: store name, close date, bill amount and credited amount,
 * each amount prefixed with ￥. Tapping a row opens MobilePayActivity for that statement.
 */
package com.renvonor.newseller.modules.account;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.account.model.AccountOverview;

/**
 * 账单-数据适配器
 */

public class StatementsAdapter extends BaseQuickAdapter<AccountOverview.DataBean.DataListBean, BaseViewHolder> {

    /**
     * Starts with no data; rows are supplied later through the base adapter.
     */
    public StatementsAdapter() {
        super(R.layout.item_account_statement, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, final AccountOverview.DataBean.DataListBean item) {
        helper.setText(R.id.statement_name_tv, item.getStoreName())
                .setText(R.id.statement_date_tv, item.getCloseDate())
                .setText(R.id.statement_money_tv,"￥"+item.getCloseAmount()) // 账单金额
                .setText(R.id.statement_money_tv2,"￥"+item.getAccountsAmount()); // 到账金额
        // Item views are reused, so each bind replaces the listener with one tied to the current
        // item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //账户详情，上个页面返回的日期
                Intent intent = new Intent(v.getContext(),MobilePayActivity.class);
                // The close date and id are the two extras MobilePayActivity reads to build its
                // window and request.
                intent.putExtra("time",item.getCloseDate());
                intent.putExtra("id",item.getId()+"");
                v.getContext().startActivity(intent);
            }
        });
    }
}
