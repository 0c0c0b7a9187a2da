/*
 * Declares the single view callback for showing a loading message.
 */
package com.renvonor.newseller.base;

public interface BaseView {


    void showLoading(String message);
}
