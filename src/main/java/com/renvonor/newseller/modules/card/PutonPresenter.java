/*
 * Sends the coupon-placement requests and relays each reply to the attached view. Every call posts
 * to a server endpoint with OkHttpUtils and receives a BaseResponse. Each callback checks mvpView
 * for null first, so a reply that arrives after the view is gone is dropped. A flag of 1 means
 * success in all three calls, but they handle other flags differently.
 */
package com.renvonor.newseller.modules.card;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.card.model.PutonListData;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PutonPresenter extends RecyclePresenter<PutonContract.View> implements PutonContract.Presenter{
  public static String TAG = "Choose";

  //查询投放列表
  @Override
  public void getData(String cfg) {
    OkHttpUtils.post().url("https://api.shop.example/appSellerCardCoupon/selfDeliveryList.do")
            .addParams("cfg",cfg)
            .build().execute(new BaseCallback() {
      @Override
      public void onError(Call call, Exception e, int i) {
        Log.d(TAG, "error-getSelfList-" + e.getMessage());
        if (mvpView != null) {
          mvpView.onFail("请求异常");
        }
      }

      @Override
      public void onResponse(BaseResponse baseResponse, int i) {
        Log.d(TAG, "baseResponse-投放列表-" + baseResponse.toString());
        if (mvpView != null) {
          // Flag 0 only shows the server's reason as a toast. Any other flag is parsed as the
          // placement list.
          if (baseResponse.getFlag() == 0) {
            Toast.makeText(BaseApplication.getContext(), baseResponse.getReason(), Toast.LENGTH_SHORT).show();
          }else{
            parseSelfList(baseResponse);
          }
        }
      }
    });
  }

  private void parseSelfList(BaseResponse baseResponse) {
    // The data field's string form is parsed again by Gson into PutonListData.
    PutonListData putonListData = new Gson().fromJson(baseResponse.getData().toString(), PutonListData.class);
    mvpView.onDataSuccess(putonListData);
  }

  //删除投放卡券
  @Override
  public void deleteCard(String id ,final int sort) {
    OkHttpUtils.post().url("https://api.shop.example/appSellerCardCoupon/delDelivery.do")
            .addParams("cardCouponTemplateId",id)
            .build().execute(new BaseCallback() {
      @Override
      public void onError(Call call, Exception e, int i) {
        Log.d(TAG, "error-删除投放卡券-" + e.getMessage());
        if (mvpView != null) {
          mvpView.onFail("请求异常");
        }
      }

      @Override
      public void onResponse(BaseResponse baseResponse, int i) {
        Log.d(TAG, "baseResponse-删除投放卡券-" + baseResponse.toString());
        if (mvpView != null) {
          // Flag 0 shows a toast and flag 1 reports success. Any other flag produces no callback.
          if (baseResponse.getFlag() == 0) {
            Toast.makeText(BaseApplication.getContext(), baseResponse.getReason(), Toast.LENGTH_SHORT).show();
          }else if(baseResponse.getFlag() == 1){
            mvpView.deleSuccess(baseResponse.getReason(),sort);
          }
        }
      }
    });
  }

  //投放卡券: cards "id:rank,...", storeIds "id,..."
  @Override
  public void puton(String url, String cards, String storeIds) {
    OkHttpUtils.post().url(url)
            .addParams("cardCouponTemplateIds", cards)
            .addParams("storeIds", storeIds)
            .build().execute(new BaseCallback() {
      @Override
      public void onError(Call call, Exception e, int i) {
        Log.d(TAG, "error-投放卡券-" + e.getMessage());
        if (mvpView != null) {
          mvpView.onFail("请求异常");
        }
      }

      @Override
      public void onResponse(BaseResponse baseResponse, int i) {
        Log.d(TAG, "baseResponse-投放卡券-" + baseResponse.toString());
        if (mvpView != null) {
          // Unlike the other two calls, every flag other than 1 goes to onFail with the server's
          // reason.
          if (baseResponse.getFlag() == 1) {
            mvpView.putonSuccess(baseResponse.getReason());
          } else {
            mvpView.onFail(baseResponse.getReason());
          }
        }
      }
    });
  }
}
