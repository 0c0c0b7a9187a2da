/*
 * Loads a paged category list from the server and sends edit, add, enable-status and reorder
 * requests, reporting each result to the attached view. Every request is a form POST through
 * OkHttpUtils whose callback does nothing once mvpView is null, so a detached view gets no calls.
 * The list paths share mPageNum: getCxList resets it to 1, loadMore advances it before asking, and
 * giveBack rolls it back when a later page fails, which keeps the next load-more on the page that
 * failed. Page 1 results replace the view's list, and later pages are appended through
 * onLoadMoreFinish.
 */
package com.renvonor.newseller.modules.wxdc;

import android.widget.Toast;

import com.google.gson.Gson;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.wxdc.bean.CxData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CxPresenter extends RecyclePresenter<CxContract.View> implements CxContract.Presenter {

    /**
     * Page most recently requested; pages start at 1 and each asks for up to 10 entries.
     */
    private int mPageNum = 1;

    @Override
    public void getCxList() {
        // Resetting before the request also makes giveBack ignore any later page still in flight,
        // since that page's number no longer equals mPageNum.
        mPageNum = 1;
        http(1);
    }

    @Override
    public void loadMore() {
        // The counter moves before the request is sent, and the page number is passed by value so
        // each callback knows which page it answered.
        mPageNum++;
        http(mPageNum);
    }


    //获取菜系列表
    private void http(final int pageNum) {
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appSeller/productTypeList.do")
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "10")
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("wx", "菜系列表-orroe-" + e.getMessage());
                        if (mvpView != null) {
                            giveBack(pageNum);
                            // The message depends on whether a network is available when the
                            // failure arrives, choosing between a generic request-error text and a
                            // check-your-network text.
                            if (NetworkUtils.isHasNetwork()) {
                                mvpView.onFail("请求异常");
                            } else {
                                mvpView.onFail("网络异常，请检查网络设置！");
                            }
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        LogUtils.d("wx", "菜系列表-onResponse-" + baseResponse.toString());
                        if (mvpView != null) {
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
        // Only a page above 1 that is still the current one is handed back. With mPageNum at 3, a
        // failed page 3 sets it to 2 and marks load-more failed. A failed page 3 arriving after a
        // refresh, with mPageNum at 1, changes nothing.
        if (pageNum > 1 && pageNum == mPageNum) {
            mPageNum--;
            mvpView.onLoadMoreFail();
        }
    }

    //解析数据
    private void parseData(BaseResponse baseResponse, int pageNum) {
        // A flag of 0 is the server's rejection; its reason is shown and a later page is given
        // back.
        if (baseResponse.getFlag() == 0) {
            giveBack(pageNum);
            mvpView.onFail(baseResponse.getReason());
        } else {
            // A success without data only shows a toast; a later page is also given back.
            if (baseResponse.getData() == null) {
                giveBack(pageNum);
                Toast.makeText(BaseApplication.getContext(), "暂时没有数据！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The data object is turned back into JSON text and parsed again by Gson into CxData.
            CxData cxData = new Gson().fromJson(baseResponse.getData().toString(), CxData.class);
            // Page 1 comes from getCxList or a reload and replaces the list; any other page came
            // from loadMore.
            if (pageNum == 1) {
                mvpView.onGetCxListSuccess(cxData);
            } else {
                mvpView.onLoadMoreFinish(cxData);
            }
        }
    }


    //编辑菜系
    @Override
    public void editCx(CxData.CxBean bean, final int position) {
        // The numeric fields are sent as decimal strings; the id is what sets this call apart from
        // addCx, which posts only a name to the same endpoint.
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appSeller/addOrUpdateProductType.do")
                .addParams("id", "" + bean.id)
                .addParams("typeName", bean.typeName)
                .addParams("level", "" + bean.level)
                .addParams("enable", "" + bean.enable)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("wx", "菜系编辑-orroe-" + e.getMessage());
                        if (mvpView != null) {
                            // A transport error shows a fixed message here, while addCx and the
                            // other actions show the exception's own message.
                            mvpView.onFail("请求异常");
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        LogUtils.d("wx", "菜系编辑-onResponse-" + baseResponse.toString());
                        if (mvpView != null) {
                            parseEdit(baseResponse, position);
                        }
                    }
                });
    }


    /**
     * 添加菜系
     * @param name
     */
    @Override
    public void addCx(String name, final int position) {
        // Only the name is posted; the position is not sent and is only handed back to
        // onAddSuccess.
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appSeller/addOrUpdateProductType.do")
                .addParams("typeName", name)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("wx", "菜系添加-orroe-" + e.getMessage());
                        if (mvpView != null) {
                            mvpView.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        LogUtils.d("wx", "菜系添加-onResponse-" + baseResponse.toString());
                        if (mvpView != null) {
                            if (baseResponse.getFlag() == 0) {
                                mvpView.onFail(baseResponse.getReason());
                            } else {
                                // On success the server's reason text is passed on as the message
                                // to show.
                                mvpView.onAddSuccess(baseResponse.getReason(), position);
                            }
                        }
                    }
                });
    }

    //解析编辑结果
    private void parseEdit(BaseResponse baseResponse, int position) {
        // The view has already put the new name on its item; a rejected edit reloads the list
        // so the names shown are the server's again.
        if (baseResponse.getFlag() == 0) {
            mvpView.onFail(baseResponse.getReason());
            getCxList();
        } else {
            // A successful edit leaves the list as it is and only reports the position.
            mvpView.onEditSuccess(baseResponse.getReason(), position);
        }
    }


    //菜系下架
    @Override
    public void downCx(String id, String enable, final int position) {
        // The id and enable values are posted as given, with the id under the plural key ids; the
        // view learns the result through onDownSuccess with the same position.
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appSeller/changeProductTypeStatus.do")
                .addParams("ids", id)
                .addParams("enable", enable)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("wx", "菜系上架-orroe-" + e.getMessage());
                        if (mvpView != null) {
                            mvpView.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        LogUtils.d("wx", "菜系上架-onResponse-" + baseResponse.toString());
                        if (mvpView != null) {
                            if (baseResponse.getFlag() == 0) {
                                mvpView.onFail(baseResponse.getReason());
                            } else {
                                mvpView.onDownSuccess(baseResponse.getReason(), position);
                            }
                        }
                    }
                });
    }


    //菜系排序
    public void sortComplete(String sort) {
        // The sort string is posted as is under ids; this call has no position, and a success only
        // reports the server's message.
        OkHttpUtils
                .post()
                .url("https://app.shop.example/appSeller/productTypeSortByLevel.do")
                .addParams("ids", sort)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.d("wx", "菜系排序-orroe-" + e.getMessage());
                        if (mvpView != null) {
                            mvpView.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        LogUtils.d("wx", "菜系排序-onResponse-" + baseResponse.toString());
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
