/*
 * Declares two MVP pairs for store services. The first is a paged list, where onStart loads the
 * first page and onLoadMore the next, and the view is told whether the list is full or ended. The
 * second submits an application with a service type, an apply type and content, and is answered by
 * onSuccess or onFail.
 */
package com.renvonor.newseller.modules.storeservice;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.storeservice.model.ServiceItem;

import java.util.List;

public interface ServiceContract {
    interface View extends BaseView {
        //加载成功
        void onSuccess(List<ServiceItem.ServiceListBean> datas, boolean isFull);
        //加载更多成功
        void onLoadMoreFinish(List<ServiceItem.ServiceListBean> datas, boolean isEnd);
        void onFail(String reason);
    }

    interface Presenter extends BasePresenter {
        //刚进来查询
        void onStart();
        //查询更多
        void onLoadMore();
    }

    interface ServicePresenter extends BasePresenter {
        //提交
        void submit(String serviceType,String applyType,String applyContent);
    }
    interface ServiceView extends BaseView {
        //提交成功
        void onSuccess();
        //失败
        void onFail(String reason);
    }
}
