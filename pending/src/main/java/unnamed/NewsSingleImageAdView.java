package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView extends BaseAdView2 {
    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_13;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        return getBannerContainer();
    }

    @Override
    public TextView getCtaView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public void bindContainer() {
        renderBanner(new BannerImageRenderer(getBannerContainer()));
    }
}
