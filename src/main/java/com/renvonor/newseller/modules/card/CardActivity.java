/*
 * Hosts four fragment pages in a ViewPager under a strip of four tab labels, each paired with an
 * indicator view. Tab clicks and page swipes both go through setTab, so the strip stays in step
 * with the visible page whichever way the page changes. The toolbar's right text is visible only
 * while page index 2 is selected, and clicking it opens PutonRecordActivity. onCreate must bind
 * views before initToolbar and initView, because both read the bound fields.
 */
package com.renvonor.newseller.modules.card;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.utils.ActivitiyUtils;

import java.util.ArrayList;

public class CardActivity extends AppCompatActivity {

    @BindView(R.id.card_tab_tv1)
    TextView mCardTabTv1;
    @BindView(R.id.card_view1)
    View mCardView1;
    @BindView(R.id.card_tab_tv2)
    TextView mCardTabTv2;
    @BindView(R.id.card_view2)
    View mCardView2;
    @BindView(R.id.card_tab_tv3)
    TextView mCardTabTv3;
    @BindView(R.id.card_view3)
    View mCardView3;
    @BindView(R.id.card_tab_tv4)
    TextView mCardTabTv4;
    @BindView(R.id.card_view4)
    View mCardView4;
    @BindView(R.id.card_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Page index is the position in this list: 0 FragmentCancle, 1 FragmentCreate, 2
     * FragmentPuton, 3 FragmentStatistics; the case numbers in onViewClicked and onPageSelected
     * rely on this order.
     */
    private ArrayList<Fragment> mFragments;
    private MessagePagerAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_card);
        // Binding has to come after setContentView, which creates the views, and before
        // initToolbar and initView, which would otherwise dereference null fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }
    private void initToolbar(){
        mTitle.setText(R.string.card);
        // The title is shown through mTitle, so the action bar's own title is turned off once the
        // toolbar becomes the support action bar.
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * One handler serves the four tab containers and the right toolbar text; each tab case
     * restyles the strip, moves the pager, and sets the right text's visibility.
     */
    @OnClick({R.id.tv_toolbar_right, R.id.card_tab1, R.id.card_tab2, R.id.card_tab3, R.id.card_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.card_tab1:
                // The argument order for setTab is: the chosen label, the other three labels, the
                // chosen indicator, then the other three indicators.
                setTab(mCardTabTv1, mCardTabTv2, mCardTabTv3, mCardTabTv4, mCardView1, mCardView2, mCardView3, mCardView4);
                // When the item actually changes, setCurrentItem also fires onPageSelected, which
                // runs the same setTab call again; the repeat leaves the strip unchanged.
                mViewPager.setCurrentItem(0);
                mTvRight.setVisibility(View.GONE);
                break;

            case R.id.card_tab2:
                setTab(mCardTabTv2, mCardTabTv1, mCardTabTv3, mCardTabTv4, mCardView2, mCardView1, mCardView3, mCardView4);
                mViewPager.setCurrentItem(1);
                mTvRight.setVisibility(View.GONE);
                break;

            case R.id.card_tab3:
                setTab(mCardTabTv3, mCardTabTv2, mCardTabTv1, mCardTabTv4, mCardView3, mCardView2, mCardView1, mCardView4);
                mViewPager.setCurrentItem(2);
                // Only this case makes the right text visible and sets its label. Every other case
                // hides it again, so it never stays visible after the user leaves page 2.
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText("投放记录");
                break;

            case R.id.card_tab4:
                setTab(mCardTabTv4, mCardTabTv2, mCardTabTv1, mCardTabTv3, mCardView4, mCardView2, mCardView1, mCardView3);
                mViewPager.setCurrentItem(3);
                mTvRight.setVisibility(View.GONE);
                break;

            case R.id.tv_toolbar_right:
                // This case can only be reached while the right text is visible, which means page
                // 2 is selected.
                ActivitiyUtils.toActivity(this, PutonRecordActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * 设置选中
     */
    private void setTab(TextView textView, TextView tv1, TextView tv2, TextView tv3, View view1, View view2, View view3, View view4) {
        // Labels and indicators are paired by argument position. textView goes with view1 and
        // turns red while view1 is shown; tv1, tv2 and tv3 turn black while view2, view3 and view4
        // are hidden. For tab 3 the call passes tv3, tv2, tv1, tv4 and view3, view2, view1, view4,
        // so only indicator 3 stays visible.
        textView.setTextColor(getResources().getColor(R.color.red_text));
        view1.setVisibility(View.VISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.black_title_color));
        view2.setVisibility(View.GONE);
        tv2.setTextColor(getResources().getColor(R.color.black_title_color));
        view3.setVisibility(View.GONE);
        tv3.setTextColor(getResources().getColor(R.color.black_title_color));
        view4.setVisibility(View.GONE);
    }

    private void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(new FragmentCancle());
        mFragments.add(new FragmentCreate());
        mFragments.add(new FragmentPuton());
        mFragments.add(new FragmentStatistics());

        // The adapter reads mFragments directly, so the list must be filled before setAdapter
        // runs.
        mAdapter = new MessagePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Swiping reaches the same styling as clicking through this listener. Nothing calls setTab
        // for the first page at startup, so the strip's initial look comes from the layout.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        setTab(mCardTabTv1, mCardTabTv2, mCardTabTv3, mCardTabTv4, mCardView1, mCardView2, mCardView3, mCardView4);
                        mTvRight.setVisibility(View.GONE);
                        break;

                    case 1:
                        setTab(mCardTabTv2, mCardTabTv1, mCardTabTv3, mCardTabTv4, mCardView2, mCardView1, mCardView3, mCardView4);
                        mTvRight.setVisibility(View.GONE);
                        break;

                    case 2:
                        setTab(mCardTabTv3, mCardTabTv2, mCardTabTv1, mCardTabTv4, mCardView3, mCardView2, mCardView1, mCardView4);
                        mTvRight.setVisibility(View.VISIBLE);
                        mTvRight.setText("投放记录");
                        break;

                    case 3:
                        setTab(mCardTabTv4, mCardTabTv2, mCardTabTv1, mCardTabTv3, mCardView4, mCardView2, mCardView1, mCardView3);
                        mTvRight.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * getItem returns the fragment instances held in mFragments, and getCount follows the list
     * size, which is four here.
     */
    private class MessagePagerAdapter extends FragmentPagerAdapter {

        public MessagePagerAdapter(FragmentManager fm) {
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
}
