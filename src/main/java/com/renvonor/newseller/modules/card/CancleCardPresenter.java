package com.renvonor.newseller.modules.card;

import android.util.Log;

import com.google.gson.Gson;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.card.model.CancleData;
import com.renvonor.newseller.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Presenter for the paged card list and the scanned code check. Callbacks check mvpView for null
 * first, since the view can be gone by the time a response arrives.
 */
public class CancleCardPresenter extends RecyclePresenter<CancleCardContract.View> implements CancleCardContract.Presenter {

    private String TAG = "Cancle"; 
    /**
     * Page counter used by loadMore. It starts at 1, and each loadMore raises it by one before
     * sending the request; a request that fails gives it back.
     */
    private int mPageNum = 1;
    @Override
    public void getData() {
        mPageNum = 1;
        http(1);
    }
    @Override
    public void loadMore(){
        mPageNum++;
        http(mPageNum);
    }
    /**
     * Posts a request for one page. Page size is fixed at 10, so page n covers items 10(n-1)+1 to
     * 10n; for example, page 3 holds items 21 to 30.
     */
    private void http(int pageNum){

        OkHttpUtils.post().url("https://www.seller.example/appSellerCardCoupon/validateCardCouponList.do")
                .addParams("pageNum",""+pageNum)
                .addParams("pageSize","10")
                .build().execute(new BaseCallback(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG,"--error--"+e.getMessage());
                if(mvpView!= null){
                    giveBack(pageNum);
                    // Tells an offline device apart from a server or parse error, so only the
                    // offline case points the user at network settings.
                    if(NetworkUtils.isHasNetwork()){
                        mvpView.onFail("请求异常");
                    }else {
                        mvpView.onFail("网络异常，请检查网络设置！");
                    }
                }
            }
            @Override
            public void onResponse(BaseResponse baseResponse, int id) {
                Log.d(TAG,"--baseResponse--"+baseResponse.toString());

                if(mvpView != null){
                    parseData(baseResponse, pageNum);
                }

            }
        });

    }

    /**
     * A failed later page is given back (unless a refresh has moved the counter since), so the
     * next load-more asks for it again.
     */
    private void giveBack(int pageNum) {
        if (pageNum > 1 && pageNum == mPageNum) {
            mPageNum--;
            mvpView.onLoadMoreFail();
        }
    }
    /**
     * Flag 0 means failure and reason holds the message. Any other flag means data holds list
     * JSON, parsed again into CancleData: page 1 goes to onSucess, later pages to onLoadMoreFinish.
     * mvpView must be non-null here.
     */
    private  void parseData(BaseResponse baseResponse, int pageNum){
        if(baseResponse.getFlag() ==0){
            giveBack(pageNum);
            mvpView.onFail(baseResponse.getReason());
        }else {
            CancleData data= new Gson().fromJson(baseResponse.getData().toString(),CancleData.class);
            if (pageNum == 1) {
                mvpView.onSucess(data);
            } else {
                mvpView.onLoadMoreFinish(data);
            }

        }

    }

    /**
     * Sends the scanned code to the server. On failure the raw exception message goes to the view.
     */
    @Override
    public void qrCode(String code) {

        OkHttpUtils.post().url("https://app.seller.example/appSellerCardCoupon/coupon/scanner.do")
                .addParams("code",code)
                .build().execute(new BaseCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG,"---code--"+e.getMessage());
                if(mvpView!= null){
                    mvpView.onFail(e.getMessage());
                }
            }
            @Override
            public void onResponse(BaseResponse baseResponse, int id) {
                Log.d(TAG,"---code--"+baseResponse.toString());

                if(mvpView != null){
                    parseCode(baseResponse);
                }

            }
        });
    }
    /**
     * Flag 0 shows reason as a failure. Otherwise the same reason field is the text passed to
     * onCodeSucess.
     */
    private  void parseCode(BaseResponse baseResponse){
            if(baseResponse.getFlag() ==0){
                mvpView.onFail(baseResponse.getReason());
            }else {
                mvpView.onCodeSucess(baseResponse.getReason());

            }
    }
}
