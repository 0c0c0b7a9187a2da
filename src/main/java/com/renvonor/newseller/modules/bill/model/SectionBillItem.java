/*
 * Wraps either a bill entry or a header row carrying only a title, so both can sit in one
 * sectioned list.
 */
package com.renvonor.newseller.modules.bill.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionBillItem extends SectionEntity<BillData.BillBean> {

    public SectionBillItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionBillItem(BillData.BillBean billBean) {
        super(billBean);
    }
}
