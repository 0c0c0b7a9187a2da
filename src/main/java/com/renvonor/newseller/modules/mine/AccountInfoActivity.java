/*
 * Shows the logged-in account's details as a key/value list. onCreate binds views, sets the
 * toolbar title from the store type, and then posts a request. Gson parses the JSON reply into
 * KeyValueBean, and the list goes to a new AccountAdapter. initToolbar must run before getData
 * because the request sends mStoreType, which initToolbar reads. A text button opens the password
 * reset screen, prefilled with the saved phone number.
 */
package com.renvonor.newseller.modules.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.modules.login.ForgotPwdActivity;
import com.renvonor.newseller.modules.mine.bean.KeyValueBean;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.account_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Store type read once in initToolbar, then sent as the type parameter of the info request.
     */
    private int mStoreType;
    private AccountAdapter mAccountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);
        initToolbar();
        initData();
    }

    /**
     * Returns no presenter, so this screen works without one.
     */
    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }

    private void initToolbar() {
        mStoreType = StoreInfoUtils.getStoreType();
        // Types other than 1, 2 and 3 leave the title text unchanged.
        switch (mStoreType) {
            case 1:
                mTitle.setText("商户信息");
                break;
            case 2:
                mTitle.setText("店铺信息");
                break;
            case 3:
                mTitle.setText("收银员信息");
                break;
        }

        setSupportActionBar(mToolbar);//绑定Toolbar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Hides the action bar's own title, so only the custom title TextView shows.
            ab.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        getData();
    }

    /**
     * Posts id, version and type as form parameters. The progress dialog opens in onBefore and is
     * closed in both onError and onResponse, so it goes away whether the request fails or
     * succeeds.
     */
    public void getData() {
        OkHttpUtils.post()
                .url("https://app.seller.example/appShops/getAppShopsLoginInfo")
                .addParams("id", StoreInfoUtils.getId() + "")
                .addParams("version", SpUtils.getString(SpUtils.VERSION_NAME))
                .addParams("type", mStoreType + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        showProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.d("Home", "账户信息--" + e.getMessage());
                        closeProgressDialog();
                        Toast.makeText(AccountInfoActivity.this, "请求异常"+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        closeProgressDialog();
                        LogUtils.d("Home", "账户信息--" + response);
                        Gson gson = new Gson();
                        KeyValueBean keyValueBean = gson.fromJson(response, KeyValueBean.class);
                        // A code other than 1 means the server refused the request, so its message
                        // is shown and no adapter is set.
                        if (keyValueBean.getCode() != 1) {
                            Toast.makeText(AccountInfoActivity.this, keyValueBean.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        List<KeyValueBean.ListBean> list = keyValueBean.getList();
                        // The adapter takes the list size so it can mark the last row. With 3
                        // items, position 2 draws the closing line. A null list gives size 0.
                        mAccountAdapter = new AccountAdapter(list != null ? list.size() : 0);
                        mRecyclerView.setAdapter(mAccountAdapter);
                        // setNewData is skipped for a null or empty list, so the adapter has no
                        // rows.
                        if(list != null && list.size() > 0){
                            mAccountAdapter.setNewData(list);
                        }
                    }
                });
    }


    @OnClick(R.id.tv_change_pass)
    public void onViewClicked() {
        Intent intent = new Intent(this, ForgotPwdActivity.class);
        // Passes the stored phone number under PHONE_TAG, so the reset screen starts with it
        // filled in.
        intent.putExtra(ForgotPwdActivity.PHONE_TAG, SpUtils.getString("phone"));
        startActivity(intent);
    }
}
