/*
 * Shows a RecyclerView list of ProgrammeListRep items. Each row shows the name, a type label, a
 * state label and the creation time. A tap opens HealthyProgramActivity with the row's item under
 * "whoPar". The list is never null: null input becomes an empty list, both in the constructor and
 * in setDatas. ItemDecoration adds the gap between rows.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.HealthyProgramActivity;
import com.misarix.healthdoctor_gs.bean.ProgrammeListRep;
import com.misarix.healthdoctor_gs.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康方案列表：一行一个居民的方案，点击打开 HealthyProgramActivity（"whoPar"）
 */
public class HealthManageAdapter extends RecyclerView.Adapter<HealthManageAdapter.VH> {

    /**
     * Indexed by getType(). Types 0 and 2 share a label, and a type outside 0 to 4 falls back to
     * the first label.
     */
    private static final String[] TYPES = {"健康方案", "健康评估", "健康方案", "体检报告", "检测报告"};
    /**
     * Indexed by getState(). A state outside 0 to 2 shows an empty label.
     */
    private static final String[] STATES = {"新方案", "未解决", "已解决"};

    private final Context mContext;
    private List<ProgrammeListRep> mDatas;

    public HealthManageAdapter(Context context, List<ProgrammeListRep> datas) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    /**
     * null 清空列表
     */
    public void setDatas(List<ProgrammeListRep> datas) {
        // The list passed in is used directly, not copied, and the whole list is redrawn.
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_health_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final ProgrammeListRep item = mDatas.get(position);
        holder.tvName.setText(item.getName());
        int type = item.getType();
        // For example, type 3 shows 体检报告, while type 7 or -1 shows 健康方案.
        holder.tvType.setText(type >= 0 && type < TYPES.length ? TYPES[type] : TYPES[0]);
        int state = item.getState();
        // For example, state 1 shows 未解决, while state 5 shows nothing.
        holder.tvState.setText(state >= 0 && state < STATES.length ? STATES[state] : "");
        holder.tvTime.setText(item.getCreateTime());
        holder.itemView.setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, HealthyProgramActivity.class).putExtra("whoPar", item)));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvType;
        final TextView tvState;
        final TextView tvTime;

        VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvState = itemView.findViewById(R.id.tv_state);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * 行与行之间留 10dp 的间隔
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public ItemDecoration(Context context) {
            // 10dp is turned into pixels once, for the context given at construction.
            space = DensityUtils.dip2px(context, 10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom edge is offset, so every row, the last one included, is followed by
            // the gap.
            outRect.set(0, 0, 0, space);
        }
    }
}
