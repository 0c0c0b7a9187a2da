/*
 * Builds the account tab. After inflation it shows the store name and the saved phone number,
 * hides entries by store type, and routes each entry tap to its screen. The settings screen is
 * started for a result, so a logout result finishes the host activity. View bindings made in
 * onCreateView are released in onDestroyView. The analytics agent is told about each visit in
 * onResume and onPause.
 */
package com.renvonor.newseller.modules.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.modules.account.AccountOverviewActivity;
import com.renvonor.newseller.modules.account.BankCardActivity;
import com.renvonor.newseller.modules.adv.MarketActivity;
import com.renvonor.newseller.modules.location.LocationStoreActivity;
import com.renvonor.newseller.modules.setting.AboutActivity;
import com.renvonor.newseller.modules.setting.FeedbackActivity;
import com.renvonor.newseller.modules.setting.SettingActivity;
import com.renvonor.newseller.modules.storeservice.ServiceListActivity;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;

public class MineFragment extends BaseFragment<MineContract.View, MinePresenter> implements
        MineContract.View {
    /**
     * Host activity, cast in onAttach and cleared in onDetach. The cast throws if the host is not
     * an AppCompatActivity.
     */
    AppCompatActivity parent;
    @BindView(R.id.mine_name_tv)
    TextView mineNameTv;
    @BindView(R.id.mine_login)
    TextView mLoginName;
    @BindView(R.id.mine_sign_rl)
    RelativeLayout mRlMineSign;
    @BindView(R.id.mine_account)
    RelativeLayout mRlMineAccount;
    @BindView(R.id.mine_fqqd_rl)
    RelativeLayout mRlMineFqqd;
    @BindView(R.id.mine_apply_rl)
    RelativeLayout mRlApplyList;
    @BindView(R.id.mine_bankcard_rl)
    RelativeLayout mRlBankcard;

    /**
     * Request code that marks results coming back from SettingActivity.
     */
    private static final int REQ_CODE_SETTING = 100;
    /**
     * Returned by ButterKnife.bind in onCreateView. Unbinding it in onDestroyView drops the fields
     * that point at the destroyed views.
     */
    private Unbinder unbinder;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parent = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after onCreateView has bound the views, so every bound field is set when
        // it reads them.
        initData();
    }

    private void initData() {
        String storeName = StoreInfoUtils.getStoreName();
        // A name longer than 7 characters gets wrap-content params centered in the parent, which
        // replace the layout's own params for that view. An 8-character name is centered, while a
        // 7-character one keeps the layout's params.
        if(storeName.length()>7){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mineNameTv.setLayoutParams(layoutParams);
            mineNameTv.setText(storeName);
        }else{
            mineNameTv.setText(storeName);
        }

        mLoginName.setText(SpUtils.getString("phone"));
        //区分三种角色
        switch (StoreInfoUtils.getStoreType()){
            case 1://商户
                break;
            case 2://店铺（不显示分期权益、开通申请）
                mRlMineFqqd.setVisibility(View.GONE);
                mRlApplyList.setVisibility(View.GONE);
                break;
            case 3://收银员（不显示账户信息、分期权益、签约信息、银行卡、开通申请）
                mRlMineAccount.setVisibility(View.GONE);
                mRlMineSign.setVisibility(View.GONE);
                mRlBankcard.setVisibility(View.GONE);
                mRlMineFqqd.setVisibility(View.GONE);
                mRlApplyList.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * mine_store_info and mine_location_rl have no bound field and are never hidden, so they stay
     * reachable for every store type.
     */
    @OnClick({R.id.mine_store_info, R.id.mine_account, R.id.mine_fqqd_rl, R.id.mine_sign_rl,
            R.id.mine_location_rl, R.id.mine_bankcard_rl, R.id.mine_apply_rl, R.id.mine_feedback_rl,
            R.id.mine_setting_rl, R.id.mine_about_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_store_info:
                //账户信息
                ActivitiyUtils.toActivity(getContext(), AccountInfoActivity.class);
                break;
            case R.id.mine_account:
                //账户总览
                ActivitiyUtils.toActivity(getContext(), AccountOverviewActivity.class);
                break;
            case R.id.mine_fqqd_rl:
                //获客营销
                ActivitiyUtils.toActivity(getContext(), MarketActivity.class);
                break;
            case R.id.mine_sign_rl:
                //签约信息
                ActivitiyUtils.toActivity(getContext(), SignActivity.class);
                break;
            case R.id.mine_location_rl:
                //位置信息
                ActivitiyUtils.toActivity(getContext(), LocationStoreActivity.class);
                break;
            case R.id.mine_bankcard_rl:
                //银行卡
                ActivitiyUtils.toActivity(getContext(), BankCardActivity.class);
                break;
            case R.id.mine_apply_rl:
                //开通申请
                ActivitiyUtils.toActivity(getContext(), ServiceListActivity.class);
                break;
            case R.id.mine_feedback_rl:
                //意见反馈
                ActivitiyUtils.toActivity(getContext(), FeedbackActivity.class);
                break;
            case R.id.mine_setting_rl:
                //设置
                goSetting();
                break;
            case R.id.mine_about_rl:
                //关于我们
                ActivitiyUtils.toActivity(getContext(), AboutActivity.class);
                break;
        }
    }

    private void goSetting() {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        startActivityForResult(intent, REQ_CODE_SETTING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a logout result from the settings request finishes the host activity. Any other
        // result or request code is ignored.
        if (requestCode == REQ_CODE_SETTING && resultCode == SettingActivity.RESULT_LOGOUT) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parent = null;
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, so the analytics agent sees each visit to this page
        // begin and end.
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }
}
