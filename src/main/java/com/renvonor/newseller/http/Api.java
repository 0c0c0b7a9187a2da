/*
 * Collects the server endpoint addresses as string constants. Most are built when the class loads,
 * by joining one of three base host constants with a path, and a few are written out in full. Two
 * helpers add a relative image path to a fixed host. The private Builder appends query parameters
 * to an address, and getMemberInfo uses it to make a paged address for the one endpoint constant
 * that is private.
 */
package com.renvonor.newseller.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 接口地址
 */
public class Api {

	/**
	 * These are response field names, one for the more-pages flag and one for the list payload,
	 * kept next to the addresses.
	 */
	public static final String HAS_MORE = "ishasmore";

	public static final String LIST_DATA = "list";

	/**
	 * The page size is kept as a string so it can go straight into a query parameter, as
	 * getMemberInfo does.
	 */
	public static final String DEFAULT_SIZE = "10";

	/**
	 * web服务基础地址
	 */
	public static final String BASE_PORT = "https://www.storeportal.example";

	/**
	 * web服务基础地址3,移动商家
	 */
	public static final String BASE_PORT3 = "https://app.storenet.example";
	/**
	 * web服务基础地址4,
	 */
	public static final String BASE_PORT4 = "https://www.storenet.example";
			
			
	/**
	 * 请求
	 */
	public static final int SUCCESS_NEW = 1;
	/**
	 * These are result codes paired with SUCCESS_NEW, for comparing against a request's outcome.
	 */
	public static final int FAIL_NEW = 0;

	// 启动页广告接口
	public static final String SPLASH_AD = BASE_PORT
			+ "/appSeller/beginAd.do";

	// 首页广告接口
	public static final String HOME_AD = BASE_PORT
			+ "/appSeller/adIndex.do";

	/**
	 * 拼接启动页或者首页的广告图片地址,域名为BASE_PORT
	 */
	public static String appendAdImageOld(String pictureUrl) {

		// The path is joined as given, with no separator added, so it should start with a slash; a
		// null pictureUrl produces the text "null" at the end.
		return "http://www.storeportal.example" + pictureUrl;
	}
	
	// 第三方访问公告接口
	public static final String FW_AD = BASE_PORT
			+ "/appSeller/adSupprot.do";
	// 上传图片
	public static final String FILE_UPLOAD_URL = BASE_PORT
			+ "/appSeller/fileUpload.do";

	// 资金支持接口
	public static final String JRZC_URL = BASE_PORT
			+ "/appSeller/insertSupport.do";

	// 获取资金支持信息
	public static final String JRZC_INFO = BASE_PORT
			+ "/appSeller/getSupportInfo.do";
	
	/**
	 * 拼接广告图片地址,域名为BASE_PORT3
	 */
	public static String appendAdImage(String pictureUrl) {
		
		// Works the same as appendAdImageOld but on a different fixed host: the relative path is
		// appended with no checks.
		return "http://app.storenet.example" + pictureUrl;
	}

	/**
	 * 登陆
	 */
	public static final String LOGIN = BASE_PORT3 + "/appShops/shopsAppLogin";

	// 账户信息
	public static final String ACCOUNT_INFO = BASE_PORT3 + "/appShops/getAppShopsLoginInfo";

	// 账户信息刷新
	public static final String LOGIN_INFO = BASE_PORT3
			+ "/appShops/freshenShopsAppLoginInfo";

	// 通过账户得到账户信息
	public static final String GET_INFO_BY_ACCOUNT = BASE_PORT3
			+ "/appShops/validatAppLoginName";

	// 获取本月营业额度
	public static final String TURN_OVER = BASE_PORT3
			+ "/appShops/getAppShopsTransOrderInfo";

	// 获取首页统计信息
	public static final String HOME_COUNT = BASE_PORT3
			+ "/appShops/getShopsAppTransactionalInfo";

	// 获取二维码图片
	public static final String QR_CODE_IMAGE = BASE_PORT3
			+ "/appShops/getAppShopsQrcode";

	// 获取分店信息
	public static final String STORE_LIST = BASE_PORT3
			+ "/appShops/getAppShopsStoreList";

	// 获取收支明细列表
	public static final String PUSH_MSG = BASE_PORT3
			+ "/appShops/gatheringMoneyList";

	// 获取补贴信息
	public static final String MARKET_INFO = BASE_PORT3
			+ "/appShops/getAccountMerchantInfo";

