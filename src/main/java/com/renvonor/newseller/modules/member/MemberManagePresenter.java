/*
 * Requests member counts with one POST and reports the outcome to the attached view. onBefore
 * shows loading, and an error becomes a message chosen by network state. A response goes through
 * parseData, which calls onFail with the server's reason or onSuccess with a MemberManager.
 */
package com.renvonor.newseller.modules.member;

import com.alibaba.fastjson.JSON;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.member.model.MemberManager;
import com.renvonor.newseller.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class MemberManagePresenter extends RecyclePresenter<MemberManageContract.View> implements MemberManageContract.Presenter {
    @Override
    public void start() {
        OkHttpUtils.post().url("https://app.shop.example/appSeller/sellerUserCount.do")
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mvpView.showLoading(null);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view may have detached by the time the reply arrives; if so, nothing
                        // is reported.
                        if (mvpView == null) return;
                        // Separates a failed request on a live connection from having no network
                        // at all.
                        if (NetworkUtils.isHasNetwork()) {
                            mvpView.onFail("请求异常");
                        } else {
                            mvpView.onFail("网络异常，请检查网络设置！");
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        if (mvpView != null) {
                            parseData(baseResponse);
                        }
                    }
                });
    }

    private void parseData(BaseResponse baseResponse) {
        try {
            // A flag of 0 marks a refused request; any other value is treated as success.
            if (0 == baseResponse.getFlag()) {
                mvpView.onFail(baseResponse.getReason());
            } else {
                // The data arrives as a generic object, so it is turned back into JSON text and
                // parsed again as a MemberManager.
                String data = JSON.toJSONString(baseResponse.getData());
                MemberManager memberManager = JSON.parseObject(data, MemberManager.class);
                mvpView.onSuccess(memberManager);
            }
        } catch (Exception e) {
            mvpView.onFail("数据解析异常");
        }
    }
}
