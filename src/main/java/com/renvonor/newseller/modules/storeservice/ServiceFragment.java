/*
 * Hosts the store-service screen: a row of service entries that open intro pages or store setup,
 * plus an auto-advancing ad banner fed by the presenter. After the view is bound in onCreateView,
 * onViewCreated sets up icons and the page listener, then asks the presenter for ads. onAdSuccess
 * installs VpAdapter, draws one dot per ad and starts SwitchTask, which moves the pager forward
 * every 4000 ms. The banner adapter, the dot highlighting and the page listener all read the
 * shared mAdList, so they only work once an ad list has arrived.
 */
package com.renvonor.newseller.modules.storeservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.http.Api;
import com.renvonor.newseller.modules.WebActivity;
import com.renvonor.newseller.modules.storeservice.model.SupportAd;
import com.renvonor.newseller.modules.wxdc.StoreInfoActivity;
import com.renvonor.newseller.modules.wxdc.WxdcActivity;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.ScreenUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ServiceFragment extends BaseFragment<ServiceApplyContract.View, ServiceApplyPresenter> implements ServiceApplyContract.View {

    /**
     * String codes for the five service kinds; these are distinct from the int TYPE_ values in
     * ServiceInfoActivity that goServiceInfo actually passes.
     */
    public static final String APPLY_HDCH = "1";
    public static final String APPLY_PPVI = "2";
    public static final String APPLY_GGTF = "3";
    public static final String APPLY_JRZC = "4";
    public static final String APPLY_SJFW = "5";
    /**
     * Host activity, set in onAttach and cleared in onDetach; intents, dots and banner images are
     * all built from it.
     */
    AppCompatActivity mContext;

    private Unbinder unbinder;
    /**
     * Together with mDpFlag, selects the destination of the wxdc entry in onClick.
     */
    private int mFwFlag;
    private int mDpFlag;

    @BindView(R.id.iv_service_hdch)
    ImageView mIvServiceHdch;
    @BindView(R.id.iv_service_ppvi)
    ImageView mIvServicePpvi;
    @BindView(R.id.iv_service_ggtf)
    ImageView mIvServiceGgtf;
    @BindView(R.id.iv_service_jrzc)
    ImageView mIvServiceJrzc;
    @BindView(R.id.iv_service_sjfw)
    ImageView mIvServiceSjfw;

    @BindView(R.id.service_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.service_point_container)
    LinearLayout mPointContainer;

    /**
     * Ads from the last successful load; null until onAdSuccess receives a non-empty list.
     */
    private ArrayList<SupportAd> mAdList;
    /**
     * Created once on the first ad load and reused afterwards, so reloads never start a second
     * timer.
     */
    private SwitchTask mSwitchTask;

    public static ServiceFragment newInstance() {
        ServiceFragment fragment = new ServiceFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity, so this
        // fragment may only be attached to one.
        this.mContext = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_service_apply, container, false);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be set up before the ad request, because the page listener added here relies
        // on the container that the ad callback fills.
        initView();
        presenter.getAd();
    }

    private void initView() {
        // Only store type 2 swaps in the alternate icon set; every other type keeps the icons from
        // the layout.
        int storeType = StoreInfoUtils.getStoreType();
        switch (storeType) {
            case 2:
                setImgBg();
                break;
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the virtual pager position back to an ad index, e.g. with 4 ads position
                // 1073741821 gives 1, so the second dot is highlighted.
                int newPos = position % mAdList.size();
                // 根据高亮的索引更新点
                int childCount = mPointContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = mPointContainer.getChildAt(i);
                    if (i == newPos) {
                        view.setBackgroundResource(R.drawable.shape_point_select);
                    } else {
                        view.setBackgroundResource(R.drawable.shape_point_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Replaces all five service icons with their second variant; called only for store type 2.
     */
    private void setImgBg() {
        mIvServiceHdch.setBackgroundResource(R.mipmap.fw_huod_icon02);
        mIvServicePpvi.setBackgroundResource(R.mipmap.fw_pinp_icon02);
        mIvServiceGgtf.setBackgroundResource(R.mipmap.fw_guangg_icon02);
        mIvServiceJrzc.setBackgroundResource(R.mipmap.fw_jinr_icon02);
        mIvServiceSjfw.setBackgroundResource(R.mipmap.fw_sjfw02);
    }

    @OnClick({R.id.wxdc_ll, R.id.jrzc_ly, R.id.ggtf_ly, R.id.ppbz_ly, R.id.yxhd_ly, R.id.wlsc_ll, R.id.sjfw_ly, R.id.ll_service_kq})
    public void onClick(View view) {
        // Each entry first asks a LogUtils check, and a true result returns without navigating.
        switch (view.getId()) {
            case R.id.ll_service_kq:
                boolean noSupportKaQuan = LogUtils.noSupport123();
                if (noSupportKaQuan) {

                }
                break;
            case R.id.wxdc_ll:
                boolean noSupportWxdc = LogUtils.noSupport123();
                if (noSupportWxdc) {
                    return;
                }
                // mFwFlag 1 sends the store to WxdcActivity when mDpFlag is 1, or to
                // StoreInfoActivity in "create" mode when mDpFlag is 0, 2 or 3; mFwFlag 0, 2 or 3
                // opens the intro page. Any other combination does nothing.
                switch (mFwFlag) {
                    case 1:
                        if (mDpFlag == 1)
                            ActivitiyUtils.toActivity(mContext, WxdcActivity.class);
                        if (mDpFlag == 0 || mDpFlag == 2 || mDpFlag == 3) {
                            Intent intent = new Intent(mContext, StoreInfoActivity.class);
                            intent.putExtra("type", "create");
                            startActivity(intent);
                        }
                        break;
                    case 0:
                    case 2:
                    case 3:
                        goServiceInfo(ServiceInfoActivity.TYPE_WXDC, "微信点餐申请", "http://app.vendor.example/app/weixin-order.html");
                        break;

                }
                break;
            case R.id.wlsc_ll:
                boolean noSupportAsyncWeb = LogUtils.noSupport3();
                if (noSupportAsyncWeb) {
                    return;
                }
                ActivitiyUtils.toActivity(mContext, AsyncWebActivity.class);
                break;
            case R.id.jrzc_ly:
                boolean noSupportJrzc = LogUtils.noSupport23();
                if (noSupportJrzc) {
                    return;
                }
                goServiceInfo(ServiceInfoActivity.TYPE_JRZC, "资金周转", "http://app.vendor.example/service_html/finance-support.html");
                break;
            case R.id.ggtf_ly:
                boolean noSupportGgtf = LogUtils.noSupport23();
                if (noSupportGgtf) {
                    return;
                }
                goServiceInfo(ServiceInfoActivity.TYPE_GGTF, "广告投放", "http://app.vendor.example/service_html/advertisement-putting.html");
                break;
            case R.id.yxhd_ly:
                boolean noSupportYxhd = LogUtils.noSupport23();
                if (noSupportYxhd) {
                    return;
                }
                goServiceInfo(ServiceInfoActivity.TYPE_HDCH, getResources().getString(R.string.service_hdch), "http://app.vendor.example/service_html/activity-planning.html");
                break;
            case R.id.ppbz_ly:
                boolean noSupportPpbz = LogUtils.noSupport23();
                if (noSupportPpbz) {
                    return;
                }
                goServiceInfo(ServiceInfoActivity.TYPE_PPBZ, "品牌包装", "http://app.vendor.example/service_html/brand-VI.html");
                break;
            case R.id.sjfw_ly:
                boolean noSupportSjfw = LogUtils.noSupport23();
                if (noSupportSjfw) {
                    return;
                }
                goServiceInfo(ServiceInfoActivity.TYPE_SJFW, "设计服务", "http://www.vendor.example/app/design-service.html");
                break;
        }
    }

    /**
     * Starts ServiceInfoActivity with the "type", "webTitle" and "webUrl" extras that it reads
     * back in initToolbar and initView; type must be one of its TYPE_ constants, or its apply
     * button has no effect.
     */
    private void goServiceInfo(int type, String title, String url) {
        Intent intent = new Intent(mContext, ServiceInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("webTitle", title);
        intent.putExtra("webUrl", url);
        startActivity(intent);
    }

    @Override
    public void onAdSuccess(ArrayList<SupportAd> ads) {

        // A null or empty list leaves the banner untouched, so no adapter, dots or timer are set
        // up.
        if (ads != null && ads.size() > 0) {
            mAdList = ads;
            mViewPager.setAdapter(new VpAdapter());
            // A single ad gets no dots, and the adapter reports only one page for it.
            if (mAdList.size() > 1) {
                paintPoint();
            }
            // Starts near the middle of the virtual range so the user can swipe both ways, then
            // rounds down to a multiple of the list size so the first ad shows. Example with 4
            // ads: 1073741823 % 4 = 3, so the current item becomes 1073741820, which maps to index
            // 0.
            int curItem = Integer.MAX_VALUE / 2;
            if (mAdList != null && mAdList.size() > 0) {
                int itemPos = curItem % mAdList.size();// 位置
                curItem -= itemPos;
            }
            mViewPager.setCurrentItem(curItem);
            if (mSwitchTask == null) {
                mSwitchTask = new SwitchTask();
            }
            // Auto-switching only runs with at least two ads; start() cancels any pending step
            // first.
            if (ads.size() > 1) {
                mSwitchTask.start();// ViewPager自动切换功能
            }
        }
    }

    /**
     * Clears the old dots first, so a repeated ad load does not add a second set. Each dot is 8dp
     * square, dots after the first get a 5dp left margin, and the first starts out selected.
     */
    private void paintPoint() {
        //避免多次执行
        mPointContainer.removeAllViews();

        for (int i = 0; i < mAdList.size(); i++) {
            View view = new View(mContext);// 创建一个圆点
            view.setBackgroundResource(R.drawable.shape_point_normal);// 设置圆点的形状
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(mContext, 8), ScreenUtils.dip2px(mContext, 8));
            if (i != 0) {
                params.leftMargin = ScreenUtils.dip2px(mContext, 5);
            } else {
                view.setBackgroundResource(R.drawable.shape_point_select);// 设置圆点的形状
            }
            mPointContainer.addView(view, params);
        }
    }

    @Override
    public void onFail(String reason) {
        Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields should not
        // be used after this.
        unbinder.unbind();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference; banner clicks and image loads that still run afterwards
        // would see a null context.
        mContext = null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public ServiceApplyPresenter initPresenter() {
        return new ServiceApplyPresenter();
    }

    /**
     * ViewPager的PagerAdapter
     */

    private class VpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int size;
            if (mAdList != null) {
                // More than one ad reports Integer.MAX_VALUE pages to allow endless swiping, one
                // ad reports exactly one page, and no list reports zero.
                size = mAdList.size() == 1 ? 1 : Integer.MAX_VALUE;
            } else {
                size = 0;
            }
            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds a fresh ImageView for each page; Glide shows a loading placeholder and falls
            // back to a read-fail image if the URL from Api.appendAdImageOld cannot be loaded.
            final int index = position % mAdList.size();
            final SupportAd supportAd = mAdList.get(index);
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            Glide
                    .with(mContext)
                    .load(Api.appendAdImageOld(supportAd.image))
                    .placeholder(R.mipmap.service_banner_loading)
                    .error(R.mipmap.service_banner_readfail)
                    .into(iv);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the ad's link in WebActivity under a fixed title rather than the ad's
                    // own.
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("webTitle", "飞券");
                    intent.putExtra("webUrl", supportAd.link);
                    startActivity(intent);
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Handler that posts itself as its Runnable, so each run schedules the next step and the
     * banner keeps advancing every 4000 ms.
     */
    public class SwitchTask extends Handler implements Runnable {
        @Override
        public void run() {
            // Stops rescheduling once the pager reference is gone, which ends the chain.
            if (mViewPager != null) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);// 切换一个页面
                postDelayed(this, 4000);// 再发消息进行下一次页面切换
            }
        }

        public void start() {
            // Removing pending callbacks first guarantees that only one switching chain is active,
            // even if start is called repeatedly.
            stop();
            postDelayed(this, 4000);
        }

        public void stop() {
            removeCallbacks(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports page visibility to the Umeng analytics agent; paired with the onPause call
        // below.
        MobclickAgent.onResume(getContext());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }
}
