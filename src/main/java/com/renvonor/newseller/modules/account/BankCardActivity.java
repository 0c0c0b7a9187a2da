/*
 * Shows the merchant's bank card: bank name, holder name and a masked card number. On creation it
 * binds views, sets up a toolbar whose navigation button closes the screen, and asks
 * BankcardPresenter for the card. The answer comes back through onBankInfo or through onFail,
 * which shows a toast.
 */
package com.renvonor.newseller.modules.account;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.account.model.BankInfo;
import com.umeng.analytics.MobclickAgent;

public class BankCardActivity extends BaseActivity<BankcardContract.View, BankcardPresenter> implements
        BankcardContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.bankCard_name_tv)
    TextView bankCardNameTv;
    @BindView(R.id.bankCard_userName_tv)
    TextView bankCardUserNameTv;
    @BindView(R.id.bankCard_num_tv)
    TextView bankCardNumTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        getWindow().setBackgroundDrawable(null);
        // Binding must run before initToolbar and before any presenter callback, since both write
        // to the bound views.
        ButterKnife.bind(this);
        initToolbar();
        // The request is asynchronous; the fields are filled later by onBankInfo, or onFail shows
        // a toast.
        presenter.getBankCardInfo();
    }



    private void initToolbar() {
        mTitle.setText(R.string.mine_bankcard);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public BankcardPresenter initPresenter() {
        return new BankcardPresenter();
    }

    @Override
    public void showLoading(String loadTxt) {

    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * A null card leaves the layout as it is. The number is written only when it is longer than
     * five characters, so a short or missing number leaves that field untouched.
     */
    @Override
    public void onBankInfo(BankInfo.BankBean bankBean) {
        if(bankBean != null){
            bankCardNameTv.setText(bankBean.getBankName());
            bankCardUserNameTv.setText(bankBean.getCardName());
            String bankNum = bankBean.getCardNo();
            if(bankNum != null && bankNum.length() > 5){
                bankCardNumTv.setText(stringToStar(bankBean.getCardNo()));
            }

        }
    }

    /**
     * Keeps the first four and last four characters with nine asterisks between them, whatever the
     * real length; 1234567812345678 becomes 1234*********5678. Null or fewer than five characters
     * gives an empty string.
     */
    private String stringToStar(String str){
        String returnStr = "";
        if (str == null){
            returnStr = "";
        }else{
            if(str.length() < 5){
                returnStr = "";
            }else {
                String header = str.substring(0, 4);
                String footer = str.substring(str.length() - 4);
                returnStr = header + "*********" + footer;
            }
        }
        return returnStr;
    }

    /**
     * Paired with onPause so the analytics agent can time this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
