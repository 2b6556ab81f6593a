/*
 * Renders one native-ad layout. getLayoutResId names the layout, and each view getter looks up its
 * view by id in the inherited container on every call. The app-info setters fill in the version
 * and author text and bind the privacy and permission links. All of these read the container, so
 * the container must already hold a layout that contains these ids. The text setters use the found
 * view directly.
 */
package com.yao.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;
import unnamed.BaseNativeAdRenderer;

/**
 * 带应用信息的样式：版本、开发者、隐私协议和权限链接（广点通下载类广告要求展示）。
 */
public class NativeAdStyle29 extends BaseNativeAdRenderer {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public TextView getTitleView() {
        // Nothing is cached; every getter call does a new findViewById.
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getActionView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getBodyView() {
        // The body view given to the base class is the view with the close button id.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    /**
     * The view is cast and used without a null check, so the layout must contain this id.
     */
    public void setVersionName(String versionName) {
        ((TextView) container.findViewById(R.id.tv_version)).setText(versionName);
    }

    public void setAuthorName(String authorName) {
        ((TextView) container.findViewById(R.id.tv_author)).setText(authorName);
    }

    public void setPrivacyAgreement(String url) {
        bindLink(container.findViewById(R.id.tv_privacy), url);
    }

    public void setPermissionsUrl(String url) {
        bindLink(container.findViewById(R.id.tv_permission), url);
    }

    /**
     * 有链接时显示文字并在点击时打开链接，没有时隐藏。
     */
    private void bindLink(View view, String url) {
        // A null or empty URL hides the view completely (GONE, so it takes no space).
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
            return;
        }
        // Set back to VISIBLE so a view hidden by an earlier empty URL shows again.
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> {
            // ACTION_VIEW opens whatever app handles the URL's scheme; if none does, startActivity
            // throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the view's context may not be an Activity, and starting an activity
            // from a non-Activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }
}
