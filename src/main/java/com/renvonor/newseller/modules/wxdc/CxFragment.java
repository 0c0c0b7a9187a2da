/*
 * Shows the seller's cuisine categories in two modes. The first is a paged list with
 * swipe-to-refresh and per-row list/delist and edit actions. The second is a sort panel whose rows
 * are reordered by dragging. onActivityCreated builds both RecyclerViews before requesting the
 * first page, because the success callback fills both adapters. Switching modes only swaps the
 * visibility of mLl and mLlSort. The complete button sends the dragged order, and onSortSuccess
 * reloads and returns to the list. Add, list/delist and sort successes all reload the whole list
 * through getCxList.
 */
package com.renvonor.newseller.modules.wxdc;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.modules.wxdc.adapter.CxAdapter;
import com.renvonor.newseller.modules.wxdc.adapter.CxSortAdapter;
import com.renvonor.newseller.modules.wxdc.bean.CxData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CxFragment extends BaseFragment<CxContract.View, CxPresenter> implements CxContract.View {

    /**
     * Captured in onAttach and used for the layout managers and the edit dialog.
     */
    private Context mContext;

    @BindView(R.id.fragment_cx_recyclerview)
    RecyclerView mRecyclerView;

    private CxAdapter mCxAdapter;

    @BindView(R.id.fragment_cx_swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Rows from the latest onGetCxListSuccess. Row clicks index into it by adapter position, so it
     * must match what mCxAdapter displays.
     */
    private List<CxData.CxBean> mList;
    //菜系排序
    @BindView(R.id.fragment_cx_fl_sort)
    FrameLayout mFlSort;
    @BindView(R.id.fragment_cx_sort_recyclerview)
    RecyclerView mSortRecyclerView;

    @BindView(R.id.fragment_cx_ll)
    LinearLayout mLl;
    @BindView(R.id.fragment_cx_sort_ll)
    LinearLayout mLlSort;
    @BindView(R.id.fragment_cx_sort_tv_complete)
    TextView mTvSortComplete;

    /**
     * ItemTouchHelper and the callback below run drag reordering in the sort list; the adapter
     * itself performs the moves.
     */
    private ItemTouchHelper mItemTouchHelper;
    private CxSortAdapter mCxSortAdapter;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cx, container, false);
        // Fills the @BindView fields and wires the @OnClick handler; the view fields stay null
        // until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both adapters must exist before getCxList, because its success callback calls setNewData
        // on each of them.
        initRecyclerView();
        initSortRecyclerView();
        presenter.getCxList();
    }

    private void initSortRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mSortRecyclerView.setLayoutManager(manager);
        mCxSortAdapter = new CxSortAdapter();
        mSortRecyclerView.setAdapter(mCxSortAdapter);
        // This listener only logs the drag; the data reordering happens inside the adapter through
        // ItemDragAndSwipeCallback.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("wx", "drag start");
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Log.d("wx", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("wx", "drag end");
            }
        };

        // 创建ItemDragAndSwipeCallback
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mCxSortAdapter);
        // 创建ItemTouchHelper
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        // 关联ItemTouchHelper和RecyclerView
        mItemTouchHelper.attachToRecyclerView(mSortRecyclerView);

        /** 下面给adapter设置相应的监听 */
        // 开启拖拽
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mCxSortAdapter.enableSwipeItem();
        // Hands the touch helper to the adapter so that dragging a row starts a move through it.
        mCxSortAdapter.enableDragItem(mItemTouchHelper);
        mCxSortAdapter.disableSwipeItem();
        mCxSortAdapter.setOnItemDragListener(listener);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initRecyclerView() {
        // Shows the spinner at once because the first request follows right after setup;
        // onGetCxListSuccess or onFail stops it.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCxList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mCxAdapter = new CxAdapter();
        mRecyclerView.setAdapter(mCxAdapter);
        // Fires when the list scrolls near its end; setEnableLoadMore in onGetCxListSuccess
        // decides whether it may fire at all.
        mCxAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, mRecyclerView);
        mCxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The adapter position indexes mList directly, which assumes the adapter and mList
                // hold the same rows in the same order.
                final CxData.CxBean cxBean = mList.get(position);
                switch (view.getId()) {
                    case R.id.item_cx_fl:
                        // The click toggles the state: enable 0 sends "1" and enable 1 sends "0".
                        // Any other enable value sends nothing.
                        if (cxBean.enable == 0) {
                            //上架
                            presenter.downCx(cxBean.id + "", "1", position);
                        } else if (cxBean.enable == 1) {
                            //下架
                            presenter.downCx(cxBean.id + "", "0", position);
                        }
                        break;

                    case R.id.item_cx_tv_edit:
                        showEditDialog(0, cxBean, position);
                        break;
                }
                return true;
            }
        });
    }

    //0->编辑，1->增加菜系
    private void showEditDialog(final int type, final CxData.CxBean cxBean, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_edit_food_style, null);
        final EditText etName = view.findViewById(R.id.dialog_cx_et_name);
        TextView tvName = view.findViewById(R.id.dialog_cx_tv_name);
        TextView sure = view.findViewById(R.id.dialog_cx_tv_sure);
        if (type == 1) {
            tvName.setText("新建菜系名称");
            etName.setHint("请输入菜系名称");
        }
        if (type == 0) {//编辑
            etName.setText(cxBean.typeName);
            // Places the cursor after the prefilled name so the user can keep typing.
            etName.setSelection(etName.getText().toString().length());
        }

        builder.setView(view);
        // show() returns the dialog so the layout's own sure view can dismiss it. The builder's
        // standard buttons are not used.
        final AlertDialog dialog = builder.show();
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString();
                if (type == 0) {
                    // The shared bean is renamed before the request, so when onEditSuccess redraws
                    // this position the row shows the new name.
                    cxBean.typeName = name;
                    presenter.editCx(cxBean, position);
                }
                if (type == 1) {
                    presenter.addCx(name, position);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * All three clickable views arrive here and are told apart by id.
     */
    @OnClick({R.id.fragment_cx_fl_sort, R.id.fragment_cx_fl_add,R.id.fragment_cx_sort_tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_cx_fl_add:
                // A new category has no bean or row yet, hence null and -1.
                showEditDialog(1, null, -1);
                break;

            case R.id.fragment_cx_fl_sort:
                // Entering sort mode only hides the normal list and shows the sort panel; the sort
                // adapter already received the rows in onGetCxListSuccess.
                mLlSort.setVisibility(View.VISIBLE);
                mLl.setVisibility(View.GONE);
                break;

            case R.id.fragment_cx_sort_tv_complete:
                // getData reflects the order after dragging. Ids are joined with a space before
                // each comma and nothing after the last, e.g. ids 3, 7, 9 give "3 ,7 ,9".
                List<CxData.CxBean> data = mCxSortAdapter.getData();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    long id = data.get(i).id;
                    if (i != data.size() - 1) {
                        sb.append(id + " ,");
                    } else {
                        sb.append(id);
                    }
                }
                presenter.sortComplete(sb.toString());
                break;
        }
    }

    @Override
    public CxPresenter initPresenter() {
        return new CxPresenter();
    }

    @Override
    public void onGetCxListSuccess(CxData cxData) {//获取菜系列表
        mSwipeRefreshLayout.setRefreshing(false);
        // Both adapters get the same rows, so the sort panel starts in the same order as the
        // normal list.
        mList = cxData.list;
        if (mList != null && mList.size() > 0) {
            mCxAdapter.setNewData(mList);
            mCxSortAdapter.setNewData(mList);
        } else {
            // An empty or missing list clears both adapters.
            mCxAdapter.setNewData(null);
            mCxSortAdapter.setNewData(null);
        }
        // ishasmore decides whether scrolling to the end may request another page.
        mCxAdapter.setEnableLoadMore(cxData.ishasmore);
    }

    @Override
    public void onLoadMoreFinish(CxData cxData) {
        // Appends the page to the list adapter only. loadMoreComplete allows another page and
        // loadMoreEnd stops further paging.
        List<CxData.CxBean> list = cxData.list;
        if (list != null && list.size() > 0) {
            mCxAdapter.addData(list);
        }
        if (cxData.ishasmore) {
            mCxAdapter.loadMoreComplete();
        } else {
            mCxAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFail() {
        mCxAdapter.loadMoreFail();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onFail(String reason) {
        // Stops the spinner so a failed first load or refresh does not leave it running.
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEditSuccess(String reason, int position) {
        Toast.makeText(BaseApplication.getContext(), reason, Toast.LENGTH_SHORT).show();
        // Redraws only the edited row; its bean was already renamed in the dialog.
        mCxAdapter.notifyItemChanged(position);
    }


    @Override
    public void onAddSuccess(String reason, int position) {//增加菜系回调
        Toast.makeText(BaseApplication.getContext(), reason, Toast.LENGTH_SHORT).show();
        //增加成功后刷新菜系列表
        presenter.getCxList();
    }

    @Override
    public void onDownSuccess(String reason, int position) {
        Log.d("wx","上架点击位置---"+position);
        // Redraws the clicked row, then reloads the whole list so that every row reflects the
        // server's state.
        mCxAdapter.notifyItemChanged(position);
        presenter.getCxList();
    }

    @Override
    public void onSortSuccess(String reason) {
        // Reloads the list, then switches back to list mode, reversing what the sort button did.
        presenter.getCxList();
        mLlSort.setVisibility(View.GONE);
        mLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause below so the analytics agent can time this screen.
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }
}
