/*
 * Binds each AccountSuggest to an item_health_guide row. BaseQuickAdapter holds the list and calls
 * convert for each visible item.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.request.AccountSuggest;

import java.util.List;

/**
 * 居民的健康指导记录：症状描述和解决方案
 */
public class HealthGuideAdapter extends BaseQuickAdapter<AccountSuggest, BaseViewHolder> {

    public HealthGuideAdapter(List<AccountSuggest> data) {
        super(R.layout.item_health_guide, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountSuggest item) {
        // The fields are read directly and put after fixed labels; a null field shows as the text
        // "null".
        helper.setText(R.id.tv_symptom, "症状描述：" + item.symptom)
                .setText(R.id.tv_suggest, "解决方案：" + item.suggest);
    }
}
