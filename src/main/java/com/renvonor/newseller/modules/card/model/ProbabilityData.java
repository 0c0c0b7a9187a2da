/*
 * Reply carrying a status code and a list with one ListBean per delivery rank. Each ListBean holds
 * two probabilities kept as strings.
 */
package com.renvonor.newseller.modules.card.model;

import java.util.List;

/**
 * Draw probabilities of the business-district delivery ranks, one item per rank.
 */
public class ProbabilityData {

    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Both values are strings, so a caller has to parse them before doing any arithmetic.
         */
        private String zbProbability;
        private String zyProbability;

        public String getZbProbability() {
            return zbProbability;
        }

        public String getZyProbability() {
            return zyProbability;
        }
    }
}
