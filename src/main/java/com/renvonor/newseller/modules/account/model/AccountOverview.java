/*
 * The model for a settlement-records reply: a status string and a data block with a message, a
 * paging flag and a list of records. Only getters are declared. Each record's dates and amounts
 * are kept as Strings exactly as received, so any arithmetic on them needs parsing first.
 */
package com.renvonor.newseller.modules.account.model;

import java.util.List;

/**
 * One page of settlement records; status "success" means the data block is filled.
 */
public class AccountOverview {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String message;
        /**
         * This paging flag is read through isHasNext and tells the caller whether another page
         * exists.
         */
        private boolean hasNext;
        /**
         * The list may be null if the reply omits it, so readers should check it before iterating.
         */
        private List<DataListBean> dataList;

        public String getMessage() {
            return message;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * id is the only numeric field in a record; closeAmount and accountsAmount are
             * Strings.
             */
            private int id;
            private String storeName;
            private String closeDate;
            private String closeAmount;
            private String accountsAmount;

            public int getId() {
                return id;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getCloseDate() {
                return closeDate;
            }

            public String getCloseAmount() {
                return closeAmount;
            }

            public String getAccountsAmount() {
                return accountsAmount;
            }
        }
    }
}
