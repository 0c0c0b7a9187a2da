package com.renvonor.newseller.utils;

/**
 * 提现状态
 */

public class StatusFormat {

    public static String withdrawFormat(int status) {
        String mString = "";
        // Codes outside 0 to 3 return an empty string.
        switch (status) {
            case 0:
                mString = "不通过";
                break;
            case 1:
                mString = "已审核";
                break;
            case 2:
                mString = "未审核";
                break;
            case 3:
                mString = "已出帐";
                break;
        }
        return mString;
    }
}
