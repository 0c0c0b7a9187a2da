/*
 * Holds a status code, a message and rows, with getters only; each row's isCheck is the one
 * writable value.
 */
package com.renvonor.newseller.modules.bill.model;

import java.util.List;

/**
 * 店铺 / 收银员列表: {code, message, list[{id, name}]}.
 */
public class ConditionListData {

    private int code;
    private String message;
    private List<CashierBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CashierBean> getList() {
        return list;
    }

    /**
     * isCheck starts false for every row, and because it is a public field a list adapter can flip
     * it in place.
     */
    public static class CashierBean {
        private int id;
        private String name;
        /** 选中状态, kept on the client only */
        public boolean isCheck;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
