/*
 * Lists sign-up applicants, each with a portrait, a name and a status label worked out from the
 * numeric state. The caller chooses the row layout, so any layout passed in must hold iv_icon,
 * tv_name and tv_status views.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.ApplyItem;
import com.misarix.healthdoctor_gs.utils.ImageUtils;

import java.util.List;

public class ItemSignShowAdapter extends BaseQuickAdapter<ApplyItem, BaseViewHolder> {

    /**
     * item_layout is handed to BaseQuickAdapter as the layout for every row.
     */
    public ItemSignShowAdapter(List<ApplyItem> list, int item_layout) {
        super(item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyItem item) {

        //拿到ImageView
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtils.getInstance().loadPortrait(mContext, item.getHeadImg(), iv_icon);
        helper.setText(R.id.tv_name, item.getName());

        // state picks the label text and its styling. States 1 to 4 have their own text, while 5
        // and any unknown value show an empty label.
        int state = item.getState();
        switch (state) {
            // State 1 is the only case that uses the rounded blue drawable with white text.
            case 1:
                helper.setText(R.id.tv_status, "通过");
                helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.bg_small_radius_blue);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.base_white));
                break;
            case 2:
                helper.setText(R.id.tv_status, "签约成功");
                // Every other case sets a plain white background colour. This replaces the rounded
                // drawable if the view was last bound to a state-1 item, so a reused row does not
                // keep the blue look.
                helper.getView(R.id.tv_status).setBackgroundColor(mContext.getResources().getColor(R.color.base_white));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.t9));
                break;
            case 3:
                helper.setText(R.id.tv_status, "已取消");
                helper.getView(R.id.tv_status).setBackgroundColor(mContext.getResources().getColor(R.color.base_white));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.t9));
                break;
            case 4:
                helper.setText(R.id.tv_status, "已拒绝");
                helper.getView(R.id.tv_status).setBackgroundColor(mContext.getResources().getColor(R.color.base_white));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.t9));
                break;
            // Case 5 and default do the same thing: empty text on white with t9 text colour.
            case 5:
                helper.setText(R.id.tv_status, "");
                helper.getView(R.id.tv_status).setBackgroundColor(mContext.getResources().getColor(R.color.base_white));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.t9));
                break;
            default:
                helper.setText(R.id.tv_status, "");
                helper.getView(R.id.tv_status).setBackgroundColor(mContext.getResources().getColor(R.color.base_white));
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.t9));
                break;

        }

    }


}
