package com.renvonor.newseller.modules.wxdc.print;

/**
 * ESC/POS 打印指令。下标 2 是参数，写出前按需设置。
 */
public class Command {

    /**
     * ESC a n 对齐方式：0x00 居左，0x01 居中，0x02 居右
     */
    public static byte[] ESC_Align = new byte[]{0x1B, 0x61, 0x00};

    /**
     * GS ! n 字符大小：0x00 正常，0x01 倍高，0x10 倍宽，0x11 倍宽倍高
     */
    public static byte[] GS_ExclamationMark = new byte[]{0x1D, 0x21, 0x00};
}
