/*
 * Fetches the merchant's transaction pages with optional filters and routes the results to the
 * view. start stores the filters and resets the page counter to one; loadmore advances it and
 * reuses the stored filters. Each request carries its own page number into the callback. parseData
 * and fail therefore pick first-page or later-page callbacks by that number rather than by the
 * counter, which may have moved meanwhile.
 */
package com.renvonor.newseller.modules.bill;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.bill.model.BillData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BillSerialPresenter extends RecyclePresenter<BillSerialContract.View> implements BillSerialContract.Presenter {

    /**
     * Filters from the last start, reused by every loadmore until the next start.
     */
    private String mOrderStartTime;
    private String mOrderEndTime;
    private String mPayType;
    private String mIsPayType;
    private String mStoreSonId;
    private String mStoreId;
    /**
     * Page last requested. start sets it to 1, loadmore raises it and fail lowers it.
     */
    int pageNum;

    @Override
    public void start(String orderStartTime,String orderEndTime,String payType,String isPayType,String storeSonId,String storeId) {
        mOrderStartTime = orderStartTime;
        mOrderEndTime = orderEndTime;
        mPayType = payType;
        mIsPayType = isPayType;
        mStoreSonId = storeSonId;
        mStoreId = storeId;
        pageNum = 1;
        http(pageNum,orderStartTime,orderEndTime,payType,isPayType,storeSonId,storeId);
    }

    /**
     * pageNum is final so the callback sees the page this request was made for.
     */
    private void http(final int pageNum, String orderStartTime, String orderEndTime, String payType, String isPayType, String storeSonId, final String storeId) {
        LogUtils.d("Bill", "筛选-http-"+"支付类型-"+payType+
                "--开始--"+orderStartTime+
                "--结束--"+orderEndTime+"--店铺--"+storeId+
                "--收银员-"+storeSonId);
        // The page, the store's id and type, and the app version are sent on every request.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://app.example/appShops/getAppShopsTransOrderInfo")
                .addParams("pageNum", pageNum + "")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("type", "" + StoreInfoUtils.getStoreType());
        // Each filter is sent only when non-empty, so null and "" both mean no filter.
        if (!TextUtils.isEmpty(orderStartTime)){
            postFormBuilder.addParams("orderStartTime",orderStartTime);
        }
        if (!TextUtils.isEmpty(orderEndTime)){
            postFormBuilder.addParams("orderEndTime",orderEndTime);
        }
        if (!TextUtils.isEmpty(payType)){
            postFormBuilder.addParams("payType",payType);
        }
        if (!TextUtils.isEmpty(isPayType)){
            postFormBuilder.addParams("isPayType",isPayType);
        }
        if (!TextUtils.isEmpty(storeSonId)){
            postFormBuilder.addParams("storeSonId",storeSonId);
        }
        if (!TextUtils.isEmpty(storeId)){
            postFormBuilder.addParams("storeId",storeId);
        }
        postFormBuilder.build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.d("Bill", "账单-onError---"+e.getMessage());
                        // When the view has been detached, the result is dropped.
                        if (mvpView!=null){
                            // The message depends on whether the device has any network at all.
                            if (NetworkUtils.isHasNetwork()){
                                fail(pageNum, "请求异常" + e.getMessage());
                            }else {
                                fail(pageNum, "网络异常，请检查网络设置！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        if (mvpView != null) {
                            parseData(response,pageNum);
                            LogUtils.d("Bill", pageNum+"-账单----" + response);
                        }
                    }
                });
    }

    private void parseData(String response,int pageNum) {
        try {
            BillData billData = new Gson().fromJson(response, BillData.class);
            // Any code other than 1 counts as an error, and the server's message is passed to fail.
            if (billData.getCode()!= 1) {//数据错误
                fail(pageNum, billData.getMessage());
            } else {
                // Page one replaces the list and its totals; later pages only append rows.
                if (pageNum==1) {
                    mvpView.onSuccess(billData.getObj(), billData.getList(),billData.isHasNext());
                }else {
                    mvpView.loadmoreFinish(billData.getList(),billData.isHasNext());
                }
            }
        } catch (Exception e) {
            // An empty body or one that is not JSON.
            fail(pageNum, "数据解析异常");
        }
    }

    /**
     * Page one's failure goes to onFail. A later page's goes to loadmoreFail, and the counter steps
     * back (unless a start has moved it since), so the next loadmore asks for that page again.
     */
    private void fail(int pageNum, String reason) {
        if (pageNum == 1) {
            mvpView.onFail(reason);
        } else {
            // Example: loadmore raises the counter from 2 to 3, and if page 3 fails the counter
            // returns to 2. If start had reset it to 1 before the failure arrived, 1 differs from
            // 3 and the counter stays at 1.
            if (this.pageNum == pageNum) {
                this.pageNum--;
            }
            mvpView.loadmoreFail(reason);
        }
    }


    @Override
    public void loadmore() {
        // The page is advanced before the request; fail steps it back if the request fails.
        pageNum++;
        http(pageNum, mOrderStartTime, mOrderEndTime, mPayType,mIsPayType, mStoreSonId, mStoreId);
    }

}
