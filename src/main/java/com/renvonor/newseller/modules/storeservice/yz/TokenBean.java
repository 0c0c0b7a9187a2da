package com.renvonor.newseller.modules.storeservice.yz;

/***
 * 有赞  token返回
 */

public class TokenBean {
    /**
     * code : 0
     * data : {"access_token":"<ACCESS_TOKEN>","cookie_key":"yz_openid","cookie_value":"<COOKIE_VALUE>"}
     * msg : success
     *
     */

    public long code;
    /**
     * Null until assigned; check it before reading the token fields.
     */
    public Data data;
    public String msg;

    /**
     * Field names match the snake_case keys shown above, one to one.
     */
    public class Data {
        /**
         * access_token : <ACCESS_TOKEN>
         * cookie_key : yz_openid
         * cookie_value : <COOKIE_VALUE>
         */

        public String access_token;
        public String cookie_key;
        public String cookie_value;
    }
}
