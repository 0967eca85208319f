/*
 * Shows a paged grid of PopularSet items with pull-to-refresh at both ends, loading through
 * RequestgetPopularList with TvsListRequestListener. initViews binds the adapter over popularSets,
 * attaches TvsRefreshListener and TvsItemClickListener, then calls refresh to load page 1.
 * onDataLoaded is expected to run after the listener fills popularSets and sets loadedCount. It
 * redraws the grid, advances or stops paging, and posts message 1 to scroll. When the fragment
 * instance is reused, onCreateView empties the old list after the new view is wired.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zendevik.R;
import com.zendevik.adapters.PopularSetAdapter;
import com.zendevik.datas.PopularSet;
import com.zendevik.net.RequestgetPopularList;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshGridView;

import java.util.ArrayList;

public class MenuCommuTvsFragment extends Fragment {

    PopularSetAdapter adapter;
    boolean        refreshing;
    int            loadedCount = 0;
    int            page        = 1;
    private int    pageSize    = 12;
    ArrayList<PopularSet> popularSets = new ArrayList<PopularSet>();

    PullToRefreshGridView gridView;

    /**
     * Message 1 with 12 items: a last visible position of 11 selects 10, and any other position
     * selects 12, which is the item count itself.
     */
    private Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    switch (msg.what) {
                                        case 1:
                                            int sel = gridView.getRefreshableView().getLastVisiblePosition();
                                            gridView.getRefreshableView().setSelection(
                                                    sel == adapter.getCount() - 1 ? adapter.getCount() - 2 : adapter.getCount());
                                        break;
                                    }
                                }
                            };

    /**
     * Starts over at page 1 and re-enables the pull from the end, which onDataLoaded turns off
     * after a short page.
     */
    private void refresh() {
        page = 1;
        refreshing = true;
        gridView.setMode(Mode.BOTH);
        loadPopularList();
    }

    private void initViews(View view) {
        gridView = (PullToRefreshGridView) view.findViewById(R.id.fragment_menu_commu_tvs);
        gridView.setMode(Mode.BOTH);
        PullLabelLayout startLabels = gridView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");
        PullLabelLayout endLabels = gridView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开刷新...");
        adapter = new PopularSetAdapter(getActivity(), popularSets);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);

        gridView.setOnRefreshListener(new TvsRefreshListener(this));
        refresh();
    }

    final void loadPopularList() {

        // The second argument here is 3, followed by the page and pageSize fields. Only
        // onDataLoaded advances page.
        RequestgetPopularList request = new RequestgetPopularList(getActivity(), 3,
                page, pageSize);
        request.sendRequst(new TvsListRequestListener(this));
    }

    final void onDataLoaded() {
        adapter.notifyDataSetChanged();
        gridView.onRefreshComplete();
        // Fewer than pageSize items marks the last page. A load of 5 out of 12 leaves page
        // unchanged and allows only the pull from the start; a full 12 moves page from 1 to 2.
        if (loadedCount < pageSize) {
            gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            page += 1;
        }

        if (adapter.getCount() > 0) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created in the constructor with this fragment, so it exists before initViews attaches it.
     */
    AdapterView.OnItemClickListener itemClickListener = new TvsItemClickListener(this);

    /*
     * ********************************生命周期*******************************************
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_commu_tvs, null);
        initViews(view);
        // popularSets outlives the view when the same instance is shown again. Stale items are
        // dropped only after initViews has bound the adapter and sent the first request.
        if(popularSets.size() > 0) {
            popularSets.clear();
            adapter.notifyDataSetChanged();
        }
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
