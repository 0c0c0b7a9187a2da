/*
 * Talks to the seller backend for the product-list screen. Each implemented method posts one form
 * request through OkHttpUtils and reports the outcome to the attached CpContract.View. Every
 * callback checks mvpView for null before using it, because the response can arrive after the view
 * has detached. Both list requests end in parseData, which chooses between an error callback, a
 * toast and onCpSuccess based on the response flag and data. The status and sort requests handle
 * their own responses inline.
 */
package com.renvonor.newseller.modules.wxdc;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.wxdc.bean.CpData;
import com.renvonor.newseller.modules.wxdc.bean.CxData;
import com.renvonor.newseller.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CpPresenter extends RecyclePresenter<CpContract.View> implements CpContract.Presenter {


    private int mPageNum = 1;

    @Override
    public void getCpList() {
        OkHttpUtils.post()
                .url("https://app.shopbackend.example/appSeller/productList.do")
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mvpView != null) {
                            // The failure message depends on connectivity, so a network-settings
                            // hint appears only when no network is available.
                            if (NetworkUtils.isHasNetwork()) {
                                mvpView.onFail("请求异常");
                            } else {
                                mvpView.onFail("网络异常，请检查网络设置！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        Log.d("wx", "菜品列表-onResponse-" + baseResponse.toString());
                        if (mvpView != null) {
                            parseData(baseResponse);
                        }
                    }
                });
    }

    @Override
    public void getOtherList(final String id) {
        OkHttpUtils.post()
                .url("https://app.shopbackend.example/appSeller/productList.do")
                .addParams("productType", id)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike getCpList, this path shows the generic request-error text without
                        // checking the network.
                        Log.d("wx", "菜品qita列表-orroe-" + e.getMessage());
                        if (mvpView != null) {
                            mvpView.onFail("请求异常");
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int i) {
                        Log.d("wx", id + "菜品qita列表-onResponse-" + baseResponse.toString());
                        if (mvpView != null) {
                            parseData(baseResponse);
                        }
                    }
                });
    }

    /**
     * Maps a list response to the view; callers have already checked that mvpView is not null.
     * With flag 0 and null data it reports a "please add a cuisine category first" failure. With
     * flag 0 and data present it reports the server's reason. With a non-zero flag and null data
     * it only shows a "no data yet" toast and makes no view callback. Otherwise it parses the
     * data.
     */
    private void parseData(BaseResponse baseResponse) {
        if (baseResponse.getFlag() == 0) {
            if (baseResponse.getData() == null) {
                mvpView.onFail("请先添加菜系");
            } else {
                mvpView.onFail(baseResponse.getReason());
            }
        } else {
            if (baseResponse.getData() == null) {
                Toast.makeText(BaseApplication.getContext(), "暂时没有数据！", Toast.LENGTH_SHORT).show();
            } else {
                // Gson parses the string form of the response data into CpData. The same string is
                // also passed raw to onCpSuccess.
                CpData cpData = new Gson().fromJson(baseResponse.getData().toString(), CpData.class);
                mvpView.onCpSuccess(cpData, baseResponse.getData().toString());
            }
        }
    }

    @Override
    public void editCp(CxData.CxBean cxBean, final int position) {

    }

    @Override
    public void addCp(String typeName, final int position) {
    }

    @Override
    public void downCp(String id, String status, final int position) {
        //1->上架 0->下架
        OkHttpUtils.post()
                .url("https://app.shopbackend.example/appSeller/changeProductStatus.do")
                .addParams("ids", id)
                .addParams("status", status)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wx", "菜品上架-orroe-" + e.getMessage());
                        if (mvpView != null) {
                            mvpView.onFail("请求异常");
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        Log.d("wx", "菜品上架-onResponse-" + baseResponse.toString());
                        if (mvpView != null) {
                            // Flag 0 means the server rejected the change, and its reason becomes
                            // the error text. Any other flag passes the reason along as a success
                            // message.
                            if (baseResponse.getFlag() == 0) {
                                mvpView.onFail(baseResponse.getReason());
                            } else {
                                mvpView.onDownSuccess(baseResponse.getReason(), position);
                            }
                        }
                    }
                });

    }

    @Override
    public void cpSortComplete(String sort, String prodType) {
        OkHttpUtils.post()
                .url("https://app.shopbackend.example/appSeller/productSortByLevel.do")
                .addParams("ids", sort)
                .addParams("prodType", prodType)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wx", "菜系排序-orroe-" + e.getMessage());
                        if (mvpView != null) {
                            mvpView.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        Log.d("wx", "菜系排序-onResponse-" + baseResponse.toString());
                        if (mvpView != null) {
                            if (baseResponse.getFlag() == 0) {
                                mvpView.onFail(baseResponse.getReason());
                            } else {
                                mvpView.onSortSuccess(baseResponse.getReason());
                            }
                        }
                    }
                });
    }
}
