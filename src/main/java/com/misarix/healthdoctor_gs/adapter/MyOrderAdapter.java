/*
 * Draws MyOrderBean rows from the shared list, reusing a holder kept in each view's tag. Each row
 * shows goods and buyer name, order time and a status label worked out from the state code.
 * getItemId gives the order's own id instead of the row position.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.MyOrderBean;

/**
 * Rows of the doctor's service orders. The item id is the order id, which MyOrderDetailActivity opens.
 */
public class MyOrderAdapter extends BaseListAdapter<MyOrderBean> {

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the layout_ attributes on the row's root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_suifang, null);
            holder.tv_code = convertView.findViewById(R.id.tv_code);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyOrderBean order = list.get(position);
        holder.tv_code.setText(order.getGoodsName() + "  " + order.getNickName());
        holder.tv_time.setText("下单时间: " + order.getCreateTime());
        // The same labels as MyOrderDetailActivity: 2 waits for the buyer's check code, 5 is done.
        holder.tv_status.setText(order.getState() == 2 ? "待完成" : order.getState() == 5 ? "已完成" : "已失效");
        return convertView;
    }

    class ViewHolder {
        private TextView tv_code;
        private TextView tv_time;
        private TextView tv_status;
    }
}
