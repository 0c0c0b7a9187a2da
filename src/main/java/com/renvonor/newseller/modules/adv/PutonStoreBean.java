/*
 * Holds a store name and whether it is checked, as two public fields.
 */
package com.renvonor.newseller.modules.adv;

/**
 * 投放门店的数据bean类
 */
public class PutonStoreBean {

    public boolean isCheck;
    public String name;
}
