package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class FloatAdView extends BaseAdView2 {

    public FloatAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getAdIconNameView() {
        return container.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public TextView getAdTitleView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getTagView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public @NonNull View getContainerView() {
        return container;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return getAdTitleView();
    }

    @Override
    public void bindBannerContainer() {
        setBannerRenderer(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_18;
    }
}
