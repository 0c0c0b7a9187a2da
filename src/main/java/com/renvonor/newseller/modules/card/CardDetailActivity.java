/*
 * Shows the details of one card taken from the "bean" intent extra. It loads detail rows and
 * explanatory text for the store id and card id, and it can delete the card. A successful delete
 * returns RESULT_OK carrying the "position" extra it was given, so the caller can tell which item
 * went away. Both requests parse their response with Gson and treat code 1 as success; any other
 * code shows the server message as a toast.
 */
package com.renvonor.newseller.modules.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.renvonor.newseller.base.BaseBean;
import com.renvonor.newseller.modules.card.adapter.CardDetailAdapter;
import com.renvonor.newseller.modules.card.model.CardDetailBean;
import com.renvonor.newseller.modules.card.model.CardRackData;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class CardDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_card_detail_card_del)
    TextView mTvCardDetailCardDel;
    @BindView(R.id.rv_card_detail)
    RecyclerView mRvCardDetail;
    @BindView(R.id.tv_card_detail_explain)
    TextView mTvExplain;
    private CardDetailAdapter mCardDetailAdapter;
    /**
     * Read from the intent in init. Both getData and deleCard call getId on it, so the extra must
     * be present before either request runs.
     */
    private CardRackData.CardBean mCardRackBean;
    /**
     * Not used for any lookup here; it is logged and handed back unchanged in the delete result.
     */
    private String mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mTvToolbarTitle.setText("卡券详情");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be read before getData at the end of init, because the request parameters are built
        // from it.
        mCardRackBean = (CardRackData.CardBean) getIntent().getSerializableExtra("bean");
        mPosition = getIntent().getStringExtra("position");
        LinearLayoutManager manager = new LinearLayoutManager(CardDetailActivity.this);
        mRvCardDetail.setLayoutManager(manager);
        getData();
    }

    @OnClick(R.id.tv_card_detail_card_del)
    public void onViewClicked() {
        deleCard();
    }

    private void getData() {
        OkHttpUtils.post().url("https://app.seller.example/appShops/lookCardQuanInfo")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("cardId", "" + mCardRackBean.getId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast, and the list keeps whatever adapter it had,
                // none on the first load.
                Toast.makeText(CardDetailActivity.this, "请求异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d("Card", mPosition + "--卡券详情--" + response);
                CardDetailBean cardDetailBean = new Gson().fromJson(response, CardDetailBean.class);
                // Any code other than 1 shows the server's message and leaves the list and
                // explanation untouched.
                if (cardDetailBean.getCode() != 1) {
                    Toast.makeText(CardDetailActivity.this, cardDetailBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    List<CardDetailBean.ListBean> list = cardDetailBean.getList();
                    // A new adapter is made on each successful response and given the row count,
                    // with a null list counted as 0. setNewData is called only for a non-empty
                    // list.
                    mCardDetailAdapter = new CardDetailAdapter(list == null ? 0 : list.size());
                    mRvCardDetail.setAdapter(mCardDetailAdapter);
                    if (list != null && list.size() > 0) {
                        mCardDetailAdapter.setNewData(list);
                    }
                    // The response's obj field supplies the explanation text below the list.
                    mTvExplain.setText(cardDetailBean.getObj());
                }
            }
        });
    }

    private void deleCard() {
        OkHttpUtils.post().url("https://app.seller.example/appShops/delAppShopsCardQuan")
                .addParams("id", "" + StoreInfoUtils.getId())
                .addParams("cardId", "" + mCardRackBean.getId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(CardDetailActivity.this, "请求异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.d("Card", mPosition + "--删除卡券--" + response);
                // Only code and message are read from the delete response.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() != 1) {
                    Toast.makeText(CardDetailActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    // setResult must run before finish so that the caller receives RESULT_OK
                    // together with the original position string.
                    Intent intent = new Intent();
                    intent.putExtra("position", mPosition);
                    setResult(RESULT_OK, intent);

                    finish();
                }
            }
        });
    }
}
