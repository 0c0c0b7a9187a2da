/*
 * Loads the member list page by page from the server, optionally sorted by time or by money, and
 * hands each page to the view. start resets to page 1 and stores the sort flags, and loadmore
 * moves to the next page and reuses those flags. http builds a form POST whose URL carries the
 * page number. Its callbacks drop the result if the view is gone, and otherwise go to parseData or
 * fail. Both send page 1 to the first-load view methods and later pages to the load-more ones.
 */
package com.renvonor.newseller.modules.member;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.Api;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.member.model.Member;
import com.renvonor.newseller.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

import okhttp3.Call;

public class MembersPresenter extends RecyclePresenter<MemberManageContract.MemView> implements
		MemberManageContract.MemPresenter {

	/**
	 * The last page requested, shared by start, loadmore and fail. It starts at 1.
	 */
	int pageNum = 1;
	/**
	 * The sort flags from the latest start, kept so that loadmore requests the next page in the
	 * same order.
	 */
	boolean mIsOrderTime;
	boolean mIsOrderMoney;
	boolean mIsTimeAsc;
	boolean mIsMoneyAsc;

	@Override
	public void start(boolean isOrderTime, boolean isOrderMoney, boolean isTimeAsc, boolean isMoneyAsc) {
		pageNum = 1;
		mIsOrderTime = isOrderTime;
		mIsOrderMoney = isOrderMoney;
		mIsTimeAsc = isTimeAsc;
		mIsMoneyAsc = isMoneyAsc;
		http(isOrderTime, isOrderMoney, isTimeAsc, isMoneyAsc,pageNum);
	}

	/**
	 * The final pageNum parameter shadows the field, and the callbacks capture it, so each
	 * response is handled for the page it requested even if the field has moved since.
	 */
	private void http(boolean isOrderTime,boolean isOrderMoney,boolean isTimeAsc,boolean isMoneyAsc,final int pageNum) {
		PostFormBuilder formBuilder = OkHttpUtils.post()
				.url(Api.getMemberInfo(pageNum));
		if (isOrderTime) {
			formBuilder.addParams("orderBy", "beTime");
			if (isTimeAsc) {
				formBuilder.addParams("order", "ASC");
			}else{
				formBuilder.addParams("order", "DESC");
			}
		}
		if (isOrderMoney) {
			formBuilder.addParams("orderBy", "conMoney");
			if (isMoneyAsc) {
				formBuilder.addParams("order", "ASC");
			}else{
				formBuilder.addParams("order", "DESC");
			}
		}
		formBuilder.build().execute(new BaseCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				// A null mvpView means no view is attached, so the result is dropped without
				// calling fail.
				if (null != mvpView) {
					// The network check only picks the message: a generic request-error text when
					// a network exists, or a check-your-network text when none does.
					if (NetworkUtils.isHasNetwork()) {
						fail(pageNum, "请求异常");
					} else {
						fail(pageNum, "网络异常，请检查网络设置！");
					}

				}
			}

			@Override
			public void onResponse(BaseResponse baseResponse, int id) {
				if (null != mvpView) {
					parseData(baseResponse,pageNum);
				}
			}
		});
	}

	private void parseData(BaseResponse response,int pageNum) {
		try {
			// A flag of 0 marks a server-side failure, and the server's reason goes straight to
			// the view.
			if (response.getFlag() == 0) {
				fail(pageNum, response.getReason());
			} else {
				JSONObject jsonObject = (JSONObject) JSON.toJSON(response.getData());
				JSONArray array = jsonObject.getJSONArray("list");
				// The array is written back to a JSON string and parsed again so that fastjson
				// binds each entry to Member.
				List<Member> members = JSON.parseArray(JSON.toJSONString
						(array), Member.class);
				if (pageNum == 1) {
					mvpView.onSuccess(members,jsonObject.getBoolean("ishasmore"));
				}else{
					mvpView.onLoadMoreFinish(members,jsonObject.getBoolean("ishasmore"));
				}
			}
		} catch (Exception e) {
			// The try also wraps the view callbacks above, so an exception thrown inside onSuccess
			// or onLoadMoreFinish is reported here as a parse error, as is a missing "list".
			fail(pageNum, "数据解析异常");
		}

	}

	/**
	 * Page 1's failure goes to onFail. A later page's goes to onLoadMoreFail, and the counter steps
	 * back (unless a start has moved it since), so the next loadmore asks for that page again.
	 */
	private void fail(int pageNum, String reason) {
		if (pageNum == 1) {
			mvpView.onFail(reason);
		} else {
			// Example: start loads page 1, then two loadmore calls raise the field to 3. If page 2
			// then fails, 3 != 2, so the counter stays at 3 and is not pulled back below the newer
			// request.
			if (this.pageNum == pageNum) {
				this.pageNum--;
			}
			mvpView.onLoadMoreFail(reason);
		}
	}

	@Override
	public void loadmore() {
		// The page is advanced before the request. For example, after start has loaded page 1, the
		// first loadmore asks for page 2. fail steps it back if the request fails.
		pageNum++;
		// If loadmore runs before any start, all flags are false, so page 2 is requested with no
		// sort parameters.
		http(mIsOrderTime,mIsOrderMoney,mIsTimeAsc,mIsMoneyAsc,pageNum);
	}
}
