package com.renvonor.newseller.modules.wxdc.print;

/**
 * 蓝牙打印服务。PrintSetActivity 只把它用作 mService 的类型，连接由 PrintSetActivity 自己完成。
 */
public class BluetoothService {
}
