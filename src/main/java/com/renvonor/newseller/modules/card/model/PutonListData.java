/*
 * Holds four long rank counters and a list of entries, each with an id, name, configuration code
 * and sort value; public fields only, with no logic.
 */
package com.renvonor.newseller.modules.card.model;

import java.util.List;

public class PutonListData {

    public long firstRank;
    public long fourthRank;
    public long secondRank;
    public long thirdRank;
    public List<PutonBean> list;

    public class PutonBean {

        public long couponCfg;
        public long id;
        public String name;
        public long sort;
    }
}
