/*
 * Pairs the cuisine-category screen's two sides. CxFragment calls the Presenter to load and page
 * categories and to edit, add, list or delist one. The Presenter answers through the View, and
 * each single-row result carries back the list position it concerns, so the view can redraw that
 * row.
 */
package com.renvonor.newseller.modules.wxdc;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.wxdc.bean.CxData;

public interface CxContract {

    interface Presenter extends BasePresenter {
        //获取菜系
        void getCxList();

        //加载更多
        void loadMore();

        //修改菜系
        void editCx(CxData.CxBean cxBean, int position);

        //增加菜系
        void addCx(String typeName, int position);

        //下架菜系
        //1->上架 0->下架
        void downCx(String id, String status, int position);

    }

    interface View extends BaseView {
        //加载菜系
        void onGetCxListSuccess(CxData cxData);

        //加载更多
        void onLoadMoreFinish(CxData cxData);

        //加载更多失败
        void onLoadMoreFail();

        //失败
        void onFail(String message);

        //编辑菜系
        void onEditSuccess(String reason, int position);

        //增加菜系
        void onAddSuccess(String reason, int position);

        //下架菜系
        void onDownSuccess(String reason, int position);

        //菜系排序
        void onSortSuccess(String reason);
    }

}
