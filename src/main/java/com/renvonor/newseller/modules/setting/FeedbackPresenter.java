/*
 * Sends one feedback entry as a form POST with app version, merchant id, store type, category and
 * text, plus three image fields filled from the uploaded-picture list. The HTTP callback shows
 * loading before the request, then passes errors and replies to the view after checking that the
 * view is still attached.
 */
package com.renvonor.newseller.modules.setting;

import android.content.Context;

import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback2;
import com.renvonor.newseller.http.model.BaseResponse2;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.Request;

public class FeedbackPresenter extends RecyclePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    @Override
    public void submit(Context context, String type, String content,PicBean picBean) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://seller.example/appShops/appProposal")
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("merchantId", "" + StoreInfoUtils.getId())
                .addParams("type", "" + StoreInfoUtils.getStoreType())
                .addParams("proposalType", type)
                .addParams("proposal", content);// 反馈信息
        // With null or a list of one to three entries, all three image fields are sent, unused
        // ones as empty strings. A list of any other size adds none of them.
        if (picBean==null) {
            postFormBuilder =postFormBuilder
                    .addParams("image1", "")
                    .addParams("image2", "")
                    .addParams("image3", "");
        }else if (picBean.getList().size()==1){
            postFormBuilder = postFormBuilder
                    .addParams("image1", picBean.getList().get(0))
                    .addParams("image2", "")
                    .addParams("image3", "");
        }else if (picBean.getList().size()==2){
            postFormBuilder = postFormBuilder
                    .addParams("image1", picBean.getList().get(0))
                    .addParams("image2", picBean.getList().get(1))
                    .addParams("image3", "");
        }else if (picBean.getList().size()==3){
            postFormBuilder = postFormBuilder
                    .addParams("image1", picBean.getList().get(0))
                    .addParams("image2", picBean.getList().get(1))
                    .addParams("image3", picBean.getList().get(2));
        }

            postFormBuilder.build().execute(new BaseCallback2() {
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // Opens the progress dialog through the view before the request goes out.
                    mvpView.showLoading(null);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.d("Home", "意见反馈-onError-" + e.getMessage());
                    // The view may detach while the request runs, so each callback checks mvpView
                    // before using it.
                    if (mvpView != null) {
                        mvpView.onFail("请求异常"+e.getMessage());
                    }
                }

                @Override
                public void onResponse(BaseResponse2 baseResponse, int id) {
                    LogUtils.d("Home", "意见反馈--" + baseResponse.toString());
                    if (mvpView != null) {
                        FeedbackPresenter.this.parseData(baseResponse);
                    }
                }
            });
        }

        /**
         * A code of 1 means the feedback was accepted, and the server message is shown as success.
         * Any other code shows that message as a failure. An exception while reading the reply
         * becomes a generic parse-failure message.
         */
        private void parseData(BaseResponse2 baseResponse){
            try {
                if (baseResponse.getCode()!=1) {
                    mvpView.onFail(baseResponse.getMessage());
                    return;
                }
                mvpView.onSuccess(baseResponse.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                mvpView.onFail("数据解析异常");
            }
        }

}
