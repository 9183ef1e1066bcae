/*
 * Shows rows built from two parallel arrays, where icon i and description i form row i. Binding
 * stores each row's index as its view tag and installs the adapter itself as the click handler.
 * onClick reads that tag back and hands the index to the listener given to the constructor.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;

public class DailyMonitorAdapter extends RecyclerView.Adapter<DailyMonitorAdapter.VH> implements View.OnClickListener {

	private final int[] mIcons;
	private final String[] mDescribes;
	private final Context mContext;
	private OnRecyclerViewItemClickListener mOnItemClickListener;

	public DailyMonitorAdapter(Context context, int[] icons, String[] des, OnRecyclerViewItemClickListener listener) {
		mContext = context;
		mIcons = icons;
		mDescribes = des;
		mOnItemClickListener = listener;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		// With a null root, the layout parameters declared on the item's root element are not
		// attached to the inflated view.
		View inflate = View.inflate(mContext, R.layout.item_daily_monitor, null);
		return new VH(inflate);

	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		holder.tv.setText(mDescribes[position]);
		holder.icon.setImageResource(mIcons[position]);
		holder.itemView.setTag(position);//用来回传的position，根据这个判断点击了哪个条目
		holder.itemView.setOnClickListener(this);

	}

	@Override
	public int getItemCount() {
		// The row count is the length of the shorter array, so extra entries in the longer one are
		// never shown. For example, 5 icons and 4 descriptions give 4 rows.
		return mIcons.length > mDescribes.length ? mDescribes.length : mIcons.length;
	}


	@Override
	public void onClick(View v) {
		// The tag is the Integer set during the latest bind, so a recycled view reports the row it
		// currently shows, not the one it was created for.
		int position = (int)v.getTag();
		//回调接口
		mOnItemClickListener.onItemClick(position);
	}


	public class VH extends RecyclerView.ViewHolder {

		private final ImageView icon;
		private final TextView tv;

		public VH(View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.icon);
			tv = itemView.findViewById(R.id.tv);
		}

	}

	public interface OnRecyclerViewItemClickListener{
		//点击回调
		void onItemClick(int position);
	}
}
