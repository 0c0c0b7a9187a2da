/*
 * Pairs an image string with a link string; both stay null until set.
 */
package com.renvonor.newseller.modules.storeservice.model;

/***
 * 扫一扫广告相关
 */

public class SupportAd {
    public String image;
    public String link;
}
