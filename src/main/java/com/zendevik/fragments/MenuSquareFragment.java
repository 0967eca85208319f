/*
 * Shows a pull-to-refresh list of columns. The first page is read from a cache entry keyed by page
 * and page size, and when no entry exists it is requested over the network through
 * RequestgetColumnList with SquareColumnRequestListener. Results reach the UI through
 * SquareFragmentHandler messages: 1 when cached columns were found, 2 when the cached data parsed
 * to nothing. updateList pushes columns into the adapter, ends the refresh animation and adjusts
 * the pull mode or page. The root view is inflated once and reused on later onCreateView calls.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.adapters.ColumnAdapter;
import com.zendevik.datas.GCColumn;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.RequestgetColumnList;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.List;

public class MenuSquareFragment extends Fragment implements AdapterView.OnItemClickListener {


    /**
     * Kept across onCreateView calls so the list, adapter and first load are set up only once per
     * fragment instance.
     */
    private View rootView;

    PullToRefreshListView listView;

    List<GCColumn> columns=new ArrayList<GCColumn>();

    int page = 1;

    /**
     * Used both in the cache key and as the threshold in updateList.
     */
    private int pageSize = 6;

    private int totalCount;

    private long lastRefreshTime=0;

    private ColumnAdapter adapter;

    private int offset = 0;

    boolean loading;



    /**
     * Created with this fragment so the handler can call back into it on the main thread.
     */
    Handler handler = new SquareFragmentHandler(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole setup runs only on first creation; later calls skip it and return the existing
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.menu_square_fragment, null);
            initListView(rootView);
            // Page is reset to 1 so the first cache lookup or request fetches page 1.
            page = 1;
            adapter=new ColumnAdapter(getActivity());
            listView.setAdapter(adapter);
            loadColumns();
			// The toast is shown after loadColumns has already run, so cached columns may still
			// appear while offline.
			if(!ScreenUtils.isNetworkAvailable(getActivity())){
				Toast.makeText(getActivity(), "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
			}
        }
        // A reused root may still be attached to its old container, and Android throws when a view
        // with a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 加载专栏
     */
    public void  loadColumns(){
        ACache aCache= ACache.get(getActivity());
        // Key combines page and size; with page 1 and size 6 it is "RequestgetColumnList1_6".
        String data=aCache.getAsString("RequestgetColumnList"+String.valueOf(page)+"_"+String.valueOf(pageSize));
        // With no cached string the columns come from the network, and the listener takes over
        // from here.
        if(data==null){
            new RequestgetColumnList(getActivity(),page,pageSize).sendRequst(new SquareColumnRequestListener(this));
        }else{
            // A parsed list with at least one entry replaces columns and posts message 1; a null
            // or empty parse posts message 2 instead.
            List<GCColumn> dataList= CacheKeys.parseGCColumns(data);
            if(dataList!=null&&dataList.size()>0){
                columns=dataList;
                if(columns.size()>0){
                    handler.sendEmptyMessage(1);
                }
            }else{
                handler.sendEmptyMessage(2);
            }

        }
    }

    public void initListView(View rootView) {
        listView = (PullToRefreshListView) rootView
                .findViewById(R.id.lv_list);
        // BOTH enables pulling from the top and the bottom; the header and footer labels are set
        // separately below.
        listView.setMode(Mode.BOTH);
        // The (true, false) proxy is the header; the (false, true) proxy below is the footer.
        PullLabelLayout mPullLabelHeaderLayout=listView.getLoadingLayoutProxy(true, false);
        mPullLabelHeaderLayout.setPullLabel("下拉刷新...");
        mPullLabelHeaderLayout
                .setRefreshingLabel("正在载入...");
        mPullLabelHeaderLayout
                .setReleaseLabel("放开刷新...");

        PullLabelLayout mPullLabelFooterLayout=listView.getLoadingLayoutProxy(false, true);
        mPullLabelFooterLayout.setPullLabel("上拉刷新...");
        mPullLabelFooterLayout
                .setRefreshingLabel("正在载入...");
        mPullLabelFooterLayout
                .setReleaseLabel("放开刷新...");

        // Pull events from either end go to SquareRefreshListener, which holds this fragment.
        listView.setOnRefreshListener(new SquareRefreshListener(this));
    }

    //刷新列表的方法
    public void updateList() {
        // With no columns, the adapter is not updated and the refresh indicator is not ended here.
        if(columns!=null&&columns.size()>0){
            // The loading flag is passed along so the adapter receives the current load state with
            // the columns.
            adapter.updateColumns(columns, loading);
            listView.onRefreshComplete();
        }
        // If totalCount is 10 and pageSize is 6, only pulling from the top stays enabled; if
        // totalCount is 4, page moves from 1 to 2.
        if (totalCount > pageSize) {
            listView.setMode(Mode.PULL_FROM_START);
        } else {
            page++;
        }
    }

    /**
     * The body is empty, so item clicks routed here do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }
}
