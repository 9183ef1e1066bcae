/*
 * Wraps Glide loads so that server image paths go through formatUrl first. Portraits load either
 * plain or as circles, and health-info images load center-cropped. intoCircle does the circle step
 * for both a URL and a local resource. One shared instance is used through getInstance.
 */
package com.misarix.healthdoctor_gs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.misarix.healthdoctor_gs.http.HttpHelper;

/**
 * 图片加载（Glide）
 */
public class ImageUtils {
    private static final ImageUtils instance = new ImageUtils();

    public static ImageUtils getInstance() {
        return instance;
    }

    /**
     * 服务器给的相对路径补成文件服务器地址，完整地址不变
     */
    public String formatUrl(String url) {
        // A null or empty value comes back unchanged, as does anything starting with http, which
        // also covers https. Both "img/a.png" and "/img/a.png" become baseFileUrl + "img/a.png".
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return HttpHelper.baseFileUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    public void loadPortrait(Context context, String url, ImageView imageView) {
        Glide.with(context).load(formatUrl(url)).into(imageView);
    }

    public void loadPortraitRound(Context context, String url, ImageView imageView) {
        intoCircle(context, Glide.with(context).load(formatUrl(url)), imageView);
    }

    public void loadLocalCicle(Context context, int resId, ImageView imageView) {
        // The local resource goes through the same circle path as the remote portraits.
        intoCircle(context, Glide.with(context).load(resId), imageView);
    }

    public void loadHealthInfo(Context context, String url, ImageView imageView) {
        Glide.with(context).load(formatUrl(url)).centerCrop().into(imageView);
    }

    public void loadImage(Context context, int resId, ImageView imageView) {
        // Skips Glide and sets the resource directly on the view.
        imageView.setImageResource(resId);
    }

    private void intoCircle(final Context context, DrawableTypeRequest<?> request, ImageView imageView) {
        // asBitmap makes the target receive a Bitmap. centerCrop fits the image to the view first,
        // and then setCircular draws it as a circle.
        request.asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circle.setCircular(true);
                view.setImageDrawable(circle);
            }
        });
    }
}
