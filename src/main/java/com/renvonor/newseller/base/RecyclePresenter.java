/*
 * Holds a presenter's view reference, set when attached and cleared to null on destroy.
 */
package com.renvonor.newseller.base;

public abstract class RecyclePresenter<T> {

    protected T mvpView;


    protected void setMvpView(T mvpView) {
        this.mvpView = mvpView;
    }

    protected void destroy() {
        this.mvpView = null;
    }
}
