/*
 * Hosts two fragment pages in a ViewPager, with a radio button for each page. A tap on a button
 * moves the pager through onClick, and a swipe checks the matching button through the page-change
 * listener set in initPager, so the two stay in step whichever way the page changes. The fragments
 * are created once in initPager and kept in mFragments, which the adapter reads for both page
 * count and content.
 */
package com.renvonor.newseller.modules.wxdc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:菜品、促销管理
 */

public class FoodManagerActivity extends AppCompatActivity {

    @BindView(R.id.food_manager_rbtn1)
    RadioButton mRbtnCp;
    @BindView(R.id.food_manager_rbtn2)
    RadioButton mRbtnCx;
    @BindView(R.id.food_manager_viewpager)
    ViewPager mViewPager;

    /**
     * Set in initPager; getItem and getCount read mFragments, so the list has to be filled before
     * setAdapter is called.
     */
    private ManagerAdapter mManagerAdapter;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_manager);
        ButterKnife.bind(this);
        initPager();
    }

    /**
     * Page 0 is CpFragment and page 1 is CxFragment. mRbtnCp goes with page 0 and mRbtnCx with
     * page 1, so changing this order means changing both the listener and onClick.
     */
    private void initPager() {
        mFragments=new ArrayList<Fragment>();
        CxFragment cxFragment=new CxFragment();
        CpFragment cpFragment=new CpFragment();
        mFragments.add(cpFragment);
        mFragments.add(cxFragment);
        mManagerAdapter=new ManagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mManagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step with swipes. Any page other than 0 checks mRbtnCx.
                if (position==0){
                    mRbtnCp.setChecked(true);
                }else {
                    mRbtnCx.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.food_manager_back, R.id.food_manager_rbtn1, R.id.food_manager_rbtn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.food_manager_back:
                finish();
                break;
            case R.id.food_manager_rbtn1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.food_manager_rbtn2:
                mViewPager.setCurrentItem(1);
                break;
        }
    }
    /**
     * Serves the fragment instances created in initPager by index instead of creating new ones;
     * FragmentPagerAdapter asks getItem for a position only when its FragmentManager holds no
     * fragment for it yet.
     */
    class ManagerAdapter extends FragmentPagerAdapter{

        public ManagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    /**
     * Paired with onPause for the analytics SDK's page timing.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
