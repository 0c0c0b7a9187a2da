/*
 * Reuses the SjfwServiceActivity application form and changes only the layout, the title string
 * and the kind code, which it returns as "1"; GgtfServiceActivity in turn extends this class.
 */
package com.renvonor.newseller.modules.storeservice;

import com.renvonor.newseller.R;

/**
 * @desc:  活动策划申请 界面（与设计服务申请同一表单，类型不同）
 */

public class HdchServiceActivity extends SjfwServiceActivity {

    @Override
    protected int layoutRes() {
        return R.layout.activity_service_hdch;
    }

    @Override
    protected int titleRes() {
        return R.string.service_hdch_apply;
    }

    /** 活动策划：1 */
    @Override
    protected String applyKind() {
        return "1";
    }
}
