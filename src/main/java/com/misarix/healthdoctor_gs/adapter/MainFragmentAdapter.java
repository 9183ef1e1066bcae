/*
 * Shows the home screen's notices and health articles as one flat list with two header rows.
 * Position 0 is the notice header, then come the notices, then the health header, then the
 * articles. Both lists are set separately through their setters, and each setter triggers a full
 * refresh. The adapter also listens on the default EventBus for HealthInfo events and adds one to
 * the matching article's read count.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.HealthInfoActivity;
import com.misarix.healthdoctor_gs.activity.HealthInfoDetailActivity;
import com.misarix.healthdoctor_gs.activity.NoticeActivity;
import com.misarix.healthdoctor_gs.bean.AnnounceRep;
import com.misarix.healthdoctor_gs.bean.HealthInfo;
import com.misarix.healthdoctor_gs.utils.ImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getItemViewType and getItemCount work out every row's kind and list index from the two list
 * sizes. With 3 notices and 5 articles there are 10 rows: 0 is a header, 1-3 are notices, 4 is a
 * header and 5-9 are articles.
 */
public class MainFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until setAnnoceData is called. While it is null the adapter reports no rows at
     * all.
     */
    private List<AnnounceRep> announceData;
    private List<HealthInfo> healthData;
    private final Context mContext;

    /**
     * Registers this instance so readNum receives HealthInfo posts. The isRegistered check stops a
     * second register call for the same instance.
     */
    public MainFragmentAdapter(Context context) {
        this.mContext = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type numbers come from getItemViewType. Any type other than 0, 1 or 2 (including 3)
        // creates the article holder VH3.
        if (viewType == 0) {
            View inflate = View.inflate(mContext, R.layout.item_main_f_notice_head, null);
            return new VH0(inflate);
        } else if (viewType == 1) {
            View inflate = View.inflate(mContext, R.layout.item_main_f_notice, null);
            return new VH1(inflate);
        } else if (viewType == 2) {
            View inflate = View.inflate(mContext, R.layout.item_main_f_health_head, null);
            return new VH2(inflate);
        } else {
            View inflate = View.inflate(mContext, R.layout.item_main_f_health, null);
            return new VH3(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Notice rows start at position 1, so position - 1 is the index into announceData.
        if (holder instanceof VH1) {
            VH1 vh1 = (VH1) holder;
            vh1.tvTime.setText(announceData.get(position - 1).getPublishTime() + "");
            vh1.tvTitle.setText(announceData.get(position - 1).getTitle() + "");
            vh1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HealthInfoDetailActivity.class);
                    // The notice id is turned into a string and then parsed as a long before it is
                    // put in the intent extra.
                    intent.putExtra("id", Long.parseLong(announceData.get(position - 1).getId() + ""));
                    intent.putExtra("from_where", "noticeAdapter");
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof VH3) {
            // Subtracting announceData.size() + 2 skips the two header rows and all the notices.
            // With 3 notices, position 6 maps to article index 1.
            ImageUtils.getInstance().loadHealthInfo(mContext, healthData.get(position - announceData.size() - 2).getPath(), ((VH3) holder).ivIcon);
            ((VH3) holder).tvTitle.setText(healthData.get(position - announceData.size() - 2).getTitle() + "");
            ((VH3) holder).tvTime.setText(healthData.get(position - announceData.size() - 2).getInterval() + "");
            ((VH3) holder).tvReadNum.setText("阅读量 " + healthData.get(position - announceData.size() - 2).getPageViews());
            ((VH3) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HealthInfoDetailActivity.class);
                    // The click uses the position captured when the row was bound, so it looks up
                    // the article that sat at that position then.
                    intent.putExtra("id", healthData.get(position - announceData.size() - 2).getId());
                    intent.putExtra("from_where", "healthAdapter");
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof VH0) {
            ((VH0) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, NoticeActivity.class));
                }
            });
        } else if (holder instanceof VH2) {
            ((VH2) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HealthInfoActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Without notices the count is 0 even if articles are set. With notices but no articles,
        // it is the notice count + 1, so the health header is not shown. With both it is the sum +
        // 2.
        return announceData == null ? 0 : (healthData == null ? announceData.size() + 1 : (announceData.size() + healthData.size() + 2));
    }

    @Override
    public int getItemViewType(int position) {
        if (announceData != null) {
            if (position == 0) {
                return 0;
            } else if (position <= announceData.size()) {
                return 1;
            } else if (position == announceData.size() + 1) {
                return 2;
            } else
                return 3;
        }
        // -1 is only reached when announceData is null, and getItemCount is then 0.
        return -1;
    }

    /**
     * Stores the given list reference, not a copy, and redraws every row.
     */
    public void setAnnoceData(List<AnnounceRep> announceData) {
        this.announceData = announceData;
        dataMerge(0);
    }

    public void setHealthData(List<HealthInfo> healthData) {
        this.healthData = healthData;
        dataMerge(1);
    }

    /**
     * The type argument does not affect anything; both setters end in a full notifyDataSetChanged.
     */
    private void dataMerge(int type) {

        notifyDataSetChanged();
    }

    /**
     * Header holder with no bound fields; onBindViewHolder only attaches its click that opens
     * NoticeActivity.
     */
    public class VH0 extends RecyclerView.ViewHolder {

        public VH0(View itemView) {
            super(itemView);
        }
    }

    public class VH1 extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvTime;

        public VH1(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Header holder for the article section; its click opens HealthInfoActivity.
     */
    public class VH2 extends RecyclerView.ViewHolder {
        public VH2(View itemView) {
            super(itemView);
        }
    }

    public class VH3 extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvReadNum;

        public VH3(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReadNum = itemView.findViewById(R.id.tv_read_num);
        }
    }

    /**
     * Runs on the main thread for each posted HealthInfo. healthData has to be set before an event
     * arrives, since the loop reads its size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readNum(HealthInfo healthInfo) {
        for (int i = 0; i < healthData.size(); i++) {
            if (healthInfo.getId() == healthData.get(i).getId()) {
                // pageViews is stored as a string, so it is parsed, incremented and written back;
                // for example "12" becomes "13". The whole list is then redrawn.
                int pageViews = Integer.parseInt(healthData.get(i).getPageViews());
                pageViews++;
                healthData.get(i).setPageViews(pageViews + "");
                notifyDataSetChanged();
            }
        }
    }
}
