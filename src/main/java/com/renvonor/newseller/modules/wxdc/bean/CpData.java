/*
 * Plain holder for one response with two lists: the food types and the dishes. It has public
 * mutable fields and no logic, and the nested classes define the element shapes. Lists are null
 * until filled.
 */
package com.renvonor.newseller.modules.wxdc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * productList.do 的数据：全部菜系 productType，以及所选菜系的菜品 list。
 */
public class CpData {

    public List<ProductType> productType;
    public List<CpBean> list;

    public static class ProductType {
        public long id;
        public String typeName;
        /**
         * 只在本地使用：选择菜系时的选中状态。
         */
        public boolean isCheck;
    }

    /**
     * Serializable, so a dish can be put as-is into an Intent or Bundle extra.
     */
    public static class CpBean implements Serializable {
        public long id;
        public String productName;
        public double price;
        public int stock;
        //0->下架 1->上架
        public int status;
        public String productImages;
        public String productInfo;
        /**
         * A long, the same type as ProductType.id.
         */
        public long productType;
        public int level;
    }
}
