/*
 * Builds team rows from the adapter's inherited list, with a round portrait, the name, the
 * specialty, and a summary line. The summary holds the leader, the member count, the sign count
 * and the star score. getView reuses recycled rows through the tag-held ViewHolder. The
 * constructor passes only the context on.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.TeamListInfo;
import com.misarix.healthdoctor_gs.utils.ImageUtils;

/**
 * Rows of the hospital's teams. setData appends a page; the item id is the team id.
 */
public class TeamItemAdapter extends BaseListAdapter<TeamListInfo> {

	// TeamListActivity only lists teams (false); there is no selecting mode to show.
	public TeamItemAdapter(Context context, boolean isSelect) {
		// isSelect is not stored, so every instance builds the same rows.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.ad_team_item, null);
			holder.iv_icon = convertView.findViewById(R.id.iv_icon);
			holder.tv_name = convertView.findViewById(R.id.tv_name);
			holder.tv_domain = convertView.findViewById(R.id.tv_domain);
			holder.tv_num = convertView.findViewById(R.id.tv_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TeamListInfo team = list.get(position);
		// The head image path is first turned into a full URL by formatUrl, then loaded rounded
		// into this row's icon.
		ImageUtils.getInstance().loadPortraitRound(context, ImageUtils.getInstance().formatUrl(team.getHeadImg()), holder.iv_icon);
		holder.tv_name.setText(team.getName());
		// A null domain is replaced by "" so the row reads "擅长：" instead of "擅长：null".
		holder.tv_domain.setText("擅长：" + (team.getDomain() == null ? "" : team.getDomain()));
		// For example, with leader 王, 3 members, 12 signings and a star of 5, this gives "负责人 王
		// 成员 3  签约 12  5分".
		holder.tv_num.setText("负责人 " + (team.getLeaderName() == null ? "" : team.getLeaderName()) + "  成员 " + team.getMemberNum()
				+ "  签约 " + team.getSignNum() + "  " + team.getStar() + "分");
		return convertView;
	}

	class ViewHolder {
		private ImageView iv_icon;
		private TextView tv_name;
		private TextView tv_domain;
		private TextView tv_num;
	}
}
