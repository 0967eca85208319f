/*
 * Shows a paged grid of PopularSet items with pull-to-refresh, where page 1 comes from the local
 * ACache when an entry exists. loadPopularList picks the source. On page 1, a cached string is
 * parsed on the handler under message 2. Otherwise requestAndCache sends RequestgetPopularList
 * with WomenListRequestListener, which also receives the cache and key. Both paths end in
 * onDataLoaded, which redraws the grid, decides whether more pages exist and posts message 1 to
 * scroll near the end.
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
import com.zendevik.mathods.CacheKeys;
import com.zendevik.net.RequestgetPopularList;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshGridView;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.List;

public class MenuCommuWomenFragment extends Fragment {

    PopularSetAdapter adapter;
    private boolean refreshing;
    int            loadedCount   = 0;
    int            page          = 1;
    private int    pageSize      = 12;
    /**
     * Holds the last string read from the cache. Handler case 2 parses it, so it must be set
     * before message 2 is sent.
     */
    String         cachedData    = null;
    ArrayList<PopularSet> popularSets   = new ArrayList<PopularSet>();

    PullToRefreshGridView gridView;

    private Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    switch (msg.what) {
                                        // With 12 items, a last visible position of 11 selects 10,
                                        // and any other position selects 12.
                                        case 1:
                                            int sel = gridView.getRefreshableView().getLastVisiblePosition();
                                            gridView.getRefreshableView().setSelection(
                                                    sel == adapter.getCount() - 1 ? adapter.getCount() - 2 : adapter.getCount());
                                            break;
                                        case 2: {
                                            // cachedData was read from the local cache before this message was sent
                                            if(null != cachedData && !"".equalsIgnoreCase(cachedData)) {
                                                List<PopularSet> result = CacheKeys.parsePopularSets(cachedData);
                                                
                                                final int count = result.size();
                                                // Appends after any items already in popularSets.
                                                // loadedCount ends equal to the parsed count, for
                                                // example 12 after 12 items. With zero items, it
                                                // keeps its previous value.
                                                for (int i = 0; i < count; i++) {
                                                    PopularSet set = result.get(i);
                                                    popularSets.add(set);
                                                    loadedCount = i + 1;
                                                }
                                                onDataLoaded();
                                            }
                                            break;
                                        }
                                    }
                                }
                            };

    private void refresh() {
        page = 1;
        refreshing = true;
        gridView.setMode(Mode.BOTH);
        loadPopularList();
    }

    private void initViews(View view) {
        gridView = (PullToRefreshGridView) view.findViewById(R.id.fragment_menu_commu_women);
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

        gridView.setOnRefreshListener(new WomenRefreshListener(this));

        refresh();
    }

    final void loadPopularList() {
        // The key is built from fixed values and pageSize, never from page, so every page shares
        // one entry. With pageSize 12, the key ends in _1_12.
        final String localKey = "get_popularlist" + String.valueOf(1111) + "_" + String.valueOf(1) + "_" + String.valueOf(pageSize);
        ACache cache = ACache.get(getActivity());
        if (page == 1) {
            // If cache is null, cachedData is not reassigned and keeps any earlier value.
            if (cache != null) { // Local Cache
                cachedData = cache.getAsString(localKey);
            }
            if (cachedData == null) { // Read from Net
                requestAndCache(cache, localKey);
            } else {
                // Parsing is deferred to the handler, so it runs only after the current call chain
                // returns. That includes the clearing of stale items in onCreateView.
                handler.sendEmptyMessage(2);
            }
        } else {
            // Later pages always come from the network, using the same key as page 1.
            requestAndCache(cache, localKey);
        }
    }

    /*
     * 请求在网络,并且需要缓存
     * 
     * @param cache
     * 
     * @param localKey
     */
    private void requestAndCache(final ACache cache, final String localKey) {
        final RequestgetPopularList request = new RequestgetPopularList(getActivity(), 0, page, pageSize);
        request.sendRequst(new WomenListRequestListener(this, request, cache, localKey));
    }

    final void onDataLoaded() {
        adapter.notifyDataSetChanged();
        gridView.onRefreshComplete();
        // A short page, such as 4 out of 12, stops the pull from the end and leaves page
        // unchanged. A full 12 moves page from 1 to 2.
        if (loadedCount < pageSize) {
            gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            page += 1;
        }

        if (adapter.getCount() > 0) {
            handler.sendEmptyMessage(1);
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new WomenItemClickListener(this);

    /*
     * ********************************生命周期*******************************************
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_commu_women, null);
        initViews(view);
        // Message 2 is handled only after onCreateView returns, so this clear runs before any
        // cached items are added.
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
