/*
 * A ListView adapter over BaseListAdapter, whose list and context fields it reads, that shows each
 * evaluation tag as its name followed by its count. Rows are reused through a ViewHolder kept in
 * the row view's tag.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.DoctorEvaluation;

public class DoctorDetailTagAdapter extends BaseListAdapter<DoctorEvaluation.Tag> {

	public DoctorDetailTagAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ad_doctor_detail_tag, null);

			holder.tv_name = convertView.findViewById(R.id.tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DoctorEvaluation.Tag tag = list.get(position);

		// A zero count is shown as nothing after the two spaces. For example, name "A" with count
		// 3 gives "A  3", and with count 0 gives "A  ".
		holder.tv_name.setText(tag.getName() + "  " + (tag.getCount() == 0 ?  "" : tag.getCount()));
		return convertView;
	}

	@Override
	public long getItemId(int position) {

		// Row ids come from the tag ids, not from list positions.
		return list.get(position).getId();
	}

	class ViewHolder {
		private TextView tv_name;

	}

}
