/*
 * Public-field holder for a page of food types plus a boolean flag. It has no logic, and list
 * stays null until assigned.
 */
package com.renvonor.newseller.modules.wxdc.bean;

import java.util.List;

/**
 * productTypeList.do 的一页菜系。
 */
public class CxData {

    public List<CxBean> list;
    public boolean ishasmore;

    public static class CxBean {
        public long id;
        public String typeName;
        public int level;
        //0->下架 1->上架
        public int enable;
    }
}