	// 获取补贴提现信息
	public static final String MARKET_WITHDRAW = BASE_PORT3
			+ "/appShops/getQuestionAccountWithdraw";

	// 获取补贴明细
	public static final String MARKET_ALLOWANCE = BASE_PORT3
			+ "/appShops/getSubsidyMoneyLogList";

	// 获取补贴提现明细
	public static final String MARKET_WITHDRAW_RECORD = BASE_PORT3
			+ "/appShops/getAccountWithdrawLog";

	// 获取银行卡资料信息
	public static final String BANKCARD_INFO = BASE_PORT3 
			+ "/appShops/getAppShopsMerchantInfo";

	// 跳转登陆流程接口
	public static final String IS_LOGIN = BASE_PORT3
			+ "/appSeller/getInfoById.do";

	// 获取验证码
	public static final  String SEND_SMSC = BASE_PORT3 + "/appShops/sendMobileCode";

	// 修改密码
	public static final  String CHANGE_PASS = BASE_PORT3 + "/appShops/updateShopsAppPsd";

	/**
	 * 获取拼拼包装链接
	 */
	public static final String PPBZ_URL=BASE_PORT3+"/service_html/brand-VI.html";
	
	
	/**
	 * 获取商家服务链接
	 */
	public static final String HTML_SJFWU=BASE_PORT+"/app/design-service.html";
	
	/**
	 * 获取微信订餐链接
	 */
	public static final String HTML_WXDC=BASE_PORT3+"/app/weixin-order.html";
	
	/**
	 * 获取广告推广链接
	 */
	public static final String HTML_GGTF=BASE_PORT3+"/service_html/advertisement-putting.html";
	
	/**
	 * App应用宝链接
	 */
	public static final String APP_YYB_URL="http://app.qq.com/#id=detail&appid=YOUR_APP_ID";
	
	/**
	 * 获取金融支持的链接
	 */
	public static final String JRZC_HTML=BASE_PORT3+"/service_html/finance-support.html";
	
	/**
	 * 获取活动预案链接
	 */
	public static final String YXHD_URL=BASE_PORT3+"/service_html/activity-planning.html";
	
	
	
	
	/**
	 * 获取推送通知<br/>
	 * 提交参数:<br/>
	 * <ul>
	 * <li>id</li>
	 * <li>sign</li>
	 * <li>pageNo</li>
	 * <li>pageSize</li>
	 * </ul>
	 */
	public final static String PUSH_NOTICE = "https://app.storenet.example/app/allNotice";

	/**
	 * 获取公告消息<br/>
	 * 提交参数:<br/>
	 * <ul>
	 * <li>id</li>
	 * <li>sign</li>
	 * <li>companyId</li>
	 * <li>pageNo</li>
	 * <li>pageSize</li>
	 * </ul>
	 */
	public static final String NOTICE = "https://app.storenet.example/app/notice_list";

	
	
	/**
	 * 意见反馈接口<br/>
	 * 参数:<br/>
	 * <ul>
	 * <li>loginId:商家登录id</li>
	 * <li>loginName:商家登录名</li>
	 * <li>mobile:手机</li>
	 * <li>feedBack:意见反馈信息</li>
	 * </ul>
	 */
	public static final String FEEDBACK = BASE_PORT3 + "/appShops/appProposal";
	
	
	/**
	 * 获取代理商成员数量<br/>
	 * 参数:<br/>
	 * <ul>
	 * <li>merchantId:商家id</li>
	 * <li>loginId:商家登录名id</li>
	 * <li>loginName:商家登录名</li>
	 * <li>sign</li>
	 * <li>regStatus:区分获取 已激活 0，未激活 1，全部 2</li>
	 * <li>pageNo:页码</li>
	 * <li>pageSize:页面大小</li>
	 * </ul>
	 */
	public static final String MEMBER_MANAGER = "https://app.storenet.example/appSeller/sellerUserCount.do";
	
	
	
	/**
	 * 获取代理商 xx月份员工列表<br/>
	 * 提交参数<br/>
	 * <ul>
	 * <li>merchantId:商家id</li>
	 * <li>loginId:商家登录名id</li>
	 * <li>loginName:商家登录名</li>
	 * <li>sign:验证失败时用来提示重新登录的</li>
	 * <li>regStatus:区分获取 已激活 0，未激活 1</li>
	 * <li>pageNo:页数</li>
	 * <li>pageSize:页面大小</li>
	 * </ul>
	 */
	private static final String MEMBER_INFO = "https://app.storenet.example/appSeller/sellerUserInfo.do";
	/**
	 * 获取成员信息地址<br/>
	 * 
	 * @param pageNo 页码
	 * @return 带分页参数的地址
	 */
	public static String getMemberInfo(int pageNo) {
		
		// Example: getMemberInfo(2) gives MEMBER_INFO + "?pageNum=2&pageSize=10", though the two
		// pairs may come in either order. The page number is sent under the key pageNum.
		return new Builder(MEMBER_INFO)
				.put("pageNum", String.valueOf((pageNo)))
				.put("pageSize", DEFAULT_SIZE)
				.url();
	}
	
