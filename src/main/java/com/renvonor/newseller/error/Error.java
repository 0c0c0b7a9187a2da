/*
 * Holds the user-facing messages for network failure, response parsing failure and request failure
 * as shared string constants.
 */
package com.renvonor.newseller.error;

/**
 * 错误描述
 * 
 */
public class Error {

    public static final String ERROR_NETWORK = "网络异常，请检查网络设置！";

    public static final String ERROR_PARSE = "数据解析异常";

    public static final String ERROR_REQ = "请求异常";

}
