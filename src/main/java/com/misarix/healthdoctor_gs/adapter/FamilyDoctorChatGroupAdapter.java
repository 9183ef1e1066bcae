/*
 * Shows ItemDoctorGroup entries as rows of group names in the item_family_doctor_chatgroup layout.
 * BaseQuickAdapter handles view creation and reuse, and convert only fills tv_name.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.pojo.ItemDoctorGroup;

import java.util.List;

public class FamilyDoctorChatGroupAdapter extends BaseQuickAdapter<ItemDoctorGroup,BaseViewHolder> {

    public FamilyDoctorChatGroupAdapter(List<ItemDoctorGroup> data) {
        super(R.layout.item_family_doctor_chatgroup, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ItemDoctorGroup item) {
        helper.setText(R.id.tv_name,item.name);
    }
}
