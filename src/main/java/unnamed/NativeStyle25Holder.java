/*
 * Maps the views of a news-style native ad layout onto the slots that BaseNativeAdRenderer asks
 * for. The title, tag icon, banner container and body view are looked up by id inside the
 * container. The description, action and image slots return null because this holder supplies no
 * view for them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * UI 为 新闻模版的广告视图
 */
public class NativeStyle25Holder extends BaseNativeAdRenderer {

    public NativeStyle25Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_25;
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getActionView() {
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        // The whole container serves as the root view rather than a child found by id.
        return container;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.news_single_img);
    }

    @Override
    public void bindBanner() {
        // 进行 Banner 广告容器赋值操作
        setEventListener(new BannerImageRenderer(getBannerContainer(), container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public View getBodyView() {
        return container.findViewById(R.id.iv_btn);
    }
}
