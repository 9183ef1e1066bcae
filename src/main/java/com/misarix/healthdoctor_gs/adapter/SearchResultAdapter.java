/*
 * Shows hospital or department search results as single-name rows in a RecyclerView. A tap hands
 * that row's DepHosTransfer to the listener set through setOnitemClickListener, if one is set. The
 * list may be null, which shows no rows; setDatas swaps the list and redraws.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.DepHosTransfer;

import java.util.List;

/**
 * 模糊搜索出的医院/科室，点一行把它交给监听者
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.VH> {

	private final Context mContext;
	private List<DepHosTransfer> mDatas;
	private itemClickListener mItemClickListener;

	public SearchResultAdapter(Context context, List<DepHosTransfer> datas) {
		mContext = context;
		// The list is stored as given and may be null; getItemCount treats null as zero rows.
		mDatas = datas;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with no parent means the row's root layout_ attributes are not applied.
		return new VH(View.inflate(mContext, R.layout.item_department_hospital, null));
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		final DepHosTransfer bean = mDatas.get(position);
		holder.tvName.setText(bean.getName());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a tap is ignored.
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(bean);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	public void setDatas(List<DepHosTransfer> datas) {
		// The new list replaces the old reference as given, not copied; null clears the rows.
		mDatas = datas;
		notifyDataSetChanged();
	}

	public class VH extends RecyclerView.ViewHolder {
		private final TextView tvName;

		public VH(View itemView) {
			super(itemView);
			tvName = itemView.findViewById(R.id.tv_name);
		}
	}

	public interface itemClickListener {
		void onItemClick(DepHosTransfer bean);
	}

	public void setOnitemClickListener(itemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}
}