	/**
	 * This is a small query-string builder: the constructor takes the base address, put collects
	 * pairs, and url joins them. Only code inside Api can use it.
	 */
	private static class Builder {
		private String url;
		
		/**
		 * ConcurrentHashMap does not keep insertion order, so url() may list parameters in any
		 * order. A repeated key keeps only the last value.
		 */
		protected ConcurrentHashMap<String, String> urlParams;
		
		private Builder(String url) {
			this.url = url;
			urlParams = new ConcurrentHashMap<>();
		}
		
		
		/**
		 * A pair with a null key or value is skipped silently; ConcurrentHashMap would throw on
		 * either. It returns the same builder so calls can be chained.
		 */
		public Builder put(String key, String value) {
			if (key != null && value != null) {
				urlParams.put(key, value);
			}
			return Builder.this;
		}
		
		private String url() {
			// With no parameters the base address comes back unchanged, without a trailing
			// question mark.
			if (urlParams.size() == 0) {
				return this.url;
			}
			StringBuilder result = new StringBuilder();
			// Keys and values are appended exactly as stored, with no URL encoding, so callers
			// must pass text that is already safe in a query.
			for (Map.Entry<String, String> entry : urlParams.entrySet()) {
				if (result.length() > 0) {
					result.append("&");
				}
				result.append(entry.getKey());
				result.append("=");
				result.append(entry.getValue());
			}
			// The pairs are built first and the "?" and base address are inserted in front, so the
			// separator is added only once at least one pair exists.
			result.insert(0, "?");
			result.insert(0, this.url);
			return result.toString();
		}
		
	}
	
	
	
	/**
	 * 提交申请服务单<br/>
	 */
	public static final String APPLY_SERVICE = "https://app.storenet.example/app/service_app_add";
	
	
	
	/**
	 * 获取申请服务单<br/>
	 */
	public static final String APPLY_LIST = "https://app.storenet.example/app/service_app_list";
	
	
	
	/**
	 * 经营攻略列表
	 */
	public static final String BUSSINESS_GL = "https://app.storenet.example/app/business_strategy_list";
	
	/**
	 * 门店评级
	 */
	public static final String STORE_RATE = BASE_PORT3 + "/business/appgetPackage";

	
	/**
	 * 提交支付信息
	 */
	public static final String TO_PAY_ORDER = BASE_PORT4 + "/wxMall/msAppPay";
	
	
	/**
	 * 查询pos通知
	 */
	public static final String CHECK_NOTIFY_POS=BASE_PORT4 + "/wxMall/checkNotifyWangPosByApp";
	
	
	/**
	 * 保存pos信息
	 */
	public static final String SAVE_POS=BASE_PORT4 + "/wxMall/toSavePosOrder";
	
	
	/**
	 * 是否可更新
	 */
	public static final String APP_NEED_UPDATE=BASE_PORT3+"/appShops/getAppNeedUpdate";
	
	/**
	 * 安卓获取版本信息
	 */
	public static final String APP_UPDATE=BASE_PORT3+"/appSeller/appUpdate.do";
	
	/**
	 * 获取结算首页
	 */
	public static final String OVERVIEW = BASE_PORT3 + "/appShops/settlement/index";
	
	
	/**
	 *获取结算明细
	 */
	public static final String ACCOUNT_DETAIL = BASE_PORT3 + "/appShops/settlement/details";

	/**
	 * 卡券 , 删除卡券
	 */
	public static final String CARD_COUPON_DEL = BASE_PORT3
			+ "/appShops/delAppShopsCardQuan";

	/**
	 * 卡券 , 添加卡券
	 */
	public static final String CARD_COUPON_ADD = BASE_PORT3
			+ "/appShops/addAppShopsCardQuan";

	/**
	 * 卡券列表
	 */
	public static final String CARD_COUPON_LIST = BASE_PORT3
			+ "/appShops/appShopsCardQuanList";
	
