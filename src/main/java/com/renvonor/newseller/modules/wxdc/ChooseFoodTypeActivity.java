/*
 * Lets the user pick a dish category. The JSON string in the "data" extra is parsed with Gson into
 * CpData, and its productType list feeds a three-column GridAdapter. A tap on a grid item sends
 * the chosen typeName back and closes the screen. The adapter's click handler writes isCheck flags
 * into the same parsed objects the activity holds.
 */
package com.renvonor.newseller.modules.wxdc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.wxdc.bean.CpData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Shows the product types from the "data" extra as a three-column grid. Tapping one returns its
 * typeName under "foodtype" with RESULT_OK and closes the screen.
 */
public class ChooseFoodTypeActivity extends AppCompatActivity {

    @BindView(R.id.choose_food_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    private List<CpData.ProductType> mList;
    private GridAdapter mGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_food_type);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerview();
        initData();

    }

    private void initRecyclerview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initData() {
        // The extra must hold CpData JSON; its productType list becomes the grid data.
        String data = getIntent().getStringExtra("data");
        CpData cpData = new Gson().fromJson(data, CpData.class);
        mList = cpData.productType;
        mGridAdapter = new GridAdapter(mList);
        mRecyclerView.setAdapter(mGridAdapter);

    }

    /**
     * The navigation icon closes the screen without calling setResult, so the caller receives a
     * cancelled result.
     */
    private void initToolbar() {
        mTitle.setText("选择菜品分类");
        getSupportActionBar();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume report to the analytics agent is paired with the onPause report below so
        // the page's visible time can be measured.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    class GridAdapter extends BaseQuickAdapter<CpData.ProductType, BaseViewHolder> {
        /**
         * lastChoose and lastPos hold the button and position of the previously selected row;
         * binding row 0 sets them, so they start at row 0.
         */
        RadioButton lastChoose = null;
        int lastPos = 0;
        private List<CpData.ProductType> mDatas;

        public GridAdapter(List<CpData.ProductType> data) {
            super(R.layout.item_choose_food_type, data);
            mDatas = data;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CpData.ProductType item) {
            helper.setText(R.id.item_choose_food_rb_type, item.typeName);
            // Rows are recycled, so every bind resets the checked state from the item's isCheck
            // flag rather than keeping the state of the row's previous item.
            if (item.isCheck) {
                helper.setChecked(R.id.item_choose_food_rb_type, true);
            } else {
                helper.setChecked(R.id.item_choose_food_rb_type, false);
            }
            final int position = helper.getLayoutPosition();
            // Each time row 0 is bound, for example after scrolling back to the top, the previous
            // selection is reset to row 0.
            if (position == 0) {
                lastChoose = helper.getView(R.id.item_choose_food_rb_type);
                lastPos = position;
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    helper.setChecked(R.id.item_choose_food_rb_type, true);
                    item.isCheck = true;
                    Log.d("wx", "点击了----" + position+"---mdata-"+mDatas.size()+"--lastchoose-"+lastChoose+"--lastPos-"+lastPos);
                    // Example: once row 0 is bound, lastPos is 0. Tapping row 2 takes this branch,
                    // which unchecks row 0's button, clears item 0's isCheck and returns item 2's
                    // typeName. Tapping row 0 itself takes the next branch and returns item 0's
                    // typeName.
                    if (mDatas != null && lastChoose != null && lastPos != position) {
                        lastChoose.setChecked(false);
                        mDatas.get(lastPos).isCheck = false;
                        Log.d("wx", "点击了" + position);
                        Intent intent = new Intent();
                        intent.putExtra("foodtype", item.typeName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (mDatas != null && lastChoose != null && lastPos == 0) {
                        lastChoose.setChecked(true);
                        Intent intent = new Intent();
                        intent.putExtra("foodtype", item.typeName);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    // Only has an effect when neither branch finished the screen, that is, when
                    // lastChoose is still null or the tapped row equals a nonzero lastPos. The tap
                    // then becomes the previous selection.
                    lastChoose = helper.getView(R.id.item_choose_food_rb_type);
                    lastPos = position;

                }
            });
        }
    }

}
