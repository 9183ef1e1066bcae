/*
 * Keeps every row in one protected list that subclasses read in getView. The count, the items and
 * the default position-based ids all come from that list, and each change to it notifies the
 * attached view.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：setData 追加一页数据，clearData 清空
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // A null page adds nothing, but the view is still notified.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position; subclasses that need a real id, such as MyOrderAdapter,
        // override this.
        return position;
    }
}
