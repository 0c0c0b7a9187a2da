/*
 * Shows the message screen: a toolbar whose navigation icon closes the activity, and a ViewPager
 * of two MessageFragment pages under a row of tab headers. The third header is hidden. A tab
 * click, the "type" intent extra and a page swipe all end in setTab, which colours the chosen
 * header and shows only its underline view. The inner adapter serves pages from mFragments, so
 * that list must be filled before the adapter is attached.
 */
package com.renvonor.newseller.modules.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;

import java.util.ArrayList;

public class MessageActivity extends AppCompatActivity {

	@BindView(R.id.message_tab_tv1)
	TextView mMessageTabTv1;
	@BindView(R.id.message_view1)
	View mMessageView1;
	@BindView(R.id.message_tab_tv2)
	TextView mMessageTabTv2;
	@BindView(R.id.message_view2)
	View mMessageView2;
	@BindView(R.id.message_tab_tv3)
	TextView mMessageTabTv3;
	@BindView(R.id.message_view3)
	View mMessageView3;
	@BindView(R.id.message_tab3)
	RelativeLayout mTab3;
	@BindView(R.id.message_viewpager)
	ViewPager mViewPager;
	@BindView(R.id.tv_toolbar_title)
	TextView mTitle;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	/**
	 * Built in initView before the adapter is created, because getItem and getCount read it.
	 */
	private ArrayList<Fragment> mFragments;
	private MessagePagerAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_message2);
		ButterKnife.bind(this);
		initToolbar();
		// Both calls use views bound by ButterKnife, so they must come after bind.
		initView();

	}

	private void initToolbar() {
		mTitle.setText(R.string.message);
		setSupportActionBar(mToolbar);
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			// The toolbar's own title is turned off, so the text set on mTitle above is the only
			// title shown.
			ab.setDisplayShowTitleEnabled(false);// 默认不显示标题
		}
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@OnClick({R.id.message_tab1, R.id.message_tab2, R.id.message_tab3})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.message_tab1:
				setTab(mMessageTabTv1, mMessageTabTv2, mMessageTabTv3,
						mMessageView1, mMessageView2, mMessageView3);
				// The header is set first. If the page actually changes, onPageSelected then runs
				// setTab again with the same arguments.
				mViewPager.setCurrentItem(0);
				break;
			case R.id.message_tab2:
				setTab(mMessageTabTv2, mMessageTabTv1, mMessageTabTv3,
						mMessageView2, mMessageView1, mMessageView3);
				mViewPager.setCurrentItem(1);
				break;
			case R.id.message_tab3:
				setTab(mMessageTabTv3, mMessageTabTv2, mMessageTabTv1,
						mMessageView3, mMessageView2, mMessageView1);
				mViewPager.setCurrentItem(2);
				break;
		}
	}

	/**
	 * The first text and view pair becomes the selected tab and the other two are reset. Example:
	 * (tv2, tv1, tv3, …) highlights header 2, and swapping the last two pairs gives the same
	 * result.
	 */
	private void setTab(TextView tv1, TextView tv2, TextView tv3, View view1,
			View view2, View view3) {
		tv1.setTextColor(getResources().getColor(R.color.colorPrimary));
		view1.setVisibility(View.VISIBLE);
		tv2.setTextColor(getResources().getColor(R.color.black_title_color));
		view2.setVisibility(View.GONE);
		tv3.setTextColor(getResources().getColor(R.color.black_title_color));
		view3.setVisibility(View.GONE);
	}

	private void initView() {
		// The "type" extra picks the starting tab. null or "1" opens the first tab and "2" opens
		// the second. Any other value leaves the pager on its default page and highlights no header.
		String type = getIntent().getStringExtra("type");
		mFragments = new ArrayList<>();
		mFragments.add(new MessageFragment(1));
		mFragments.add(new MessageFragment(2));
		// Only two fragments are added, and the third header is hidden to match.
		mTab3.setVisibility(View.GONE);
		mAdapter = new MessagePagerAdapter(getSupportFragmentManager());
		// The adapter is attached before setCurrentItem so that the pager has pages to select.
		mViewPager.setAdapter(mAdapter);
		if (type == null || type.equals("1")) {
			setTab(mMessageTabTv1, mMessageTabTv2, mMessageTabTv3,
					mMessageView1, mMessageView2, mMessageView3);
			mViewPager.setCurrentItem(0);
		} else if (type.equals("2")) {
			setTab(mMessageTabTv2, mMessageTabTv1, mMessageTabTv3,
					mMessageView2, mMessageView1, mMessageView3);
			mViewPager.setCurrentItem(1);
		}

		// The listener is added after the start-up selection, which is why that selection calls
		// setTab itself rather than relying on onPageSelected.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				switch (position) {
					case 0:
						setTab(mMessageTabTv1, mMessageTabTv2, mMessageTabTv3,
								mMessageView1, mMessageView2, mMessageView3);
						break;
					case 1:
						setTab(mMessageTabTv2, mMessageTabTv1, mMessageTabTv3,
								mMessageView2, mMessageView1, mMessageView3);
						break;
					case 2:
						setTab(mMessageTabTv3, mMessageTabTv2, mMessageTabTv1,
								mMessageView3, mMessageView2, mMessageView1);
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * FragmentPagerAdapter calls getItem only for a position whose fragment is not already in the
	 * FragmentManager. The instances built in initView are therefore handed over once per
	 * position.
	 */
	private class MessagePagerAdapter extends FragmentPagerAdapter {
		public MessagePagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public Fragment getItem(int position) {
			// position runs from 0 to getCount() - 1, so it is 0 or 1 here.
			return mFragments.get(position);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}
	}
}
