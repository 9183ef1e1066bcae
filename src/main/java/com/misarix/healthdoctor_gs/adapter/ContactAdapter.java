/*
 * Draws every ContactInfo in the shared list as either a header line or a full row, reusing a
 * ViewHolder stored in each recycled view's tag. A full row loads the portrait, sets the name,
 * shows tags only in resident mode and shows the count badge only when it is positive. A tap on a
 * full row passes that row's ContactInfo to the listener given at construction.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.contact.ContactInfo;
import com.misarix.healthdoctor_gs.utils.ImageUtils;

import java.util.List;

/**
 * Rows of ContactFragment's lists: residents with their tags, or the team pane (fixed entries with
 * a count badge, section headers, teams). A header row (header set) shows its count and opens
 * nothing; any other row goes to the listener.
 */
public class ContactAdapter extends BaseListAdapter<ContactInfo> {

    public interface DAItemOnClickListener {
        void clickItem(ContactInfo item);
    }

    private final DAItemOnClickListener listener;
    // true for the team pane, whose rows have no tags
    private final boolean isGroup;

    public ContactAdapter(Context context, DAItemOnClickListener listener, boolean isGroup) {
        super(context);
        this.listener = listener;
        this.isGroup = isGroup;
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's edits change the rows directly.
     */
    public List<ContactInfo> getData() {
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated only when there is none to reuse; a recycled view brings its holder
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_contact, parent, false);
            holder = new ViewHolder();
            holder.tv_header = convertView.findViewById(R.id.tv_header);
            holder.ll_item = convertView.findViewById(R.id.ll_item);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_tags = convertView.findViewById(R.id.tv_tags);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ContactInfo item = list.get(position);
        // A header shows its name with its count, so a name "X" with count 3 reads "X(3)".
        if (item.isHeader()) {
            holder.tv_header.setVisibility(View.VISIBLE);
            holder.ll_item.setVisibility(View.GONE);
            holder.tv_header.setText(item.getName() + "(" + item.getNum() + ")");
            // Both calls are needed because a recycled view may still carry a row's click
            // listener; setting only the listener to null would leave the view clickable.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
            return convertView;
        }
        // Visibility is reset in both directions because the recycled view may have been a header.
        holder.tv_header.setVisibility(View.GONE);
        holder.ll_item.setVisibility(View.VISIBLE);
        ImageUtils.getInstance().loadPortrait(context, item.getIcon(), holder.iv_icon);
        holder.tv_name.setText(item.getName());
        // Tags are joined with "、", so ["a", "b"] shows as "a、b". Team-pane rows, and rows with
        // null or empty tags, hide the line.
        if (!isGroup && item.getTags() != null && !item.getTags().isEmpty()) {
            holder.tv_tags.setText(TextUtils.join("、", item.getTags()));
            holder.tv_tags.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tags.setVisibility(View.GONE);
        }
        holder.tv_num.setText(String.valueOf(item.getNum()));
        // A count of 0 or less hides the badge.
        holder.tv_num.setVisibility(item.getNum() > 0 ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(v -> listener.clickItem(item));
        return convertView;
    }

    class ViewHolder {
        TextView tv_header;
        View ll_item;
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_tags;
        TextView tv_num;
    }
}
