/*
 * Shows DepHosTransfer entries as name rows using the item_department_recyc layout. Each row
 * forwards its entry to the itemClickListener field once one is set through
 * setOnitemClickListener. setData replaces the backing list and calls notifyDataSetChanged so all
 * rows rebind.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.DepHosTransfer;

import java.util.ArrayList;

public class DepartmentSelectAdapter extends RecyclerView.Adapter<DepartmentSelectAdapter.VH>{

	private final Context mContext;
	private ArrayList<DepHosTransfer> mDatas;
	private itemClickListener itemClickListener;

	public DepartmentSelectAdapter(Context context, ArrayList<DepHosTransfer> datas) {
		mContext = context;
		mDatas = datas;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = View.inflate(mContext, R.layout.item_department_recyc, null);
		return new VH(inflate);
	}

	@Override
	public void onBindViewHolder(VH holder, final int position) {
		holder.tvName.setText(mDatas.get(position).getName());
		// The click handler is rebuilt on each bind and reads mDatas at click time, using the
		// position captured by that bind.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If no listener has been registered, a tap does nothing.
				if (itemClickListener != null){
					itemClickListener.onClick(mDatas.get(position));
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no row is bound against it.
		return mDatas == null ? 0 : mDatas.size();
	}

	public class VH extends RecyclerView.ViewHolder {
		private final TextView tvName;
		public VH(View itemView) {
			super(itemView);
			tvName = itemView.findViewById(R.id.tv_name);
		}
	}

	/**
	 * Stores the given reference directly, so the caller and the adapter share one list.
	 */
	public void setData(ArrayList<DepHosTransfer> data) {
		mDatas = data;
		notifyDataSetChanged();
	}

	public interface itemClickListener{
		void onClick(DepHosTransfer data);
	}
	public void setOnitemClickListener(itemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}


}
