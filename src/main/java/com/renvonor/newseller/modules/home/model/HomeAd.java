package com.renvonor.newseller.modules.home.model;

/**
 * 首页广告 (read by fastjson): image is a path on the ad host, link the page it opens.
 */
public class HomeAd {

    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
