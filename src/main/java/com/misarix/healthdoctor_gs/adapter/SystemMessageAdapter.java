/*
 * Builds system-message rows from the adapter's inherited list. Each row shows a title, a time and
 * the text. A ViewHolder kept in the row's tag lets recycled rows skip the inflate and the
 * findViewById lookups. This adapter keeps the inherited getItemId.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.SystemMessageItem;

/**
 * Rows of the doctor's system messages: title, time and text.
 */
public class SystemMessageAdapter extends BaseListAdapter<SystemMessageItem> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the views only for a new row; reused rows bring their holder in the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_system_message, null);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The three values are set as they come, and a null one shows as empty text in its
        // TextView.
        SystemMessageItem item = list.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.tv_time.setText(item.getCreateTime());
        holder.tv_content.setText(item.getContent());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_content;
    }
}
