/*
 * Shows one message's title, full date-time and content, taken from the Serializable MsgBean the
 * caller put under DETAIL_TAG. onCreate sets the layout and binds the views before initToolbar and
 * initData, because both use the bound fields.
 */
package com.renvonor.newseller.modules.message;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.message.model.MsgItem;
import com.renvonor.newseller.utils.DateUtils;

public class MsgDetailActivity extends BaseActivity {

	/**
	 * Extra key that MessageFragment.goDetail uses when it starts this screen.
	 */
	public static final String DETAIL_TAG="detail_tag";

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_toolbar_title)
	TextView mTitle;
	@BindView(R.id.msg_detail_title)
	TextView msgDetailTitle;
	@BindView(R.id.msg_detail_time)
	TextView msgDetailTime;
	@BindView(R.id.msg_detail_content)
	TextView msgDetailContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_detail);

		getWindow().setBackgroundDrawable(null);
		// Must precede initToolbar and initData, which use the bound fields.
		ButterKnife.bind(this);
		initToolbar();
		initData();
	}

	private void initToolbar(){
		mTitle.setText(R.string.msg_detail);
		setSupportActionBar(toolbar);
		ActionBar ab=getSupportActionBar();
		if (ab != null) {
			// The default title is hidden because tv_toolbar_title displays it instead.
			ab.setDisplayShowTitleEnabled(false);
		}
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toolbar's navigation button closes this screen.
				finish();
			}
		});
	}

	private void initData(){
		MsgItem.MsgBean msgItem=(MsgItem.MsgBean)getIntent().getSerializableExtra(DETAIL_TAG);

		// Without the extra, the fields keep their layout defaults.
		if (msgItem != null){
			msgDetailTitle.setText(msgItem.getTitle());
			msgDetailTime.setText(DateUtils.toYMD_HMS(msgItem.getCreateDate()));
			msgDetailContent.setText(msgItem.getContent());
		}
	}

	@Override
	public RecyclePresenter initPresenter() {
		// This screen has no presenter, so null goes to the base class.
		return null;
	}
}
