/*
 * Shows a swipeable intro of five images, each in its own FirstBootFragment, and only the last one
 * is created with the last-page flag. The fragment list is built before the adapter is set, and
 * the adapter reads pages from it. A row of dots, one per image, sits under the pager, and the dot
 * for the selected page is highlighted. MobclickAgent is told when the screen resumes and pauses.
 */
package com.renvonor.newseller.modules.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvonor.newseller.R;
import com.renvonor.newseller.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FirstBootActivity extends AppCompatActivity {

    @BindView(R.id.splash_viewpager)
    ViewPager splashViewpager;
    @BindView(R.id.first_point_container)
    LinearLayout mPointContainer;


    /**
     * Filled by initFragment; the adapter reads from it, so it must exist before setAdapter.
     */
    List<Fragment> fragments;
    /**
     * The length of this array sets the number of pages, fragments and dots.
     */
    int[] pics = new int[]{
            R.mipmap.loading01,
            R.mipmap.loading02,
            R.mipmap.loading03,
            R.mipmap.loading04,
            R.mipmap.loading05
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_boot);
        //去除默认背景
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);

        // Must run before setAdapter, because getItem reads the fragments list.
        initFragment();
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        splashViewpager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive.
        splashViewpager.setOffscreenPageLimit(2);
        // The page listener is added afterwards, so paintPoint itself highlights the first dot.
        paintPoint();
        splashViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions already run from 0 to 4 because getCount is pics.length, so the modulo
                // changes nothing; for example 3 % 5 = 3.
                int indexTemp = position % pics.length;
                int childCount = mPointContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = mPointContainer.getChildAt(i);
                    childAt.setBackgroundResource(i == indexTemp ? R.drawable.shape_point_select : R.drawable.shape_point_normal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // The flag is never reset, and it turns true only at the final index; with five images
        // only i = 4 gets true.
        boolean isLast = false;
        for (int i = 0; i < pics.length; i++) {
            if (i == pics.length - 1) {
                isLast = true;
            }
            FirstBootFragment fragment = FirstBootFragment.newInstance(pics[i], isLast);
            fragments.add(fragment);
        }
    }

    /**
     * 描点
     */
    private void paintPoint() {
        // Clearing first keeps a repeated call from adding a second row of dots.
        mPointContainer.removeAllViews();
        for (int i = 0; i < pics.length; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.shape_point_normal);
            // Each dot is an 8 dp square, and every dot after the first gets a 5 dp left gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(this, 8.0F),
                    ScreenUtils.dip2px(this, 8.0F));
            if (i != 0) {
                params.leftMargin = ScreenUtils.dip2px(this, 5.0F);
            } else {
                //第一个高亮
                view.setBackgroundResource(R.drawable.shape_point_select);
            }
            mPointContainer.addView(view, params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计应用启动的次数
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计应用启动的次数
        MobclickAgent.onPause(this);
    }

    /**
     * Returns the prebuilt fragment instance for each position instead of creating new ones.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // The list size equals pics.length, so the modulo keeps the index inside the list.
            return fragments.get(position % fragments.size());
        }

        @Override
        public int getCount() {
            return pics.length;

        }

    }


}
