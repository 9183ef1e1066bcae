/*
 * Activity form of the ListView base. init sets up the title, finds the list views, wires the
 * listeners and then requests the first page at once. Both the scroll listener and the refresh
 * listener set currentPage and DATA_TYPE before they call getData. A subclass can therefore append
 * results on TYPE_MORE and replace them on TYPE_REFRESH. hasMore starts false and is cleared after
 * each load-more request, so getData must set it true when another page exists.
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
public abstract class GlhBaseListLvActivity extends GlhBaseTitleActivity {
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
    protected void init() {
        // super.init fills in the title and wires the back button before the list is set up.
        super.init();
        initViews();
        getData();
    }

    protected void initViews() {
        lvInfo = findViewById(R.id.lv_info);
        empty = findViewById(R.id.rl_empty);
        tvEmpty = findViewById(R.id.tv_empty);
        sw = findViewById(R.id.sw);

        lvInfo.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reaching the end with hasMore true moves to the next page: currentPage 1 becomes
                // 2 and DATA_TYPE becomes TYPE_MORE. Clearing hasMore stops repeat requests while
                // that page loads.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && hasMore) {
                    currentPage++;
                    DATA_TYPE = TYPE_MORE;
                    getData();
                    hasMore = false;
                }

            }
        });

        sw.setOnRefreshListener(() -> {
            currentPage = 1;
            DATA_TYPE = TYPE_REFRESH;
            getData();
        });

        // These hooks run after the listeners are attached. The default setDivider removes the
        // list dividers, and setEmptyText and setMargin do nothing unless overridden.
        setAdapter();

        setEmptyText();

        setDivider();

        setMargin();
    }


    protected abstract void getData();

    protected void setEmptyText() {

    }

    protected void setDivider() {
        lvInfo.setDivider(null);
        lvInfo.setDividerHeight(0);
    }

    protected void setMargin() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_listview;
    }
    protected abstract void setAdapter();

}
