/*
 * Holds two public int values, judge and quota, each 0 until assigned.
 */
package com.renvonor.newseller.modules.storeservice.model;

/***
 * 接厅弹窗
 */

public class PopupBean {
    public int judge;
    public int quota;
}
