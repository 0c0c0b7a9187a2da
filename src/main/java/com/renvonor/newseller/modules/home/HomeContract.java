package com.renvonor.newseller.modules.home;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.home.model.GlData;
import com.renvonor.newseller.modules.home.model.HomeAd;
import com.renvonor.newseller.modules.home.model.HomeData;

import java.util.List;

/**
 * Pairs the home screen's view callbacks with the presenter's four load requests, one for each of
 * notice, summary data, ads and guide articles. Each Presenter get method is answered through the
 * matching View success callback, and onFail takes a message for a failed load.
 */
public interface HomeContract {
    interface View extends BaseView {

        /**
         * Receives one DataBean, despite the plural parameter name.
         */
        void onDataSuccess(HomeData.DataBean dataBeans);

        void onFail(String msg);

        void onNoticeSuccess(String result);

        void onAdSuccess(List<HomeAd> list);

        void onGlSuccess(List<GlData.GlBean> glBeans);
    }

    interface Presenter extends BasePresenter {

        void getNotice();

        void getData();

        void getAd();

        void getBusinessGl();
    }
}
