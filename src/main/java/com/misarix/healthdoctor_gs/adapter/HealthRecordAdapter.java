/*
 * Binds each ImageAndText item into an item_health_record row: it fills two text views, loads the
 * image through ImageUtils, and builds a rounded, stroked background whose fill colour depends on
 * the row's layout position.
 */
package com.misarix.healthdoctor_gs.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.pojo.bean.ImageAndText;
import com.misarix.healthdoctor_gs.utils.DensityUtils;
import com.misarix.healthdoctor_gs.utils.ImageUtils;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class HealthRecordAdapter extends BaseQuickAdapter<ImageAndText, BaseViewHolder> {

    public HealthRecordAdapter(List<ImageAndText> list) {
        super(R.layout.item_health_record, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageAndText item) {
        helper.setText(R.id.tv_1, item.text1)
                .setText(R.id.tv_2, item.text2);

        ImageView imageView = helper.getView(R.id.iv);
        ImageUtils.getInstance().loadImage(mContext, item.drawable1,imageView);
        ConstraintLayout clItem = helper.getView(R.id.cl_item);
        int position = helper.getLayoutPosition();

        // The corner radius and stroke width go through DensityUtils.px2dip before use, and the
        // stroke colour comes from the line_base resource. Each position branch below only adds
        // its own fill colour to this shared builder.
        DrawableCreator.Builder builder = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.px2dip(mContext, 10f))
                .setStrokeColor(mContext.getResources().getColor(R.color.line_base))
                .setStrokeWidth(DensityUtils.px2dip(mContext, 4f));
        // Only layout positions 0 to 3 get a fill colour. For position 4 onward, no setBackground
        // call is made for cl_item.
        if (position == 0) {
            clItem.setBackground(builder.setSolidColor(Color.parseColor("#ffedf6fe")).build());
        } else if (position == 1) {
            clItem.setBackground(builder.setSolidColor(Color.parseColor("#ffeaf5f0")).build());
        } else if (position == 2) {
            clItem.setBackground(builder.setSolidColor(Color.parseColor("#fffef1ed")).build());
        } else if (position == 3) {
            clItem.setBackground(builder.setSolidColor(Color.parseColor("#fff4f5ea")).build());
        }


    }

}
