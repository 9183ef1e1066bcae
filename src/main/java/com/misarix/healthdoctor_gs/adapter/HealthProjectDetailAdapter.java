/*
 * Shows health-assessment advice strings, one per row, inflating a row only when there is none to
 * reuse and numbering each line by its position.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;

/**
 * 健康评估里的建议，一条一行
 */
public class HealthProjectDetailAdapter extends BaseListAdapter<String> {

    public HealthProjectDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_advice, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_advice)).setText((position + 1) + "、" + getItem(position));
        return convertView;
    }
}
