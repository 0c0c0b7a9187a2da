/*
 * Empty marker interface for presenter types, with no members.
 */
package com.renvonor.newseller.base;

public interface BasePresenter {

}
