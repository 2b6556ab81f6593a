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
public class NativeStyle25Holder extends BaseAdView2 {

    public NativeStyle25Holder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_25;
    }

    @Override
    public TextView getIconNameView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getButtonTextView() {
        return null;
    }

    @NonNull
    @Override
    public View getButtonView() {
        return rootView;
    }

    @Override
    public ImageView getAdIconView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public void bindBannerContainer() {
        // 进行 Banner 广告容器赋值操作
        renderImage(new BannerImageRenderer(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.iv_btn);
    }
}
