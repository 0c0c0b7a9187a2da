/*
 * Pairs the calls the dish screen makes on its presenter with the callbacks the presenter answers
 * through. These cover loading types and dishes, toggling a dish's state, editing, adding and
 * saving a new dish order.
 */
package com.renvonor.newseller.modules.wxdc;

import com.renvonor.newseller.base.BasePresenter;
import com.renvonor.newseller.base.BaseView;
import com.renvonor.newseller.modules.wxdc.bean.CpData;
import com.renvonor.newseller.modules.wxdc.bean.CxData;

public interface CpContract {

    interface Presenter extends BasePresenter {
        void getCpList();
        void getOtherList(String id);

        void downCp(String id,String state, int index);

        void editCp(CxData.CxBean cxBean, int index);

        void addCp(String cxId, int index);

        /**
         * CpFragment passes ids joined by " ," in list order, together with the selected type id.
         */
        void cpSortComplete(String ids, String typeId);
    }

    interface View extends BaseView {

        void onCpSuccess(CpData datas, String data);

        void onFail(String reason);

        void onEditSuccess(String reason, int index);

        void onAddSuccess(String reason, int index);

        void onDownSuccess(String reason, int index);

        void onSortSuccess(String result);
    }
}
