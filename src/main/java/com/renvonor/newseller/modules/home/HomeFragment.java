/*
 * Home screen fragment that shows the store name, a scrolling notice, summary figures, an ad
 * carousel and a guide-article carousel. Setup in onViewCreated starts the refresh spinner,
 * registers a broadcast receiver and asks the presenter for all four kinds of content. The results
 * come back through the HomeContract.View callbacks. Both carousels report a near-endless page
 * count and map pages back to list items by modulo. Each carousel repaints its dot indicator on
 * page change and is advanced every 4 seconds by a Runnable on the shared mHandler. A swipe
 * reloads everything, while the broadcast reloads only the summary figures.
 */
package com.renvonor.newseller.modules.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.customview.CustomMarqueeTextView;
import com.renvonor.newseller.http.Api;
import com.renvonor.newseller.modules.WebActivity;
import com.renvonor.newseller.modules.bill.BillSerialActivity;
import com.renvonor.newseller.modules.home.model.GlData;
import com.renvonor.newseller.modules.home.model.HomeAd;
import com.renvonor.newseller.modules.home.model.HomeData;
import com.renvonor.newseller.modules.message.MessageActivity;
import com.renvonor.newseller.modules.receipt.QrCodeImageActivity;
import com.renvonor.newseller.modules.receipt.ReceiptActivity;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.CompressImageUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.renvonor.newseller.utils.ScreenUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeContract.View, HomePresenter> implements HomeContract.View {

    @BindView(R.id.home_title)
    TextView mHomeTitle;
    @BindView(R.id.home_notice_tv)
    CustomMarqueeTextView homeNoticeTv;
    @BindView(R.id.home_jiner_tv)
    TextView homeJinerTv;
    @BindView(R.id.home_bishu_tv)
    TextView homeBishuTv;
    @BindView(R.id.home_renshu_tv)
    TextView mHomeRenshuTv;
    @BindView(R.id.home_ll_point_container)
    LinearLayout mPointContainer;
    @BindView(R.id.fragment_home_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.home_ad_vp)
    ViewPager mAdViewPager;
    @BindView(R.id.home_sk_rl)
    RelativeLayout homeSkRl;
    @BindView(R.id.home_ls_rl)
    RelativeLayout homeLsRl;
    @BindView(R.id.home_ewm_rl)
    RelativeLayout homeEwmRl;
    @BindView(R.id.home_vp_gl)
    ViewPager mGlViewPager;
    @BindView(R.id.home_gl_point_container)
    LinearLayout mGlPointContainer;
    /**
     * Created on the first non-empty guide list and then reused, so start() can cancel that same
     * instance's earlier pending post.
     */
    private GlSwitchTask mGlSwitchTask;

    /**
     * Set by cast in onAttach and cleared in onDetach, so it is only usable between those two
     * calls; a host that is not an AppCompatActivity throws ClassCastException on attach.
     */
    AppCompatActivity mContext;
    /**
     * new Handler() binds to the Looper of the thread that builds the fragment. Both switch tasks
     * post here, and removeCallbacks(this) in each task removes only that task's own posts.
     */
    public Handler mHandler = new Handler();
    /**
     * Stays null until the first non-empty ad response; while it is null, VpAdapter reports zero
     * pages.
     */
    private ArrayList<HomeAd> mAdList;
    private ArrayList<GlData.GlBean> mGlList;
    private SwitchTask mSwitchTask;
    private Unbinder unbinder;
    private MsgReceiver mMsgReceiver;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefresh();
        initReceiver();
        initData();
    }

    /**
     * Store names longer than 7 characters get fresh WRAP_CONTENT params centred in the parent,
     * which replace the layout's own params. An 8-character name is centred, while a 7-character
     * one keeps the XML layout. The four requests then go out in the same order the swipe refresh
     * uses.
     */
    private void initData() {

        String storeName = StoreInfoUtils.getStoreName();
        if (storeName.length() > 7) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mHomeTitle.setLayoutParams(params);
            mHomeTitle.setText(storeName);
        } else {
            mHomeTitle.setText(storeName);
        }
        presenter.getNotice();
        presenter.getData();
        presenter.getBusinessGl();
        presenter.getAd();
    }


    /**
     * The action string must match the one the sender broadcasts. The receiver is registered on
     * the host activity, and onDestroyView unregisters it, so each registration pairs with one
     * view lifetime.
     */
    private void initReceiver() {
        //动态注册广播
        IntentFilter filter = new IntentFilter("com.fq.recerver.msg");
        mMsgReceiver = new MsgReceiver();
        mContext.registerReceiver(mMsgReceiver, filter);
    }


    private void initRefresh() {
        // Shows the spinner at once for the first load. Only onDataSuccess and onFail clear it, so
        // the notice, ad and guide responses never stop it.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getNotice();
                presenter.getData();
                presenter.getBusinessGl();
                presenter.getAd();
            }
        });


        mAdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages run up to Integer.MAX_VALUE, and the modulo maps each page back to a dot;
                // with 3 ads, page 7 selects dot 1. This relies on mAdList being set, which
                // onAdSuccess does before it installs the adapter.
                int realPosition = (position) % mAdList.size();
                int childCount = mPointContainer.getChildCount();
                // Assumes the dot count equals the list size, which paintPoint guarantees. Exactly
                // one dot gets the selected drawable.
                for (int i = 0; i < childCount; i++) {
                    View childAt = mPointContainer.getChildAt(i);
                    if (i == realPosition) {
                        childAt.setBackgroundResource(R.drawable.shape_point_select);
                    } else {
                        childAt.setBackgroundResource(R.drawable.shape_point_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mGlViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same modulo mapping as the ad pager, but for the guide list, which onGlSuccess
                // sets before it installs the guide adapter.
                int realPosition = (position) % mGlList.size();
                int childCount = mGlPointContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = mGlPointContainer.getChildAt(i);
                    if (i == realPosition) {
                        childAt.setBackgroundResource(R.drawable.shape_point_select);
                    } else {
                        childAt.setBackgroundResource(R.drawable.shape_point_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, paintPoint, the guide adapter's inflate and the Intent-building clicks have
        // no context to use.
        mContext = null;
    }

    /**
     * The two message entries differ only by the "type" extra, "1" or "2". The bill list also
     * receives type "1", while the receipt and QR screens open through ActivitiyUtils with no
     * extras.
     */
    @OnClick({R.id.home_msg1, R.id.home_sk_rl, R.id.home_ls_rl, R.id.home_ewm_rl, R.id.home_msg2})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.home_msg1: {
                Intent intent = new Intent(mContext, MessageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.home_sk_rl: {
                ActivitiyUtils.toActivity(getContext(), ReceiptActivity.class);
                break;
            }
            case R.id.home_ls_rl: {
                Intent intent = new Intent(mContext, BillSerialActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            }
            case R.id.home_ewm_rl: {
                ActivitiyUtils.toActivity(getContext(), QrCodeImageActivity.class);
                break;
            }
            case R.id.home_msg2: {
                Intent intent = new Intent(mContext, MessageActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            }


        }
    }

    /**
     * Does nothing; the swipe-refresh spinner is the only load indicator on this screen.
     */
    @Override
    public void showLoading(String loading) {
    }

    @Override
    public void onNoticeSuccess(String result) {
        homeNoticeTv.setText(result);
    }

    @Override
    public void onDataSuccess(HomeData.DataBean dataBeans) {
        // The spinner stops even for a null result, in which case the three figures keep their
        // previous text. An amount of 12.5 shows as "12.5元".
        mSwipeRefreshLayout.setRefreshing(false);
        if (dataBeans != null) {
            homeJinerTv.setText(dataBeans.getTransactionAmount() + "元");
            homeBishuTv.setText(dataBeans.getTransactionCount() + "笔");
            mHomeRenshuTv.setText(dataBeans.getConsumerCount() + "个");
        }
    }

    @Override
    public void onFail(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdSuccess(List<HomeAd> list) {
        // A null or empty list leaves the current ads, adapter, dots and timer as they were. The
        // cast needs the presenter to pass an ArrayList, because any other List type throws
        // ClassCastException.
        if (list != null && list.size() > 0) {
            mAdList = (ArrayList<HomeAd>) list;
            mAdViewPager.setAdapter(new VpAdapter());
            //添加点的容器
            paintPoint(mPointContainer, mAdList);
            if (mSwitchTask == null) {
                mSwitchTask = new SwitchTask();
            }
            // start() removes any pending post first, so repeated refreshes never stack timers.
            mSwitchTask.start();
        }

    }

    @Override
    public void onGlSuccess(List<GlData.GlBean> glBeans) {
        // A new adapter is built on every response, but it is only installed when the list is
        // non-empty, so an empty response leaves the old pages showing.
        mGlAdapter = new GlAdapter();
        if (glBeans != null && glBeans.size() > 0) {
            mGlList = (ArrayList<GlData.GlBean>) glBeans;
            mGlViewPager.setAdapter(mGlAdapter);
            paintPoint(mGlPointContainer, mGlList);
            if (mGlSwitchTask == null) {
                mGlSwitchTask = new GlSwitchTask();
            }
            mGlSwitchTask.start();
        }
    }

    /**
     * Clears the container, then adds one 8dp dot per item, with a 5dp left margin on every dot
     * but the first. The first dot starts selected to match page 0. With 3 items, the dots start
     * at 0, 13 and 26dp.
     */
    private void paintPoint(LinearLayout pointContainer, ArrayList data) {
        //清空所有点
        pointContainer.removeAllViews();
        //绘制点
        for (int i = 0; i < data.size(); i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.shape_point_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(mContext, 8.0F), ScreenUtils.dip2px(mContext, 8.0F));
            if (i != 0) {
                params.leftMargin = ScreenUtils.dip2px(mContext, 5.0F);
            } else {
                view.setBackgroundResource(R.drawable.shape_point_select);
            }
            pointContainer.addView(view, params);
        }
    }

    /**
     * Any broadcast with the registered action reloads only the summary figures, not the notice,
     * ads or guides. Because no Handler is passed at registration, onReceive runs on the main
     * thread.
     */
    class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.getData();
            LogUtils.d("Receiver", "home-收到-广播-");
        }
    }

    private class VpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A single item returns 1, so the pager cannot scroll or loop. Two or more items
            // return Integer.MAX_VALUE, so swiping or auto-advancing wraps around through the
            // modulo.
            if (mAdList != null) {
                if (mAdList.size() == 1) {
                    return 1;
                } else {
                    return Integer.MAX_VALUE;
                }
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Builds a new ImageView for each page; with 4 ads, position 10 shows index 2. Glide
            // loads from the URL that Api.appendAdImageOld builds, and falls back to the
            // placeholder and error images.
            int realPosition = position % mAdList.size();
            final HomeAd homeAd = mAdList.get(realPosition);
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getActivity()).load(Api.appendAdImageOld(homeAd.getImage()))
                    .placeholder(R.mipmap.home_banner_loading).error(R.mipmap.home_banner_readfail).into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    // The web page gets a fixed title and the ad's own link.
                    intent.putExtra("webTitle", "飞券");
                    intent.putExtra("webUrl", homeAd.getLink());
                    startActivity(intent);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view returned by instantiateItem is also its key object, which is why
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }
    }

    private GlAdapter mGlAdapter;


    private class GlAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mGlList != null) {
                if (mGlList.size() == 1) {
                    return 1;
                } else {
                    return Integer.MAX_VALUE;
                }
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Inflates with mContext, so it needs the fragment to be attached.
            View inflate = View.inflate(mContext, R.layout.fragment_gl, null);
            ImageView iv = inflate.findViewById(R.id.iv_gl);
            TextView tvTitle = inflate.findViewById(R.id.tv_gl_title);
            TextView tvDes = inflate.findViewById(R.id.tv_gl_des);
            TextView tvSource = inflate.findViewById(R.id.tv_gl_from);
            LinearLayout ll = inflate.findViewById(R.id.ll_gl);
            int realPosition = position % mGlList.size();
            final GlData.GlBean glBean = mGlList.get(realPosition);
            tvTitle.setText(glBean.getTitle());
            tvDes.setText(glBean.getDsc());
            tvSource.setText(glBean.getSource());
            // The image field is a string decoded by PicUtils on the main thread each time a page
            // is created. A null bitmap leaves the image view as the layout defines it; otherwise
            // the result of CompressImageUtils.compressScale is shown.
            final Bitmap bitmap = PicUtils.stringtoBitmap(glBean.getImage());
            if (bitmap != null) {
                iv.setImageBitmap(CompressImageUtils.compressScale(bitmap));
            }
            // The whole ll_gl container is the click target, not just the image.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("webTitle", "经营攻略");
                    intent.putExtra("webUrl", glBean.getLink());
                    startActivity(intent);
                }
            });

            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * Moves the ad pager one page forward, then reposts itself 4000 ms later. Once unbind has
     * cleared mAdViewPager, the next run does not repost, which ends the loop. With one ad the
     * count is 1, so the move to item 1 stays on item 0.
     */
    private class SwitchTask implements Runnable {

        @Override
        public void run() {
            if (mAdViewPager != null) {
                int position = mAdViewPager.getCurrentItem() + 1;
                mAdViewPager.setCurrentItem(position);
                mHandler.postDelayed(this, 4000);
            }
        }

        public void start() {
            // Removes any pending post before adding a new one, so at most one post per task is
            // queued on mHandler.
            stop();
            mHandler.postDelayed(this, 4000);
        }

        public void stop() {
            mHandler.removeCallbacks(this);
        }
    }

    /**
     * Same 4-second self-reposting loop as SwitchTask, driving the guide pager instead.
     */
    private class GlSwitchTask implements Runnable {

        @Override
        public void run() {
            if (mGlViewPager != null) {
                int position = mGlViewPager.getCurrentItem() + 1;
                mGlViewPager.setCurrentItem(position);
                mHandler.postDelayed(this, 4000);
            }
        }

        public void start() {
            stop();
            mHandler.postDelayed(this, 4000);
        }

        public void stop() {
            mHandler.removeCallbacks(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The switch tasks are not removed here. After unbind, their next run finds a null pager
        // and stops reposting.
        unbinder.unbind();
        mContext.unregisterReceiver(mMsgReceiver);

    }


    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent's onResume and onPause are called as a pair, bracketing the time this
        // fragment is resumed.
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }
}
