/*
 * Holds one response for a list of service applications: a result code, a message, a hasNext flag
 * and the entries. The fields are private and have getters only, so they are filled from outside
 * by direct field access. Until then getList returns null rather than an empty list.
 */
package com.renvonor.newseller.modules.storeservice.model;

import java.util.List;

/***
 * 服务申请列表
 */

public class ServiceItem {

    private int code;
    private String message;
    private boolean hasNext;
    private List<ServiceListBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ServiceListBean> getList() {
        return list;
    }

    /**
     * One application row. applyTime is kept as raw text and is not parsed here.
     */
    public static class ServiceListBean {
        private int apply;
        private int status;
        private String applyTime;

        public int getApply() {
            return apply;
        }

        public int getStatus() {
            return status;
        }

        public String getApplyTime() {
            return applyTime;
        }
    }
}
