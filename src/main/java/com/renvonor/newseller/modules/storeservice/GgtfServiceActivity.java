/*
 * Reuses the service application form inherited through HdchServiceActivity and changes only the
 * layout, the title string and the kind code, which it returns as "3".
 */
package com.renvonor.newseller.modules.storeservice;

import com.renvonor.newseller.R;

/**
 * @desc:  广告投放申请 界面（与设计服务申请同一表单，类型不同）
 */

public class GgtfServiceActivity extends HdchServiceActivity {

    @Override
    protected int layoutRes() {
        return R.layout.activity_service_ggtf;
    }

    @Override
    protected int titleRes() {
        return R.string.service_ggtf_apply;
    }

    /** 广告投放：3 */
    @Override
    protected String applyKind() {
        return "3";
    }
}
