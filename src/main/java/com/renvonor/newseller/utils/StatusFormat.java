/*
 * Maps withdrawal status codes 0 to 3 to Chinese labels (rejected, reviewed, unreviewed, paid
 * out). Any other code matches no case and returns an empty string.
 */
package com.renvonor.newseller.utils;

/**
 * 提现状态
 */

public class StatusFormat {

    public static String withdrawFormat(int status) {
        String statusText = "";
        switch (status) {
            case 0:
                statusText = "不通过";
                break;
            case 1:
                statusText = "已审核";
                break;
            case 2:
                statusText = "未审核";
                break;
            case 3:
                statusText = "已出帐";
                break;
        }
        return statusText;
    }
}
