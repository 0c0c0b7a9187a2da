/*
 * Reply for the business tips list: a status code, a message and one GlBean per article. Each
 * GlBean keeps title, dsc, source, image and link as strings, and the class exposes only getters.
 */
package com.renvonor.newseller.modules.home.model;

import java.util.List;

/**
 * 经营攻略列表: {code, message, list[{title, dsc, source, image, link}]}.
 */
public class GlData {

    private int code;
    private String message;
    private List<GlBean> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<GlBean> getList() {
        return list;
    }

    /**
     * One article entry; its fields are read only through the getters below.
     */
    public static class GlBean {
        private String title;
        private String dsc;
        private String source;
        private String image;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getDsc() {
            return dsc;
        }

        public String getSource() {
            return source;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
