/*
 * Builds a swipe-to-refresh ListView screen and leaves the adapter, loading and item clicks to
 * subclasses. onCreateView inflates the layout and binds the views, then calls setAdapter,
 * attaches the adapter, and calls setItemClick and setEmptyText in that order. It then wires the
 * refresh and scroll listeners and finally calls getData once to load the first page.
 */
package com.misarix.healthdoctor_gs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.adapter.BaseListAdapter;

/**
 * 分页列表：下拉刷新回到第一页，滑到底且 hasMore 时加载下一页。子类在 getData() 里按 currentPage 取数据并设置 hasMore
 */
public abstract class BaseListFragment extends BaseFragment {
    protected Context context;
    protected BaseListAdapter adapter;
    /**
     * Pages start at 1; a refresh resets the page to 1, and each scroll to the bottom adds one
     * before getData runs.
     */
    protected int currentPage = 1;
    /**
     * Starts false, so no scroll load happens until a getData response sets it.
     */
    protected boolean hasMore;
    /**
     * 参数 "ID"
     */
    protected int intentId;
    protected View empty;
    protected ListView lv_info;
    protected SwipeRefreshLayout sw;
    protected TextView tv_empty;
    protected ImageView iv_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        if (getArguments() != null) {
            // getInt returns 0 when "ID" is absent, and intentId is also left at 0 when there are
            // no arguments.
            intentId = getArguments().getInt("ID");
        }
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        lv_info = view.findViewById(R.id.lv_info);
        sw = view.findViewById(R.id.sw);
        empty = view.findViewById(R.id.rl_empty);
        tv_empty = view.findViewById(R.id.tv_empty);
        iv_empty = view.findViewById(R.id.iv_empty);

        // setAdapter must assign adapter here, because the next line attaches whatever it holds;
        // if it is still null, the list shows nothing.
        setAdapter();
        lv_info.setAdapter(adapter);
        setItemClick();
        setEmptyText();

        sw.setOnRefreshListener(() -> {
            // A refresh returns to page 1 but leaves hasMore unchanged; the subclass's response
            // decides its new value.
            currentPage = 1;
            getData();
        });
        lv_info.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // hasMore is cleared before the request, so scroll callbacks cannot ask for the
                // same page twice; the response sets it again.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMore) {
                    // With 20 rows loaded, first visible 15 and 5 visible, 15 + 5 >= 20 triggers
                    // this branch and currentPage goes from 1 to 2.
                    hasMore = false;
                    currentPage++;
                    getData();
                }
            }
        });
        // Loads page 1 only after both listeners are attached.
        getData();
        return view;
    }

    public abstract void setAdapter();

    abstract void getData();

    abstract void setItemClick();

    /**
     * Optional hook; the default leaves the empty view's text and image unchanged.
     */
    void setEmptyText() {
    }
}
