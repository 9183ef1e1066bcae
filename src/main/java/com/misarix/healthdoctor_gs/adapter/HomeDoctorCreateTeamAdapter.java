/*
 * Shows a grid of doctor icons for building a team. Items whose addReduceType is 1 or 2 act as the
 * add and delete buttons, and every other item shows a member's portrait and name.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.ItemGroupDoctorMail;
import com.misarix.healthdoctor_gs.utils.ImageUtils;

import java.util.List;

public class HomeDoctorCreateTeamAdapter extends BaseQuickAdapter<ItemGroupDoctorMail, BaseViewHolder> {

    public HomeDoctorCreateTeamAdapter(List<ItemGroupDoctorMail> list) {
        super(R.layout.ad_doctor_icon, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGroupDoctorMail item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // setGone with false makes tv_post GONE for every item, whatever its type.
        helper.setGone(R.id.tv_post, false);
        // The add (1) and delete (2) cells show only their fixed mipmap icon and hide the name.
        // Any other addReduceType value falls to the member branch.
        if (item.addReduceType == 1) {
            Glide.with(mContext).load(R.mipmap.cjtu_btn_add).into(imageView);
            helper.setVisible(R.id.tv_name, false);
        } else if (item.addReduceType == 2) {
            Glide.with(mContext).load(R.mipmap.cjtu_btn_del).into(imageView);
            helper.setVisible(R.id.tv_name, false);
        } else {
            helper.setVisible(R.id.tv_name, true);
            helper.setText(R.id.tv_name, item.name);
            // The member portrait loads through ImageUtils.loadPortrait, while the two button
            // icons load straight through Glide.
            ImageUtils.getInstance().loadPortrait(mContext, item.headImg, imageView);
        }

    }

}
