/*
 * Fetches one page of messages by form POST and hands it to the view. start resets the shared
 * pageNum counter to 1, and loadMore advances it. http picks the endpoint from the type, posts the
 * page number and app version, and for type 1 also posts the store type and id. Gson parses the
 * reply; code 1 routes page one to onSuccess and later pages to onLoadFinish, and every error goes
 * through fail. Both callbacks skip all work once mvpView is null.
 */
package com.renvonor.newseller.modules.message;

import android.util.Log;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.message.model.MsgItem;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MessagePresenter extends RecyclePresenter<MessageContract.View> implements MessageContract.Presenter {
    /**
     * One-based number of the page most recently requested.
     */
    int pageNum = 1;

    @Override
    public void start(int type) {
        pageNum = 1;
        http(pageNum, type);
    }

    /**
     * The final parameter shadows the field, so the callback reports the page this request was for
     * even if start or loadMore has moved the field since.
     */
    private void http(final int pageNum,int type) {
        String url="";
        // Any type other than 1 or 2 leaves the url empty.
        switch (type){
            case 1://收款
                url="https://app.seller.example/appShops/gatheringMoneyList";
                break;
            case 2://公告
                url="https://app.seller.example/app/allNotice";
                break;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url)
                .addParams("pageNum", "" + pageNum)
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME));
        // Only type 1 sends the store's type and id.
        if (type == 1) {
            postFormBuilder = postFormBuilder.addParams("type", "" + StoreInfoUtils.getStoreType())
                    .addParams("id", "" + StoreInfoUtils.getId());
        }

        postFormBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("Home", "msg----" + e.getMessage());
                        if (mvpView != null) {
                            // The message shown depends on whether a network is present at the
                            // time of the error.
                            if (NetworkUtils.isHasNetwork()) {
                                fail(pageNum, "请求异常" + e.getMessage());
                            } else {
                                fail(pageNum, "网络异常，请检查网络设置！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(String baseResponse, int id) {
                        if (mvpView != null) {
                            Log.d("Home", "msg----" + baseResponse);
                            parseData(baseResponse, pageNum);
                        }
                    }
                });
    }

    private void parseData(String baseResponse, int pageNum) {
        try {
            Gson gson = new Gson();
            MsgItem msgItem = gson.fromJson(baseResponse, MsgItem.class);

            // Any code other than 1 is treated as failure and passes the server's message on.
            if (msgItem.getCode() != 1) {
                fail(pageNum, msgItem.getMessage());
            } else {
                // Page one replaces the list; any later page is appended.
                if (pageNum == 1) {
                    mvpView.onSuccess(msgItem.getList(), msgItem.isHasNext());
                } else {
                    mvpView.onLoadFinish(msgItem.getList(), msgItem.isHasNext());
                }
            }
        } catch (Exception e) {
            // An empty body or one that is not JSON.
            fail(pageNum, "数据解析异常");
        }
    }

    /**
     * Page one's failure goes to onFail. A later page's goes to onLoadFail, and the counter steps
     * back (unless a start has moved it since), so the next loadMore asks for that page again.
     */
    private void fail(int pageNum, String reason) {
        if (pageNum == 1) {
            mvpView.onFail(reason);
        } else {
            // Example: two loadMore calls raise the field to 3; a failure for page 3 drops it to
            // 2, so the next loadMore asks for 3 again. If start has reset the field to 1
            // meanwhile, 1 differs from 3 and the field stays at 1.
            if (this.pageNum == pageNum) {
                this.pageNum--;
            }
            mvpView.onLoadFail(reason);
        }
    }

    @Override
    public void loadMore(int type) {
        // The counter advances before the request; fail steps it back if the page fails.
        pageNum += 1;
        http(pageNum, type);
    }
}
