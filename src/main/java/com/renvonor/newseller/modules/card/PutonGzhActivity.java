/*
 * Lets the seller pick a single coupon for an official-account placement, then go on to store
 * selection. The card row opens ChooseCardActivity, and its OK reply labels the row with the
 * coupon's name and icon and stores the coupon's id in mCard. The submit button sends type
 * FragmentPuton.CFG_GZH and that id to PutonStoreActivity.
 */
package com.renvonor.newseller.modules.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseRemoveActivity;
import com.renvonor.newseller.modules.card.model.CardRackData;
import com.renvonor.newseller.utils.ConstantUtils;
import com.umeng.analytics.MobclickAgent;

public class PutonGzhActivity extends BaseRemoveActivity{

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tv_toolbar_title)
  TextView mTitle;
  @BindView(R.id.tv_puton_gzh)
  TextView mTvPutonGzh;
  /**
   * Id of the chosen coupon as a plain string, with no ":rank" suffix. It stays empty until a
   * coupon is picked, and the submit button forwards whatever value it holds.
   */
  private String mCard = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_puton_gzh);
    getWindow().setBackgroundDrawable(null);
    ButterKnife.bind(this);
    initToolbar();

  }

  @Override
  public PutonPresenter initPresenter() {
    return new PutonPresenter();
  }

  private void initToolbar() {
    mTitle.setText("公众号投放");
    setSupportActionBar(mToolbar);
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayShowHomeEnabled(false);
      ab.setDisplayShowTitleEnabled(false);
    }
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PutonGzhActivity.this.finish();
      }
    });
  }

  @OnClick({R.id.puton_gzh_rl, R.id.puton_gzh_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.puton_gzh_rl:
        Intent intent = new Intent(this, ChooseCardActivity.class);
        startActivityForResult(intent, ConstantUtils.REQUEST_CODE);
        break;
      case R.id.puton_gzh_btn:
        Intent store = new Intent(this, PutonStoreActivity.class);
        store.putExtra("type", FragmentPuton.CFG_GZH);
        store.putExtra("cards", mCard);
        startActivity(store);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == ConstantUtils.REQUEST_CODE && resultCode == RESULT_OK){
      CardRackData.CardBean bean = (CardRackData.CardBean) data.getSerializableExtra("bean");
      setCouponCfg(bean);
      // Each new pick replaces the previous id.
      mCard = bean.getId() + "";
    }
  }

  /**
   * An unrecognised code keeps the name but shows no icon. The code must be non-null, because a
   * switch on a null String throws NullPointerException.
   */
  public void setCouponCfg( CardRackData.CardBean bean) {
    mTvPutonGzh.setText(bean.getName());
    String couponCfg = bean.getCouponCfg();
    switch (couponCfg){
      case "DJQ":
        mTvPutonGzh.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_give,0,0,0);//左
        break;
      case "LPQ":
        mTvPutonGzh.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_deduct,0,0,0);//左
        break;
      case "ZKQ":
        mTvPutonGzh.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.toufang_rebate,0,0,0);//左
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Page tracking for this activity, paired with onPause below.
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
}
