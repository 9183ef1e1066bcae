/*
 * Lists DepHosTransfer entries by name in item_department_hospital rows. Tapping a row passes its
 * entry to the callback registered with setOnitemClickListener. setData swaps in a new list and
 * redraws every row. A null list shows nothing.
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

public class DepartmentHospitalAdapter extends RecyclerView.Adapter<DepartmentHospitalAdapter.VH>{

	private final Context mContext;
	private ArrayList<DepHosTransfer> mDatas;
	private itemClickListener mItemClickListener;

	public DepartmentHospitalAdapter(Context context, ArrayList<DepHosTransfer> datas) {
		mContext = context;
		mDatas = datas;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = View.inflate(mContext, R.layout.item_department_hospital, null);
		return new VH(inflate);
	}

	@Override
	public void onBindViewHolder(VH holder, final int position) {
		holder.tvName.setText(mDatas.get(position).getName());
		// A fresh listener is attached on every bind. It captures this bind's position and looks
		// the entry up in mDatas only when the tap happens.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps that arrive before a callback is registered are dropped.
				if (mItemClickListener != null){
					mItemClickListener.onClick(mDatas.get(position));
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows, so onBindViewHolder is never asked to index into it.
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
	 * Keeps the caller's list itself, not a copy. Later edits to that list appear on screen only
	 * after another notify.
	 */
	public void setData(ArrayList<DepHosTransfer> data) {
		mDatas = data;
		notifyDataSetChanged();
	}

	public interface itemClickListener{
		void onClick(DepHosTransfer data);
	}
	public void setOnitemClickListener(itemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}


}
