/*
 * A grid of group members in which the last two list entries are not members but control cells.
 * The second-to-last cell draws an add icon and the last draws a remove icon, both with the name
 * hidden. The list handed in is therefore expected to end with two placeholder entries. setData
 * and addItem append and refresh the view. getData returns the live list.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.contact.ContactData;
import com.misarix.healthdoctor_gs.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表适配器
 */
public class GroupMemberAdapter extends BaseAdapter {

	List<ContactData> list = new ArrayList<>();
	private Context context;

	public GroupMemberAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<ContactData> data) {
		list.addAll(data);
		notifyDataSetChanged();
	}

	public void addItem(ContactData data) {

		list.add(data);
		notifyDataSetChanged();
	}

	public void clearData() {
		list.clear();
	}

	public List<ContactData> getData() {
		return list;
	}

	/**
	 * Returns the ContactData element itself.
	 */
	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The id is the contact id parsed as a long. For example, "42" gives 42. An empty id, or a
	 * position past the end of the list, falls back to the position. A non-numeric id makes
	 * Long.valueOf throw NumberFormatException.
	 */
	public long getItemId(int position) {
		
		if (list.size() > position) {
			if (TextUtils.isEmpty(list.get(position).getId())) {
				return position;
			}
			return Long.valueOf(list.get(position).getId());
		} else {
			return position;
		}

	}

	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ad_group_member, null);

			holder.iv_icon = convertView.findViewById(R.id.iv_icon);
			holder.tv_name = convertView.findViewById(R.id.tv_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ContactData item = list.get(position);

		// For example, with 5 entries, positions 0 to 2 are members, 3 is add and 4 is remove. A
		// list of one entry draws that entry as the remove button.
		if (position == list.size() - 1) {
			ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.group_sub_btn, holder.iv_icon);
			// INVISIBLE keeps the name's space so the control cells line up with member cells. The
			// member branch sets it visible again for recycled views.
			holder.tv_name.setVisibility(View.INVISIBLE);
		} else if (position == list.size() - 2) {
			ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.group_add_btn, holder.iv_icon);
			holder.tv_name.setVisibility(View.INVISIBLE);
		} else {

			ImageUtils.getInstance().loadPortrait(context, item.getIcon(), holder.iv_icon);
			holder.tv_name.setText(item.getName());
			holder.tv_name.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {

		ImageView iv_icon;
		TextView tv_name;

	}

}
