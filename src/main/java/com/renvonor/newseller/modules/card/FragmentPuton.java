/*
 * Shows the two delivery entries and the list of coupons delivered under cfg SQ, which it loads
 * through PutonPresenter. onViewCreated wires both entries, the adapter with its delete callback
 * and pull-to-refresh, then shows the spinner and requests the list. Results come back through
 * onDataSuccess or onFail, and both stop the spinner. A delete sends the row's id and sort to the
 * presenter, and deleSuccess later removes the first row whose sort matches.
 */
package com.renvonor.newseller.modules.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseFragment;
import com.renvonor.newseller.modules.card.adapter.PutonAdapter;
import com.renvonor.newseller.modules.card.model.PutonListData;
import com.renvonor.newseller.utils.ActivitiyUtils;

import java.util.List;

/**
 * 卡券——投放: the two ways to deliver (商圈, 公众号) and the coupons now in business-district
 * delivery, each of which can be taken out of delivery.
 */
public class FragmentPuton extends BaseFragment<PutonContract.View, PutonPresenter> implements PutonContract.View {

    /**
     * cfg sent to selfDeliveryList.do: the business-district deliveries.
     */
    public static final String CFG_BUS = "SQ";
    /**
     * The official-account deliveries.
     */
    public static final String CFG_GZH = "GZH";
    /**
     * Set in onAttach and nulled in onDetach. It serves as the Context for intents, the layout
     * manager, inflation and toasts.
     */
    private AppCompatActivity mContext;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRv;
    private PutonAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mContext = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_puton, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.puton_way_bus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PutonBusActivity.class);
                intent.putExtra("type", CFG_BUS);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.puton_way_gzh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitiyUtils.toActivity(mContext, PutonGzhActivity.class);
            }
        });
        mRv = view.findViewById(R.id.puton_rv);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PutonAdapter(new PutonAdapter.OnDeleteListener() {
            @Override
            public void onDelete(PutonListData.PutonBean bean) {
                // The id is sent as a decimal string and sort is narrowed to int, the type
                // deleSuccess uses to match rows.
                presenter.deleteCard(bean.id + "", (int) bean.sort);
            }
        });
        mRv.setAdapter(mAdapter);
        mSwipeRefresh = view.findViewById(R.id.puton_swipe);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads the CFG_BUS list, the only list this fragment shows.
                presenter.getData(CFG_BUS);
            }
        });
        // Shows the spinner before the first load; onDataSuccess or onFail hides it.
        mSwipeRefresh.setRefreshing(true);
        presenter.getData(CFG_BUS);
    }

    @Override
    public PutonPresenter initPresenter() {
        return new PutonPresenter();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void onDataSuccess(PutonListData putonListData) {
        mSwipeRefresh.setRefreshing(false);
        List<PutonListData.PutonBean> list = putonListData.list;
        // A null or empty list clears the adapter and shows a fresh empty view instead of stale
        // rows.
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    private View getEmptyView() {
        // A new view with no parent is inflated on every call, and its tip text and image are set
        // here.
        View view = View.inflate(mContext, R.layout.empty_layout, null);
        ((TextView) view.findViewById(R.id.empty_tip)).setText("还没有投放卡券哦~");
        ((ImageView) view.findViewById(R.id.empty_image)).setImageResource(R.mipmap.no_data);
        return view;
    }

    /**
     * Removes the row of the given sort from the list once the server has taken it out of delivery.
     */
    @Override
    public void deleSuccess(String reason, int sort) {
        Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
        List<PutonListData.PutonBean> data = mAdapter.getData();
        // Linear scan with break, so only the first matching row is removed and an unknown sort
        // removes nothing. For example, with sorts [3, 5, 5] and sort 5, index 1 is removed and
        // notifyItemRemoved(1) is sent, leaving [3, 5].
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).sort == sort) {
                data.remove(i);
                mAdapter.notifyItemRemoved(i);
                break;
            }
        }
        // When the last row goes, the empty view is attached. The toast above shows the reason
        // whether or not a row matched.
        if (data.isEmpty()) {
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    @Override
    public void putonSuccess(String reason) {

    }

    @Override
    public void onFail(String reason) {
        // Stops the spinner so a failed load or refresh does not leave it running, then shows the
        // reason.
        mSwipeRefresh.setRefreshing(false);
        Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released on detach; onAttach sets it again if the fragment is attached anew.
        mContext = null;
    }
}
