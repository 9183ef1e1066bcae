/*
 * Builds follow-up rows from the adapter's inherited list. Each row shows the visit number, the
 * creation time and a status word. getView inflates ad_suifang only when no recycled row is
 * offered, and keeps the three TextViews in a ViewHolder stored as the row's tag.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.SuifangRecord;

/**
 * Rows of a resident's follow-ups. The item id is the record id, which SuifangRecordFragment opens.
 */
public class SuifangAdapter extends BaseListAdapter<SuifangRecord> {

    public SuifangAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the record at that position, not from the position itself, so it stays
        // tied to the record even if the list is reordered.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row pays for the findViewById lookups; a recycled row gets its holder back
        // from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root's layout parameters from ad_suifang are not applied
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_suifang, null);
            holder.tv_code = convertView.findViewById(R.id.tv_code);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SuifangRecord record = list.get(position);
        holder.tv_code.setText("随访编号: " + record.getVisitNo());
        holder.tv_time.setText("随访时间: " + record.getCreateTime());
        // 2: the follow-up is done and waits for the doctor's evaluation (SuifangActivity shows "评价").
        holder.tv_status.setText(record.getStatus() == 2 ? "待评价" : "已评价");
        return convertView;
    }

    class ViewHolder {
        private TextView tv_code;
        private TextView tv_time;
        private TextView tv_status;
    }
}
