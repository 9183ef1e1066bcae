/*
 * Base for activities that page through a RecyclerView with a BaseQuickAdapter. init reads the
 * haveRefresh and haveLoadMore switches, builds the list and the adapter, loads page 1, and then
 * attaches the refresh and load-more listeners. The inner PageInfo moves pageNo and DATA_TYPE
 * together: reset gives page 1 with TYPE_REFRESH, and nextPage adds one and sets TYPE_MORE.
 * Subclasses fetch in getData and use these fields to replace or append rows.
 */
package com.misarix.healthdoctor_gs.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_gs.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * RV的基类
 */
public abstract class GlhBaseListRvActivity extends GlhBaseTitleActivity {
    /**
     * RecyclerView activity base: getData reads pageNo and DATA_TYPE, and must set hasNext so
     * load-more knows whether to continue, and enable load-more again when there is a next page.
     */
    protected BaseQuickAdapter mAdapter;
    protected View empty;
    protected TextView tvEmpty;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 1-based page number read by getData; inside this class only PageInfo changes it.
     */
    protected int pageNo = 1;
    protected static final int pageSize = 10;//一页显示多少数据

    protected static final int TYPE_REFRESH = 0;
    protected static final int TYPE_MORE = 1;
    protected int DATA_TYPE = TYPE_REFRESH;

    private PageInfo pageInfo = new PageInfo();
    /**
     * These copy the haveRefresh and haveLoadMore hooks, read once in init.
     */
    protected boolean haveRefresh;
    protected boolean haveLoadMore;

    protected boolean hasNext;//判断是否还有下一页

    @Override
    protected void init() {
        super.init();
        // These must be read before initViews, which uses haveRefresh to decide whether to look up
        // the refresh layout.
        haveRefresh = haveRefresh();
        haveLoadMore = haveLoadMore();
        initViews();
        // refresh runs before the listeners are attached, so the first request happens with
        // load-more disabled.
        refresh();
        initRefreshLayout();
        initLoadMore();
    }

    protected abstract void getData();

    protected void initViews() {
        mRecyclerView = findViewById(R.id.recyclerView);
        empty = findViewById(R.id.rl_empty);
        tvEmpty = findViewById(R.id.tv_empty);
        if (haveRefresh) {
            mSwipeRefreshLayout = findViewById(R.id.sw);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        setEmptyText();

        setDivider();
    }

    /**
     * setAdapter must assign mAdapter. It is then attached to the list, and refresh and loadMore
     * call it directly.
     */
    private void initAdapter() {
        setAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    protected abstract void setAdapter();

    private void initRefreshLayout() {
        if (haveRefresh) {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
    }

    private void refresh() {
        // Load-more stays off while page 1 loads, so a short first list cannot start a page-2
        // request; getData turns it back on when its result has a next page.
        mAdapter.setEnableLoadMore(false);

        pageInfo.reset();
        getData();
    }

    /**
     * With hasNext true this moves to the next page and fetches: pageNo 2 becomes 3 with
     * TYPE_MORE. Otherwise load-more is switched off. getData must update hasNext before the
     * adapter asks again.
     */
    private void loadMore() {
        if (hasNext) {
            mAdapter.setEnableLoadMore(true);
            pageInfo.nextPage();
            getData();
        } else {
            mAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Without haveLoadMore no listener is set, and this class then never moves past page 1.
     */
    private void initLoadMore() {
        if (haveLoadMore) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            });
        }
    }

    protected void setEmptyText() {
    }

    /**
     * The default divider is a horizontal line inset by base_margin on both sides.
     */
    protected void setDivider() {
        HorizontalDividerItemDecoration decoration =
                new HorizontalDividerItemDecoration.Builder(this)
                        .marginResId(R.dimen.base_margin, R.dimen.base_margin)
                        .visibilityProvider(new HorizontalDividerItemDecoration.VisibilityProvider() {
                            @Override
                            public boolean shouldHideDivider(int position, RecyclerView parent) {
                                // The divider is hidden only at the second-to-last adapter
                                // position: with 10 adapter items, position 8 has no divider and
                                // every other position keeps one.
                                if (position == parent.getAdapter().getItemCount() - 2)
                                    return true;
                                return false;
                            }
                        }).build();
        mRecyclerView.addItemDecoration(decoration);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recyclerview;
    }

    /**
     * Return false to turn off pull-to-refresh; the refresh view in the layout is then never
     * looked up or wired.
     */
    protected boolean haveRefresh() {
        return true;
    }

    protected boolean haveLoadMore() {
        return true;
    }

    /**
     * PageInfo changes the outer pageNo and DATA_TYPE; isFirstPage is true only when pageNo is 1.
     */
    class PageInfo {
        void nextPage() {
            pageNo++;
            DATA_TYPE = TYPE_MORE;
        }

        void reset() {
            pageNo = 1;
            DATA_TYPE = TYPE_REFRESH;
        }

        boolean isFirstPage() {
            return pageNo == 1;
        }
    }

}
