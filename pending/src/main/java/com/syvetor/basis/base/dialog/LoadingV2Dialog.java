package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvetor.basis.R;

/**
 * 加载中对话框：可换成网页给出的加载图片。
 */
public class LoadingV2Dialog extends Dialog {

    private final Activity activity;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_loading_v2);
    }

    /**
     * 设置加载图片（为空时用默认图）
     */
    public void setImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageView imageView = findViewById(R.id.loading_image);
        Glide.with(activity).load(imageUrl).into(imageView);
    }
}
