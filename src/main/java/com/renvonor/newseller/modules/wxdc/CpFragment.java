/*
 * Manages dishes in two panes: dish types on the left and the selected type's dishes on the right,
 * plus a hidden sort panel whose right list can be reordered by dragging. The fragment asks its
 * presenter for data and receives it through the CpContract.View callbacks. onCpSuccess fills the
 * type adapter and both dish adapters from one response. mId holds the selected type id and
 * chooses the reload call: empty means getCpList, anything else means getOtherList(mId). Adding or
 * editing opens AddFoodActivity with the raw response string, and the list reloads after
 * RESULT_OK.
 */
package com.renvonor.newseller.modules.wxdc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.modules.wxdc.adapter.CpLeftAdapter;
import com.renvonor.newseller.modules.wxdc.adapter.CpRightAdapter;
import com.renvonor.newseller.modules.wxdc.adapter.CpSortRightAdapter;
import com.renvonor.newseller.modules.wxdc.bean.CpData;
import com.renvonor.newseller.utils.ConstantUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CpFragment extends BaseFragment<CpContract.View, CpPresenter> implements CpContract.View {

    @BindView(R.id.fragment_cp_recyclerview1)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.fragment_cp_recyclerview2)
    RecyclerView mRecyclerViewRight;

    private CpLeftAdapter mCpLeftAdapter;
    private CpRightAdapter mCpRightAdapter;
    /**
     * Position of the selected type in the left list. It is reset to 0 on pull-to-refresh and when
     * the type list shrinks below it.
     */
    private int selectIndex = 0;
    private Context mContext;
    private List<CpData.ProductType> mProductType;
    @BindView(R.id.fragment_cp_sort_recyclerview1)
    RecyclerView mRvSortLeft;
    @BindView(R.id.fragment_cp_sort_recyclerview2)
    RecyclerView mRvSortRight;
    @BindView(R.id.fragment_cp_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<CpData.CpBean> mCpBeanList;
    private CpSortRightAdapter mCpSortRightAdapter;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    /**
     * Raw response string from the last successful load. It stays null until onCpSuccess runs, and
     * while it is null, adding a dish is blocked.
     */
    private String mData;
    /**
     * Id of the selected type as a string. It stays empty until the first response with types
     * picks the first one.
     */
    private String mId = "";
    private ItemTouchHelper mItemTouchHelper;
    @BindView(R.id.fragment_cp_ll)
    LinearLayout mLl;
    @BindView(R.id.fragment_cp_sort_ll)
    LinearLayout mLlSort;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_cp, container, false);
        // Views are bound here, before onActivityCreated sets up the lists that use them.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("wx", "菜品类型列表-isVisibleToUser--" + isVisibleToUser);
        // the adapter is only set up once the views are bound
        if (mCpLeftAdapter != null) {
            // Coming into view reloads the selected type, or the full list when no type is chosen
            // yet.
            if (isVisibleToUser) {
                if (TextUtils.isEmpty(mId)) {
                    presenter.getCpList();
                } else {
                    presenter.getOtherList(mId);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initRecyclerView must run first. It creates mCpLeftAdapter, which initSortRecyclerView
        // also attaches to the sort panel's left list.
        initRecyclerView();
        initSortRecyclerView();
        presenter.getCpList();
    }

    /**
     * Sets up the sort panel, whose right list lets rows be dragged to a new position. The drag
     * listener only logs the start, moves and end of each drag.
     */
    private void initSortRecyclerView() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        mRvSortLeft.setLayoutManager(linearLayoutManager1);
        mRvSortRight.setLayoutManager(linearLayoutManager2);
        mCpSortRightAdapter = new CpSortRightAdapter(mContext);
        // Both left lists share one adapter, so the sort panel shows the same types and selection
        // as the main panel.
        mRvSortLeft.setAdapter(mCpLeftAdapter);
        mRvSortRight.setAdapter(mCpSortRightAdapter);
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("wx", "drag start");
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int
                    to) {
                Log.d("wx", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("wx", "drag end");
            }
        };
        // Dragging reorders the adapter's own data, so the complete handler reads the new order
        // with getData.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mCpSortRightAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRvSortRight);
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mCpSortRightAdapter.enableSwipeItem();
        mCpSortRightAdapter.enableDragItem(mItemTouchHelper);
        mCpSortRightAdapter.disableSwipeItem();
        mCpSortRightAdapter.setOnItemDragListener(listener);

    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh returns the selection to the first type before reloading the full
                // list.
                selectIndex = 0;
                mCpLeftAdapter.setIndex(selectIndex);
                mCpLeftAdapter.notifyItemChanged(selectIndex);
                presenter.getCpList();
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        mRecyclerViewLeft.setLayoutManager(linearLayoutManager1);
        mRecyclerViewRight.setLayoutManager(linearLayoutManager2);
        mCpLeftAdapter = new CpLeftAdapter(0);
        mCpRightAdapter = new CpRightAdapter();
        mRecyclerViewLeft.setAdapter(mCpLeftAdapter);
        mRecyclerViewRight.setAdapter(mCpRightAdapter);

        mCpLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped type becomes the selection, and mId follows it so reloads after
                // edits, toggles and sorting stay on this type.
                selectIndex = position;
                mId = "" + mProductType.get(position).id;
                presenter.getOtherList(mId);
                mRecyclerViewRight.setAdapter(mCpRightAdapter);
                return true;
            }
        });

        mCpRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index mCpBeanList, the list that onCpSuccess last gave to this
                // adapter.
                final CpData.CpBean cpBean = mCpBeanList.get(position);
                switch (view.getId()) {
                    case R.id.item_cp_fl:
                        // Status 0 sends state "1" and status 1 sends state "0"; any other status
                        // sends nothing. The row position is passed as the index.
                        if (cpBean.status == 0) {
                            presenter.downCp("" + cpBean.id, "1", position);

                        } else if (cpBean.status == 1) {
                            presenter.downCp("" + cpBean.id, "0", position);

                        }
                        break;
                    case R.id.item_cp_tv_edit:
                        Intent intent = new Intent(mContext, AddFoodActivity.class);
                        intent.putExtra("cpBean", cpBean);
                        intent.putExtra("data", mData);
                        intent.putExtra("type", "edit");
                        // The same request code serves edit and add, and onActivityResult reloads
                        // for both.
                        startActivityForResult(intent, ConstantUtils.REQUEST_CODE_CP_EDIT);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit reloads nothing.
        if (requestCode == ConstantUtils.REQUEST_CODE_CP_EDIT && resultCode == Activity.RESULT_OK) {
            Log.d("wx", requestCode + "-菜品编辑-");
            if (TextUtils.isEmpty(mId)) {
                Log.d("wx", requestCode + "-菜品编辑-onActivityResult-mId == null-"+mId);

                presenter.getCpList(); //类型菜品改变
            } else {
                Log.d("wx", "-菜品编辑-onActivityResult-mId == getOtherList-"+mId);

                presenter.getOtherList(mId);//在原来选择的左类型基础上改变菜品
            }
            mRecyclerViewRight.setAdapter(mCpRightAdapter);
        }
    }

    @OnClick({R.id.fragment_cp_sort_tv_complete, R.id.fragment_cp_fl_add, R.id.fragment_cp_fl_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            // The sort panel replaces the main panel until an order is saved; onSortSuccess
            // switches back.
            case R.id.fragment_cp_fl_sort:
                mLlSort.setVisibility(View.VISIBLE);
                mLl.setVisibility(View.GONE);
                break;
            case R.id.fragment_cp_fl_add:
                // mData is null until a load succeeds, so before then a toast is shown instead of
                // opening the form.
                if (mData == null) {
                    Toast.makeText(mContext, "请先添加菜系", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(mContext, AddFoodActivity.class);
                intent.putExtra("type", "add");
                intent.putExtra("data", mData);
                startActivityForResult(intent, ConstantUtils.REQUEST_CODE_CP_EDIT);
                break;
            case R.id.fragment_cp_sort_tv_complete:
                // The ids are joined in the dragged order. Example: ids 3, 7, 9 give "3 ,7 ,9",
                // and an empty list gives an empty string. The string goes to the presenter with
                // the current type id.
                List<CpData.CpBean> data = mCpSortRightAdapter.getData();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    long id = data.get(i).id;
                    if (i != (data.size() - 1)) {
                        sb.append(id + " ,");
                    } else {
                        sb.append(id);
                    }
                }
                presenter.cpSortComplete(sb.toString(), mId);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public CpPresenter initPresenter() {
        return new CpPresenter();
    }

    @Override
    public void onCpSuccess(CpData cpData, String data) {
        // Stops the pull-to-refresh spinner that initRecyclerView starts when the screen opens.
        mSwipeRefreshLayout.setRefreshing(false);

        mCpLeftAdapter.setIndex(selectIndex); //每次更新都设置选中的。
        mCpLeftAdapter.notifyItemChanged(selectIndex);
        // The raw string is kept so it can be passed on to AddFoodActivity as the "data" extra.
        mData = data;
        mProductType = cpData.productType;
        mCpBeanList = cpData.list;
        if (mProductType != null && mProductType.size() > 0) {
            if (TextUtils.isEmpty(mId)) {
                // The first response with types selects the first type when none is chosen yet.
                mId = "" + mProductType.get(0).id;
            }
            // A selectIndex past the end of the new type list (types were removed) falls back to
            // the first type, as a refresh does. If that type's id differs from mId, a second
            // request loads its dishes and mId follows. Example: after a refresh selectIndex is 0,
            // mId is "12" and the first type is 5, so this calls getOtherList("5") and sets mId
            // to "5".
            if (selectIndex >= mProductType.size()) {
                selectIndex = 0;
                mCpLeftAdapter.setIndex(selectIndex);
            }
            String typeId = "" + mProductType.get(selectIndex).id;
            if (!mId.equals(typeId)) {
                presenter.getOtherList(typeId);
                mId = typeId;
            }
        }
        // A null or empty type list empties the left list, so no row is left to index it.
        if (mProductType != null && mProductType.size() > 0) {
            mCpLeftAdapter.setNewData(mProductType);
        } else {
            mCpLeftAdapter.setNewData(null);
        }
        // Both dish adapters get the same list, so the sort panel starts from the order shown in
        // the main panel. A null or empty list clears both and shows the empty view on the right.
        if (mCpBeanList != null && mCpBeanList.size() > 0) {
            mCpRightAdapter.setNewData(mCpBeanList);
            mCpSortRightAdapter.setNewData(mCpBeanList);
        } else {
            mCpRightAdapter.setNewData(null);
            mCpSortRightAdapter.setNewData(null);
            mCpRightAdapter.setEmptyView(getEmptyView(mRecyclerViewRight));
        }
    }

    /**
     * Inflates the empty-state view using the RecyclerView's parent for layout parameters, without
     * attaching it, and returns null when no RecyclerView is given.
     */
    private View getEmptyView(RecyclerView recyclerView) {
        if (recyclerView == null)
            return null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.empty_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = view.findViewById(R.id.empty_tip);
        textView.setText(R.string.bill_empty);
        ImageView imageView = view.findViewById(R.id.empty_image);
        imageView.setImageResource(R.mipmap.no_data);
        return view;
    }

    @Override
    public void onFail(String reason) {
        // A failed request also ends the refresh spinner, then shows the reason as a toast.
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onEditSuccess(String reason, int index) {
    }

    @Override
    public void onAddSuccess(String reason, int index) {
    }

    @Override
    public void onDownSuccess(String reason, int position) {
        // Redraws the toggled row at once, then reloads the selected type's dishes, or all data
        // when no type is selected.
        mCpRightAdapter.notifyItemChanged(position);
        if (TextUtils.isEmpty(mId)) {
            presenter.getCpList();
        } else {
            presenter.getOtherList(mId);

        }
    }

    @Override
    public void onSortSuccess(String result) {
        // Saving an order closes the sort panel and reloads the data so the main list shows the
        // saved order.
        mLlSort.setVisibility(View.GONE);
        mLl.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mId)) {
            presenter.getCpList();
        } else {
            presenter.getOtherList(mId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this fragment's page start to the analytics agent, paired with the report in
        // onPause.
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }
}
