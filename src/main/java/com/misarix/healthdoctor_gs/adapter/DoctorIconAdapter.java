/*
 * Shows team doctors as cells with an avatar, a name and a title label. When isCanEdit is true,
 * getCount adds one cell after the doctors, at index list.size(), which draws as an invite button.
 * setData appends, clearData empties, and getData returns the live list. The label background is
 * chosen from words in the title, and the leader flag then overrides it.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.TeamDetail;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.misarix.healthdoctor_gs.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class DoctorIconAdapter extends BaseAdapter {

	List<TeamDetail.TeamDoctor> list = new ArrayList<>();
	private Context context;
	boolean isCanEdit;

	public DoctorIconAdapter(Context context,boolean isCanEdit) {
		this.context = context;
		this.isCanEdit = isCanEdit;
	}

	/**
	 * Adds to what is already held rather than replacing it.
	 */
	public void setData(List<TeamDetail.TeamDoctor> data) {
		list.addAll(data);
		notifyDataSetChanged();
	}

	public void clearData() {
		list.clear();
		notifyDataSetChanged();
	}
	public List<TeamDetail.TeamDoctor> getData() {
		return list;
	}

	public Object getItem(int position) {
		return position;
	}

	/**
	 * In edit mode the trailing invite cell has no doctor behind it, so it gets id 0. Every other
	 * cell uses the doctor's id.
	 */
	public long getItemId(int position) {

		if (isCanEdit) {
			if (position == list.size()) {
				return 0;
			} else {
				return list.get(position).getId();
			}
		} else {

			return list.get(position).getId();
		}

	}

	public int getCount() {
		if (isCanEdit) {
			// For example, 3 doctors in edit mode give 4 cells: indices 0 to 2 are doctors and
			// index 3 is the invite cell.
			return  1 + (list == null ? 0 : list.size());
		} else {

			return list.size();
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ad_doctor_icon, null);

			holder.iv_icon = convertView.findViewById(R.id.iv_icon);
			holder.tv_name = convertView.findViewById(R.id.tv_name);
			holder.tv_post = convertView.findViewById(R.id.tv_post);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// This index only occurs in edit mode, because otherwise getCount stops at list.size() -
		// 1.
		if (position == list.size()) {
			holder.iv_icon.setImageResource(R.mipmap.cjtu_btn_add);
			holder.tv_name.setText("邀请");
			// The title label is hidden here and made visible again in the doctor branch, because
			// a recycled view may last have drawn the invite cell.
			holder.tv_post.setVisibility(View.GONE);
		} else {
			TeamDetail.TeamDoctor doctorItem = list.get(position);
			holder.tv_post.setVisibility(View.VISIBLE);
			holder.tv_name.setText(doctorItem.getName());
			holder.tv_post.setText(doctorItem.getHospitalProName());
			// A title containing any of these four words gets one background, and every other
			// title gets the other.
			if (doctorItem.getHospitalProName().contains("医师") || doctorItem.getHospitalProName().contains("医生") || doctorItem.getHospitalProName().contains("医士")|| doctorItem.getHospitalProName().contains("院长")) {
				holder.tv_post.setBackgroundResource(R.drawable.btn_small_radius_88d6a7);
			} else {
				holder.tv_post.setBackgroundResource(R.drawable.btn_small_radius_98bcf4);
			}
			//负责人使用单独的标签背景
			if (doctorItem.getIsLeader()==1){
				// This runs after the title check, so the leader background replaces whichever one
				// was picked above.
				holder.tv_post.setBackgroundResource(R.drawable.btn_small_radius_ecc149);
			}
			// The stored head image path goes through formatUrl before it is logged and loaded as
			// a round portrait.
			String headUrl = ImageUtils.getInstance().formatUrl(doctorItem.getHeadImg());
			LogHelper.i(headUrl);
			ImageUtils.getInstance().loadPortraitRound(context, headUrl, holder.iv_icon);
		}

		return convertView;
	}

	class ViewHolder {

		private ImageView iv_icon;
		private TextView tv_name;
		private TextView tv_post;

	}

}
