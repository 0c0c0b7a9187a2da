/*
 * Holds app-wide constants: a logging switch read by LogUtils, broadcast action strings, activity
 * request codes and a shared toast text.
 */
package com.renvonor.newseller.utils;

/**
 * 常量配置文件
 */

public class ConstantUtils {

    /**
     * Read by LogUtils.d; when it is false, debug output through that method is suppressed.
     */
    public static final boolean isShowLog = true;


    public static final boolean isWpos = false;

    public static final String Market = "Market";
    public static final String Card = "Card";
    public static final String Map = "Map";
    public static final String Account = "Account";

    /**
     * The request codes are distinct values from 0 to 6, so results can be told apart by code.
     */
    public static final int REQUEST_CODE_DISCRIPTION = 0;
    public static final int REQUEST_CODE_FOOD_TYPE = 1;
    public static final int REQUEST_CODE_ALBUM = 2;
    public static final int REQUEST_CODE_CAMERA = 3;
    public static final int REQUEST_CODE_CP_EDIT = 4;
    public static final int REQUEST_CODE = 5;
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 6;


    public static final String Receiver = "receiver";

    /**
     * MyMessageReceiver sends this action after each push notification.
     */
    public static final String recerver_msg = "com.fq.recerver.msg";
    public static final String recerver_open = "com.fq.recerver.open";
    public static final String recerver_close = "com.fq.recerver.close";

    /*****************Toast**/
    public static final String noSupport = "此功能暂未开通";


}
