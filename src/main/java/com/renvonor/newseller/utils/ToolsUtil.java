/*
 * Measures and pads text for fixed-width receipt lines.
 */
package com.renvonor.newseller.utils;

/**
 * 小票排版：按打印列宽计算
 */
public class ToolsUtil {

    /**
     * 打印宽度：中文等非 ASCII 字符占 2 列，其余占 1 列
     */
    public static int length(String s) {
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            // Example: "A中" has width 1 + 2 = 3, so padding it to 8 columns takes
            // getBlankBySize(5).
            len += s.charAt(i) < 128 ? 1 : 2;
        }
        return len;
    }

    /**
     * n 个空格，n <= 0 时为空串
     */
    public static String getBlankBySize(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