	/**
	 *	卡券配送方式
	 */
	public static final String CARD_COUPON_DELIVERY_WAY = BASE_PORT3
				+ "/appSellerCardCoupon/delivery.do";

	/**
	 *	删除卡券配送方式
	 */
	public static final String CARD_COUPON_DEL_DELIVERY = BASE_PORT3
				+ "/appSellerCardCoupon/delDelivery.do";

	/**
	 *	抽取卡券配送方式
	 */
	public static final String CARD_COUPON_CHOOESE = BASE_PORT3
				+ "/appShops/cardQuanChooseDeliveryList";

	/**
	 * 自配送
	 */
	public static final String CARD_COUPON_SELFDELIVERY = BASE_PORT3
				+ "/appSellerCardCoupon/selfDelivery.do";

	/**
	 * 第三方卡券直接配送
	 */
	public static final String CARD_COUPON_DIRECT_DELIVERY = BASE_PORT3
				+ "/appSellerCardCoupon/directDelivery.do";

	/**
	 * Like the card-coupon delivery endpoints above it, this address is built on the BASE_PORT3
	 * host.
	 */
	public static final String CARD_COUPON_LIST_SELFDELIVERY = BASE_PORT3
				+ "/appSellerCardCoupon/selfDeliveryList.do";
	/**
	 * 获得中奖概率
	 */
	public static final String CARD_PROBABILITY = BASE_PORT3
			+ "/appShops/cardQuanDrawProbability";

	/**
	 * 额度比对
	 */
	public static final String CARD_COUPON_LIST_VALIDATE = BASE_PORT
			+ "/appSellerCardCoupon/validateCardCouponList.do";

	/**
	 * 立即配送,备货
	 */
	public static final String CARD_DELIVERY = BASE_PORT3
			+ "/appShops/addCardQuanDelivery";

	/**
	 * 获得查看详情
	 */
	public static final String CARD_DETAIL = BASE_PORT3
			+ "/appShops/lookCardQuanInfo";

	/**
	 * 扫码核销
	 */
	public static final String CARD_COUPON_SCANNER = BASE_PORT3
			+ "/appSellerCardCoupon/coupon/scanner.do";


	/***
	 * 获取门店收银员列表
	 */
    public static final String CASHIER_LIST = BASE_PORT3+"/appShops/getAppShopsStoreSonList";
 
    
	/**
	 * These endpoints all share the BASE_PORT3 host and the /appSeller path prefix; each constant
	 * is one fixed address with no parameters built in.
	 */
	public static final String WX_STORE_INFO_CREATE = BASE_PORT3 + "/appSeller/submitStoreInfo.do";
	public static final String WX_GET_STORE_INFO_EDIT = BASE_PORT3 + "/appSeller/updateStoreInfoByStatus.do";
	public static final String WX_STORE_INFO_UPDATE = BASE_PORT3 + "/appSeller/updateStoreInfo.do";
	public static final String WX_STORE_INFO_QUERY = BASE_PORT3 + "/appSeller/queryFqStore.do";
	public static final String WX_FW_SUBMIT = BASE_PORT3 + "/appSeller/submitFqStoreApply.do";
	public static final String WX_FW_STATUS = BASE_PORT3 + "/appSeller/queryStoreInfo.do";
	public static final String WX_CX_SORT = BASE_PORT3 + "/appSeller/productTypeSortByLevel.do";
	public static final String WX_CX_ADD_UPDATE_TYPE = BASE_PORT3 + "/appSeller/addOrUpdateProductType.do";
	public static final String WX_CP_ADD = BASE_PORT3 + "/appSeller/addProduct.do";
	public static final String WX_CP_EDIT = BASE_PORT3 + "/appSeller/updateProduct.do";
	public static final String WX_DCDD_LIST = BASE_PORT3 + "/appSeller/orderList.do";
	public static final String WX_DCDD_DETAIL = BASE_PORT3 + "/appSeller/orderDetail.do";
    public static final String WX_CX_LIST = BASE_PORT3 + "/appSeller/productTypeList.do";
    public static final String WX_CX_UP_DOWN = BASE_PORT3 + "/appSeller/changeProductTypeStatus.do";
    public static final String WX_CP_PRODUCT_LIST = BASE_PORT3 + "/appSeller/productList.do";
    public static final String WX_CP_UP_DOWN = BASE_PORT3 + "/appSeller/changeProductStatus.do";
    public static final String WX_CP_SORT = BASE_PORT3 + "/appSeller/productSortByLevel.do";


 
}
