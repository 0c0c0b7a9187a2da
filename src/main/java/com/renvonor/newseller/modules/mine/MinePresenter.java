/*
 * Presenter for the mine fragment. It adds nothing beyond what RecyclePresenter provides.
 */
package com.renvonor.newseller.modules.mine;

import com.renvonor.newseller.base.RecyclePresenter;

public class MinePresenter extends RecyclePresenter<MineContract.View> implements
        MineContract.Presenter {

}
