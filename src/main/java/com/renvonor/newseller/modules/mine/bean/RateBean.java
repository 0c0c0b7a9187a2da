/*
 * Maps a reply with a status code, a message and one nested object of three strings: basicRate,
 * money and annexRate. The values stay text, so callers parse them before any arithmetic.
 */
package com.renvonor.newseller.modules.mine.bean;

/**
 * 签约费率
 */
public class RateBean {
    private int code;
    private String message;
    private ObjBean obj;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String basicRate;
        private String money;
        private String annexRate;

        public String getBasicRate() {
            return basicRate;
        }

        public String getMoney() {
            return money;
        }

        public String getAnnexRate() {
            return annexRate;
        }
    }
}
