/*
 * Binds ExpertHelp items to the item_demandhelper layout through BaseQuickAdapter, which creates
 * and recycles the views. convert only writes each item's content text into tv_content.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.request.ExpertHelp;

import java.util.List;

public class DemandHelpAdapter extends BaseQuickAdapter<ExpertHelp,BaseViewHolder> {


    public DemandHelpAdapter(List<ExpertHelp> data) {
        super(R.layout.item_demandhelper, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertHelp item) {
        helper.setText(R.id.tv_content, item.content);
    }
}
