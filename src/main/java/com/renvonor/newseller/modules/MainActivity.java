/*
 * Builds the app's main tabbed screen and starts the app-wide services. initFragment picks two or
 * three pages from the store type. initView then wraps those pages in a ViewPager shown through a
 * TabLayout with custom tab views. onCreate then binds the push account, sets up speech synthesis
 * and analytics, initialises file utilities and the Youzan SDK, and posts the update check.
 * initFragment must run before initView because the adapter and the tab loop read the fragments,
 * titles and tab_imgs it fills. A back press finishes the screen only if it is a second press
 * within two seconds.
 */
package com.renvonor.newseller.modules;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.weipass.pos.sdk.Weipos;
import cn.weipass.pos.sdk.impl.WeiposImpl;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.home.HomeFragment;
import com.renvonor.newseller.modules.mine.MineFragment;
import com.renvonor.newseller.modules.storeservice.ServiceFragment;
import com.renvonor.newseller.utils.FileUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.SpeechEnv;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.newseller.utils.UpdateAppUtils;
import com.umeng.analytics.MobclickAgent;
import com.youzan.sdk.YouzanSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
    /**
     * Public so other classes can use it as a log tag; AccountOverviewPresenter logs with it.
     */
    public static String TAG = "Home";
    /**
     * fragments, titles and tab_imgs are parallel: index i holds the page, label and icon selector
     * of tab i, and all three get the same length in initFragment.
     */
    private List<Fragment> fragments;
    private String[] titles;
    private int[] tab_imgs;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentAdapter adapter;
    private CloudPushService mPushService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setBackgroundDrawable(null);

        // Order matters: initView reads the arrays that initFragment fills, and would throw on
        // null titles if run first.
        initFragment();
        initView();
        initAlipush();
        initBaiDuYuYing();
        initUM();
        FileUtils.init(this);
        initYouzanSDK();
        initUpdate();
    }

    /**
     * This screen uses no presenter, so it hands the base class null.
     */
    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }


    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long mExitTime = 0;

    private void initView() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewpager);

        adapter = new FragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // Two pages kept on each side of the current one means that, with at most three tabs,
        // every fragment stays created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);

        // Creates one tab per adapter page; the loop below then replaces each tab's default look
        // with main_item_tab.
        mTabLayout.setupWithViewPager(mViewPager);
        // A zero height hides the underline indicator, so the selected state shows only through
        // the selector drawables in the custom tab views.
        mTabLayout.setSelectedTabIndicatorHeight(0);

        // titles.length matches the adapter count, so each tab created above gets its own label
        // and icon.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab itemTab = mTabLayout.getTabAt(i);
            if (itemTab != null) {
                itemTab.setCustomView(R.layout.main_item_tab);
                TextView textView = (TextView) itemTab.getCustomView().findViewById(R.id.tv_name);
                textView.setText(titles[i]);
                ImageView imageView = (ImageView) itemTab.getCustomView().findViewById(R.id.iv_img);
                imageView.setImageResource(tab_imgs[i]);
            }

        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Both branches of initFragment create at least two tabs, so tab 0 always exists here.
        mTabLayout.getTabAt(0).select();
    }


    /***
     * 初始化首页界面内容
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        // Store type 3 gets only Home and Mine; any other type also gets the service page in the
        // middle.
        if (StoreInfoUtils.getStoreType() == 3) {
            titles = new String[]{"首页", "我的"};
            tab_imgs = new int[]{R.drawable.selector_tab_home,
                    R.drawable.selector_tab_mine};
            fragments.add(HomeFragment.newInstance());
            fragments.add(MineFragment.newInstance());
        } else {
            titles = new String[]{"首页", "共赢生态圈", "我的"};
            tab_imgs = new int[]{R.drawable.selector_tab_home,
                    R.drawable.selector_tab_service,
                    R.drawable.selector_tab_mine};
            fragments.add(HomeFragment.newInstance());
            fragments.add(ServiceFragment.newInstance());
            fragments.add(MineFragment.newInstance());
        }
    }

    /***
     * 初始化阿里push
     */
    private void initAlipush() {
        // Only store types 1, 2 and 3 get a prefix; for any other type the account stays empty.
        String account = "";
        switch (StoreInfoUtils.getStoreType()) {
            case 1:
                // For example, store type 1 with id 42 binds the account "MERCHANT42".
                account = "MERCHANT" + StoreInfoUtils.getId();
                break;
            case 2:
                account = "STORELETTER" + StoreInfoUtils.getId();
                break;
            case 3:
                account = "STORESON" + StoreInfoUtils.getId();
                break;
        }
        mPushService = PushServiceFactory.getCloudPushService();
        // The bind result is only logged; a failure does not retry and does not tell the user.
        mPushService.bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("receiver", "阿里绑定账号成功：" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                LogUtils.d("receiver", "阿里绑定账号失败：" + "errorCode=" + errorCode + ";errorMsg=" + errorMsg);
            }
        });
    }

    /***
     * 初始化app强制更新检测
     */
    private void initUpdate() {
        // The installed version code is sent as text, so the server decides from it whether an
        // update is required.
        int appVersionCode = UpdateAppUtils.getAppVersionCode(this);
        LogUtils.d("Home", "版本号-" + appVersionCode);
        OkHttpUtils.post()
                .url("https://app.example/appShops/getAppNeedUpdate")
                .addParams("appType", "SHOPS")
                .addParams("osType", "0")
                .addParams("version", "" + appVersionCode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a request error only a log line is written, and initSelfUpdate is not
                        // called at all.
                        LogUtils.d("Home", "强制更新-" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.d("Home", "强制更新-" + response);
                        // Only a body exactly equal to "true" selects MODE_NEED_UPDATE; any other
                        // body, such as "false" or "True", passes mode 0.
                        if (response.equals("true")) {
                            UpdateAppUtils.initSelfUpdate(MainActivity.this, UpdateAppUtils.MODE_NEED_UPDATE);
                        } else {
                            UpdateAppUtils.initSelfUpdate(MainActivity.this, 0);
                        }
                    }
                });
    }


    /***
     * 初始化百度语音合成
     */
    private void initBaiDuYuYing() {
        // The preference defaults to true when it was never stored, so speech is set up unless the
        // user has switched voice off.
        boolean isSpeech = SpUtils.getBoolean("setting_voice", true);
        if (isSpeech) {
            SpeechEnv.initBaiDuYuYing(getApplicationContext());
        }
    }


    /***
     * 友盟统计
     */
    private void initUM() {
        // The scenario is set once here; onResume and onPause below report each visit of this
        // screen.
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(true);
    }

    /***
     * 旺pos机初始化
     */
    private void initWpos() {
        // Initialises the Weipos SDK; all three outcomes are only written to the log.
        WeiposImpl.as().init(this, new Weipos.OnInitListener() {
            @Override
            public void onInitOk() {
                LogUtils.d("Home", "旺Pos初始化-1--onInitOk-");
            }

            @Override
            public void onError(String s) {
                LogUtils.d("Home", "旺Pos初始化-1--onError-" + s);
            }

            @Override
            public void onDestroy() {
                LogUtils.d("Home", "旺Pos初始化-1--onDestroy-");
            }
        });
    }

    /**
     * 有赞云服务SDK初始化
     **/
    private void initYouzanSDK() {
        YouzanSDK.init(this, "YOUR_YOUZAN_CLIENT_ID");
    }




    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent, so later getIntent calls return it instead of the one that
        // first created the activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics library can time each
        // visit.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and never passed to super, so the default back handling
        // does not run; any other key goes to super and returns its result.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime at 0, a press at time t shows the toast and stores t. A
            // press at t+1500 finishes the activity. A press at t+2500 shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * An inner class, so it reads the outer fragments and titles fields that initFragment has
     * already filled.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Count and list size are equal, so the modulo leaves the position unchanged; for
            // example, position 2 of 3 gives fragments.get(2).
            return fragments.get(position % fragments.size());
        }

        @Override
        public int getCount() {
            // The page count comes from titles, which initFragment always sizes the same as
            // fragments.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position % titles.length];
        }
    }
}
