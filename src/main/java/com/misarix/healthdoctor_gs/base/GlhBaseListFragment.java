/*
 * Base for fragments that show a paged ListView with pull-to-refresh and loading on scroll.
 * initViews finds the list, the empty view, the empty text and the refresh layout in mView, then
 * attaches the scroll and refresh listeners. It then calls the hooks setAdapter, setEmptyText,
 * setDivider and setMargin, in that order. lazyFetchData then runs the first getData. Subclasses
 * fetch by currentPage in getData, and they must set hasMore to true after a page arrives, or the
 * scroll listener never asks for another page.
 */
package com.misarix.healthdoctor_gs.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.zhy.adapter.abslistview.CommonAdapter;

/**
 * LV的基类
 */
public abstract class GlhBaseListFragment extends GlhBaseNetFragment {
    protected CommonAdapter adapter;
    protected View empty;
    protected TextView tvEmpty;
    protected ListView lvInfo;
    protected SwipeRefreshLayout sw;
    protected int itemCount = 10;
    protected int currentPage = 1;
    protected boolean hasMore;

    protected static final int TYPE_REFRESH = 0;
    protected static final int TYPE_MORE = 1;
    protected int DATA_TYPE = TYPE_REFRESH;

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        getData();
    }

    @Override
    protected void initViews() {
        lvInfo = mView.findViewById(R.id.lv_info);
        empty = mView.findViewById(R.id.rl_empty);
        tvEmpty = mView.findViewById(R.id.tv_empty);
        sw = mView.findViewById(R.id.sw);

        lvInfo.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }



            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This fires when the last row is on screen. hasMore is cleared right after the
                // request, so the repeated onScroll calls during the load do not ask again.
                // Example: first 5 + visible 5 >= total 10 with hasMore true moves to page 2.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && hasMore) {
                    currentPage++;
                    getData();
                    hasMore = false;
                }

            }
        });

        // Pull-to-refresh restarts paging at page 1 and reloads.
        sw.setOnRefreshListener(() -> {
            currentPage = 1;
            getData();
        });

        setAdapter();
        setEmptyText();
        setDivider();
        setMargin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_listview;
    }

    public abstract void setAdapter();
    protected abstract void getData();

    protected void setEmptyText() {

    }

    /**
     * The default hook removes the list dividers; subclasses override it to keep them.
     */
    protected void setDivider() {
        lvInfo.setDivider(null);
        lvInfo.setDividerHeight(0);
    }

    protected void setMargin() {

    }
}
