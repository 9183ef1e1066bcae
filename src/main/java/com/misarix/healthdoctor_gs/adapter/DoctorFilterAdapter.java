/*
 * A single-choice text list for a dropdown. setData appends strings, clearData removes them all,
 * and setSelect records which index is drawn as chosen. getView gives the row at selectPosition a
 * visible marker view and indicator_blue text, and gives every other row a hidden marker and t3
 * text. selectPosition starts at 0, so the first row shows as chosen until setSelect sets another
 * index.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;

import java.util.ArrayList;
import java.util.List;

public class DoctorFilterAdapter extends BaseAdapter {

    List<String> list = new ArrayList<>();
    int selectPosition;
    private Context context;

    public DoctorFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends instead of replacing, so clearData has to run first to avoid keeping the old entries
     * ahead of the new ones.
     */
    public void setData(List<String> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Only stores the index. A row picks it up the next time getView draws it.
     */
    public void setSelect(int position) {
        this.selectPosition = position;
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the position as an Integer, not the string stored at it.
     */
    public Object getItem(int position) {

        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.spinner_text, null);

            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_select = convertView.findViewById(R.id.iv_select);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the marker and the colour, because a recycled row keeps whatever state
        // the previous row left on it.
        if (position == selectPosition){
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(ContextCompat.getColor(context,R.color.indicator_blue));
        }else {
            holder.iv_select.setVisibility(View.GONE);
            holder.tv_name.setTextColor(ContextCompat.getColor(context,R.color.t3));
        }

        holder.tv_name.setText(list.get(position));

        return convertView;
    }

    class ViewHolder {

        private TextView tv_name;
        private View iv_select;

    }

}
