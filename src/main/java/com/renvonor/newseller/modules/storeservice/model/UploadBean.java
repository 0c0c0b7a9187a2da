/*
 * Carries the src string that AddFoodActivity.parseUpload reads from an upload response and then
 * sends as productImages.
 */
package com.renvonor.newseller.modules.storeservice.model;

/***
 * 图片上传接口
 */

public class UploadBean {
    public String src;
}
