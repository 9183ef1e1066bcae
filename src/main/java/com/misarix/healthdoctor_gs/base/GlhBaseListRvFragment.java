/*
 * Fragment base for a RecyclerView list with a BaseQuickAdapter. initViews finds the list views,
 * sets a vertical linear layout, wires pull-to-refresh to refresh and runs the setAdapter,
 * setEmptyText and setDivider hooks. lazyFetchData then loads the first page and only after that
 * installs the load-more listener. Paging state is currentPage together with DATA_TYPE, and
 * getData reads both: refresh resets them to 1 and TYPE_REFRESH, and load-more moves currentPage
 * on with TYPE_MORE.
 */
package com.misarix.healthdoctor_gs.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_gs.R;

/**
 * RV的基类
 */
public abstract class GlhBaseListRvFragment extends GlhBaseNetFragment {
    protected BaseQuickAdapter mAdapter;
    protected View empty;
    protected TextView tvEmpty;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout sw;
    protected int itemCount = 10;
    protected int currentPage = 1;
    protected boolean hasMore;
    private static final int PAGE_SIZE = 10;//一页显示多少数据
    private PageInfo pageInfo = new PageInfo();
    protected static final int TYPE_REFRESH = 0;
    protected static final int TYPE_MORE = 1;
    protected int DATA_TYPE = TYPE_REFRESH;

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        refresh();
        initLoadMore();
    }

    @Override
    protected void initViews() {
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        empty = mView.findViewById(R.id.rl_empty);
        tvEmpty = mView.findViewById(R.id.tv_empty);
        sw = mView.findViewById(R.id.sw);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        sw.setOnRefreshListener(this::refresh);
        // setAdapter must assign mAdapter, because refresh and initLoadMore call it without a null
        // check.
        setAdapter();
        setEmptyText();
        setDivider();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview;
    }

    public abstract void setAdapter();

    /**
     * Load-more is switched off before page 1 is fetched, so it cannot fire during the reload.
     */
    private void refresh() {
        mAdapter.setEnableLoadMore(false);
        pageInfo.reset();
        getData();
    }

    /**
     * PageInfo keeps its own page counter, which starts at 0 while currentPage starts at 1. reset
     * puts both back and also sets DATA_TYPE to TYPE_REFRESH.
     */
    class PageInfo {
        void nextPage() {
            page++;
        }

        void reset() {
            page = 0;
            currentPage = 1;
            DATA_TYPE = TYPE_REFRESH;
        }

        boolean isFirstPage() {
            return page == 0;
        }

        int page = 0;
    }

    private void initLoadMore() {
        // Each load-more request turns load-more on, moves currentPage on (1 becomes 2), sets
        // TYPE_MORE and then fetches.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mAdapter.setEnableLoadMore(true);
                currentPage++;
                DATA_TYPE = TYPE_MORE;
                loadMore();
            }
        });

    }

    private void loadMore() {
        getData();
    }

    protected abstract void getData();

    protected void setEmptyText() {

    }

    protected void setDivider() {

    }
}
