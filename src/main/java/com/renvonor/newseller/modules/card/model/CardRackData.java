package com.renvonor.newseller.modules.card.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of coupons: code 1 means success, hasNext tells whether another page follows.
 */
public class CardRackData {

    private int code;
    private String message;
    private boolean hasNext;
    private List<CardBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<CardBean> getList() {
        return list;
    }

    /**
     * Static and Serializable, so a bean travels alone in an Intent extra.
     */
    public static class CardBean implements Serializable {

        private int id;
        private String name;
        private String couponCfg;
        private String validityCfg;
        private int validityDay;
        private String validityStarttime;
        private String validityEndtime;
        private String statusCfg;
        /**
         * Set on the client only, by the single-choice list.
         */
        public boolean isCheck;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCouponCfg() {
            return couponCfg;
        }

        public String getValidityCfg() {
            return validityCfg;
        }

        public int getValidityDay() {
            return validityDay;
        }

        public String getValidityStarttime() {
            return validityStarttime;
        }

        public String getValidityEndtime() {
            return validityEndtime;
        }

        public String getStatusCfg() {
            return statusCfg;
        }
    }
}
