/*
 * Pages through notices in a plain list, where each row shows a title and publish time and opens
 * HealthInfoDetailActivity with the notice id. New pages from setDatas are added to the list
 * already held.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.HealthInfoDetailActivity;
import com.misarix.healthdoctor_gs.bean.AnnounceRep;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentNoticeAdapter extends RecyclerView.Adapter<MainFragmentNoticeAdapter.VH> {

    private final Context mContext;
    /**
     * This holds the very list passed to the constructor. Because setDatas appends to it in place,
     * the caller's list grows as well.
     */
    private List<AnnounceRep> mData;

    public MainFragmentNoticeAdapter(Context context, ArrayList<AnnounceRep> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_main_f_notice, null);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // Title and publish time are set directly, with no null handling, unlike the merged home
        // adapter, which adds "" to them.
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.tvTime.setText(mData.get(position).getPublishTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HealthInfoDetailActivity.class);
                // The click reads the item at the position captured when the row was bound and
                // sends its id as a long, tagged "noticeAdapter".
                intent.putExtra("id", Long.parseLong(mData.get(position).getId() + ""));
                intent.putExtra("from_where", "noticeAdapter");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * If no list is held yet, the given list becomes the backing list. Otherwise its items are
     * appended, which adds the next page after earlier ones.
     */
    public void setDatas(List<AnnounceRep> datas) {
        if (mData == null) {
            mData = datas;
        } else {
            mData.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
