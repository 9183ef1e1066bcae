/*
 * Binds doctor contacts as rows with name, hospital, an optional title and a rounded avatar.
 * commonType, fixed at construction, picks the row mode. Types 0, 1 and 2 show a toggle icon that
 * reflects item.check and is registered for clicks. Any other type hides the toggle and shows a
 * chat button, except on the signed-in account's own row. Clicks registered through
 * addOnClickListener go to BaseQuickAdapter's item-child click callback.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.bean.ItemGroupDoctorMail;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FamilyDoctorMailAdapter extends BaseQuickAdapter<ItemGroupDoctorMail,BaseViewHolder> {

    private int commonType;

    public FamilyDoctorMailAdapter(List<ItemGroupDoctorMail> data, int type) {
        super(R.layout.item_family_doctor_mail, data);
        commonType = type;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ItemGroupDoctorMail item) {
        //基本信息
        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_hospital,item.hospitalName);
        //职称
        String title = item.professName;
        // In this library setGone(id, true) makes the view visible and false hides it, so a null
        // or empty title hides tv_title.
        if (!TextUtils.isEmpty(title)&&!"".equals(title)){
            helper.setGone(R.id.tv_title,true)
                    .setText(R.id.tv_title,item.professName);
        }else {
            helper.setGone(R.id.tv_title,false);
        }

        RoundedImageView headerIcon = helper.getView(R.id.iv_header);
        ImageUtils.getInstance().loadPortraitRound(mContext, item.headImg, headerIcon);

        //是否选中图标
        if (commonType==0||commonType==1||commonType==2){
            // The icon is read from item.check on every bind, so it follows the item after a
            // notify. The chat button stays hidden in this mode.
            helper.setGone(R.id.iv_status,true)
                    .setImageResource(R.id.iv_status,item.check?R.mipmap.group_add_btn_s:R.mipmap.group_add_btn_n)
                    .addOnClickListener(R.id.iv_status)
            .setGone(R.id.tv_chat,false);
        }else {
            helper.setGone(R.id.iv_status,false);
            // A row whose id matches the signed-in account gets no chat button.
            int id = AccountManager.getInstance().getAccount().getId();
            if (item.id == id){
                helper.setGone(R.id.tv_chat,false);
            }else {
                helper.setGone(R.id.tv_chat,true)
                        .addOnClickListener(R.id.tv_chat);//聊天
            }
        }


    }
}
