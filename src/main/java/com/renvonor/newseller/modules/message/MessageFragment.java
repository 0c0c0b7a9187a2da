/*
 * Shows a paged list of messages of one type, grouped under date headers, with pull-to-refresh,
 * load-more, long-press delete and tap-through to a detail screen. The presenter reports page one
 * through onSuccess or onFail, and later pages through onLoadFinish or onLoadFail. toSectionData
 * turns each batch into header rows and message rows. mLastDate is shared across batches, and
 * every reload from page one (first load, swipe, broadcast) clears it first. A broadcast receiver
 * registered in initView and unregistered in onDestroyView triggers those reloads.
 */
package com.renvonor.newseller.modules.message;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.modules.message.model.MsgItem;
import com.renvonor.newseller.modules.message.model.SectionMsgItem;
import com.renvonor.newseller.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
@SuppressLint("ValidFragment")
public class MessageFragment extends BaseFragment<MessageContract.View, MessagePresenter>
        implements MessageContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.message_fragment_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Unbinder unbinder;
    /**
     * Adapter position of the last long-pressed row, or -1 when none is pending; the long-click
     * listener sets it and the delete menu item uses it.
     */
    private int selectPosition;
    AppCompatActivity mContext;
    /**
     * Date of the last header emitted; while it is empty, the next dated message always gets a
     * header.
     */
    private String mLastDate = "";
    private MessageAdapter messageAdapter;
    private MsgReceiver mMsgReceiver;
    /**
     * Chooses the presenter's endpoint and serves as the context-menu group id. Only type 2 opens
     * the detail screen.
     */
    private int mType;

    /**
     * With no arguments, mType stays 0 unless onAttach later finds a "type" argument.
     */
    public MessageFragment() {
    }

    public MessageFragment(int type) {
        this.mType = type;
        // Kept in the arguments too, so a fragment the system recreates keeps its type.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }
    /**
     * Builds a fragment without arguments, so its type is 0.
     */
    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity or this cast throws; the reference is used to
        // register and unregister the broadcast receiver.
        mContext = (AppCompatActivity) context;
        // The argument overrides the field, restoring the type after the system recreates the
        // fragment through the empty constructor.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Cleared on each new view so a long-press recorded on an earlier view cannot delete a
        // row.
        selectPosition = -1;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run first, because initData's results land in the adapter that initView
        // creates.
        initData();
    }

    private void initData() {
        // The spinner stays on until onSuccess or onFail turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        mLastDate = "";
        presenter.start(mType);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLastDate = "";
                presenter.start(mType);
            }
        });

        // The two layouts are used for message rows and date header rows.
        messageAdapter = new MessageAdapter(mType, R.layout.msg_content_item_layout, R.layout.msg_date_item_layout);
        recyclerView.setAdapter(messageAdapter);
        // A long press on the list opens the menu built in onCreateContextMenu.
        registerForContextMenu(recyclerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                goDetail(baseQuickAdapter.getItem(position));
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the row; the deletion itself waits for the menu choice in
                // onContextItemSelected.
                selectPosition = position;
            }
        });

        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore(mType);
            }
        }, recyclerView);


        // Any broadcast with this action reloads the list from page one through MsgReceiver.
        IntentFilter filter = new IntentFilter("com.fq.recerver.msg");

        mMsgReceiver = new MsgReceiver();
        // Registered on the activity, so it must be unregistered in onDestroyView; each created
        // view registers exactly once.
        mContext.registerReceiver(mMsgReceiver, filter);
    }

    private void goDetail(Object object) {
        if (object == null) return;
        // Every adapter item is a SectionMsgItem; header rows carry no bean in t and stop at the
        // next check.
        SectionMsgItem sectionMsgItem = (SectionMsgItem) object;

        MsgItem.MsgBean msgItem =sectionMsgItem.t;
        if (msgItem == null) return;

        if (mType ==2){
            Intent intent = new Intent(getContext(), MsgDetailActivity.class);
            intent.putExtra(MsgDetailActivity.DETAIL_TAG, msgItem);
            startActivity(intent);
        }
    }

    /**
     * Returns null once the view is gone, so setEmptyView receives null in that case.
     */
    private View getEmptyView() {
        if (recyclerView == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The parent supplies layout params only; the view is not attached to it.
        View notDataView = inflater.inflate(R.layout.empty_layout, (ViewGroup) recyclerView.getParent(), false);
        TextView emptyTip = notDataView.findViewById(R.id.empty_tip);
        emptyTip.setText(R.string.msg_empty);
        ImageView imageView = notDataView.findViewById(R.id.empty_image);
        imageView.setImageResource(R.mipmap.messages_nothing);
        return notDataView;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The group id tags the item with this fragment's type, so a fragment of another type that
        // is offered the same selection ignores it.
        menu.add(mType, R.id.msg_delete_id, 0, R.string.msg_delete);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.msg_delete_id && item.getGroupId() == mType) {
            if (selectPosition != -1) {
                //删除操作
                messageAdapter.remove(selectPosition);
                selectPosition = -1;
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onFail(String reason) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view shows only while the adapter holds no rows.
        messageAdapter.setEmptyView(getEmptyView());
        Toast.makeText(getContext(), reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<MsgItem.MsgBean> msgItems, boolean hasNext) {
        mSwipeRefreshLayout.setRefreshing(false);

        List<SectionMsgItem> sectionMsgItems = toSectionData(msgItems);

        // toSectionData returns null for a null or empty batch, which falls to the else branch.
        if (sectionMsgItems != null && sectionMsgItems.size() > 0) {
            messageAdapter.setNewData(sectionMsgItems);
        } else {
            // Clears the rows from any earlier page before the empty view is set.
            messageAdapter.setNewData(null);
            messageAdapter.setEmptyView(getEmptyView());
        }
        // With hasNext false, scrolling to the end requests no more pages.
        messageAdapter.setEnableLoadMore(hasNext);
    }

    @Override
    public void onLoadFinish(List<MsgItem.MsgBean> msgItems, boolean hasNext) {
        // mLastDate still holds the previous batch's last date, so a page that continues the same
        // day adds no duplicate header.
        List<SectionMsgItem> sectionMsgItems = toSectionData(msgItems);
        if (sectionMsgItems != null && sectionMsgItems.size() > 0) {
            messageAdapter.addData(sectionMsgItems);
        }
        // loadMoreComplete lets the next scroll request another page; loadMoreEnd marks the list
        // as finished.
        if (hasNext) {
            messageAdapter.loadMoreComplete();
        } else {
            messageAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadFail(String reason) {
        Toast.makeText(getContext(), reason, Toast.LENGTH_SHORT).show();
        // The presenter has already stepped its page back, so a retry asks for the same page.
        messageAdapter.loadMoreFail();
    }

    /**
     * 转换成Sectioned实体
     */
    private List<SectionMsgItem> toSectionData(List<MsgItem.MsgBean> msgItems) {
        // Example with mLastDate empty: messages dated A, A, B yield header A, msg, msg, header B,
        // msg, which is five rows, and mLastDate ends as B. A message with an empty date is added
        // with no header and leaves mLastDate unchanged.
        if (msgItems == null || msgItems.size() <= 0) return null;

        List<SectionMsgItem> list = new ArrayList<>();

        for (MsgItem.MsgBean message : msgItems) {
            // Null entries are skipped and produce no row.
            if (message == null) continue;
            String date = DateUtils.toYMD(message.getCreateDate());

            if (!TextUtils.isEmpty(date)) {
                if (!date.equals(mLastDate)) {
                    list.add(new SectionMsgItem(true, date));
                    mLastDate = date;
                }
            }

            list.add(new SectionMsgItem(message));
        }
        return list;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after onDestroyView, which still needs mContext to unregister the receiver.
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mContext.unregisterReceiver(mMsgReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Cleared before start, so the reloaded first page begins with a header.
            mLastDate = "";
            presenter.start(mType);
            Log.d("Receiver", "-Message-收到-广播-");
        }
    }

}
