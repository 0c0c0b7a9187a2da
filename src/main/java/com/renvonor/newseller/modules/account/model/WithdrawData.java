/*
 * Holds one page of withdraw records together with an ishasmore flag; the list is stored and
 * returned by reference.
 */
package com.renvonor.newseller.modules.account.model;

import java.util.List;

public class WithdrawData {

    private boolean ishasmore;
    private List<WithdrawRecord> list;

    public boolean isIshasmore() {
        return ishasmore;
    }

    public void setIshasmore(boolean ishasmore) {
        this.ishasmore = ishasmore;
    }

    public List<WithdrawRecord> getList() {
        return list;
    }

    public void setList(List<WithdrawRecord> list) {
        this.list = list;
    }

    /**
     * Prints both fields; the list part relies on each WithdrawRecord's own toString.
     */
    @Override
    public String toString() {
        return "WithdrawData{" +
                "ishasmore=" + ishasmore +
                ", list=" + list +
                '}';
    }
}
