/*
 * Shows an editable list of prescription medicines, each row with name, quantity and usage fields
 * and a delete button. Each field's TextWatcher writes typed text straight back into that row's
 * MedBean, so getData returns the list with the user's edits. When a row view is reused, the
 * watchers from its previous binding are removed before the fields are filled, then new watchers
 * for the current bean are added.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.MedBean;

import java.util.ArrayList;
import java.util.List;

public class MedicineAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: setData copies items into it and never replaces it, so the reference
     * from getData stays valid after clearData.
     */
    private List<MedBean> lists = new ArrayList<>();
    private Context context;

    public MedicineAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces; call clearData first to show only the new list.
     */
    public void setData(List<MedBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    public List<MedBean> getData() {
        return lists;
    }

    public void clearData() {
        lists.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    /**
     * Always returns null and id 0, so callers reach items through getData instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Cached in the row view's tag so reused rows skip the findViewById lookups.
     */
    public class ViewHolder {
        EditText et_name, et_num, et_use;
        View tv_delete;

        public ViewHolder(View view) {
            et_name = view.findViewById(R.id.et_name);
            et_num = view.findViewById(R.id.et_num);
            et_use = view.findViewById(R.id.et_use);
            tv_delete = view.findViewById(R.id.tv_delete);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_new_prescription_med, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MedBean bean = lists.get(position);


        // Focus is cleared on each field before the old watchers are removed and new text is put
        // in.
        holder.et_name.clearFocus();
        holder.et_num.clearFocus();
        holder.et_use.clearFocus();
        // Drop the watchers of the previous binding before filling in the reused fields
        if (holder.et_name.getTag() instanceof TextWatcher) {
            holder.et_name.removeTextChangedListener((TextWatcher) holder.et_name.getTag());
        }
        if (holder.et_num.getTag() instanceof TextWatcher) {
            holder.et_num.removeTextChangedListener((TextWatcher) holder.et_num.getTag());
        }
        if (holder.et_use.getTag() instanceof TextWatcher) {
            holder.et_use.removeTextChangedListener((TextWatcher) holder.et_use.getTag());

        }

        // The text is set only after the old watchers are gone, so filling in this bean's values
        // does not write them into the bean the view showed before. Null or empty values show as
        // an empty field.
        holder.et_name.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        holder.et_num.setText(TextUtils.isEmpty(bean.getNum()) ? "" : bean.getNum());
        holder.et_use.setText(TextUtils.isEmpty(bean.getUses()) ? "" : bean.getUses());

        // Each watcher captures this row's bean; clearing a field stores null, which matches how
        // empty values are shown.
        SimpeTextWather nameWather = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    bean.setName(null);
                } else {
                    bean.setName(String.valueOf(s));
                }
            }
        };

        SimpeTextWather numWather = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    bean.setNum(null);
                } else {
                    bean.setNum(String.valueOf(s));
                }
            }
        };

        SimpeTextWather useWather = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    bean.setUses(null);
                } else {
                    bean.setUses(String.valueOf(s));
                }
            }
        };

        // Each watcher is kept as its EditText's tag so the next getView on this recycled view can
        // find and remove it.
        holder.et_name.addTextChangedListener(nameWather);
        holder.et_name.setTag(nameWather);
        holder.et_num.addTextChangedListener(numWather);
        holder.et_num.setTag(numWather);
        holder.et_use.addTextChangedListener(useWather);
        holder.et_use.setTag(useWather);
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time, then redraws every row so the
                // remaining rows rebind with their new positions.
                lists.remove(position);
                notifyDataSetChanged();

            }
        });
        return convertView;
    }

    /**
     * No-op implementations of the two earlier callbacks, so each field's watcher only defines
     * afterTextChanged.
     */
    public abstract class SimpeTextWather implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
