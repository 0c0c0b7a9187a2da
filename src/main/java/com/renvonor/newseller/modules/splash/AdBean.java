/*
 * Plain data holder for one ad's image, link and close time.
 */
package com.renvonor.newseller.modules.splash;

public class AdBean {
    public String adImage;
    public String adLink;
    public int closeTime;
}
