/*
 * Native-ad renderer with a ratio-sized banner inside a marquee border: the constructor styles the
 * border once from shapeType, and bindBanner hands the base class a handler that keeps the banner
 * at a fixed aspect ratio.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;
import com.yao.guang.pack.view.RatioLayout;

/**
 * 翻页样式：按宽高比定高的横幅，外圈跑马灯边框（2 胶囊形单色，3 多色交替）。
 */
public class PagerAdView extends BaseNativeAdRenderer {

    public PagerAdView(Context context, ViewGroup parent, int shapeType) {
        super(context, parent);
        // This runs after super because the marquee view is looked up in the container that the
        // base constructor has already filled.
        AdMarqueeView marqueeView = container.findViewById(R.id.adMarqueeView);
        marqueeView.setAdMarqueeViewStyle(shapeType);
        // Shape 2 gets one color set that holds the same value twice; every other value, including
        // unknown ones, falls through to the two three-color sets.
        if (shapeType == 2) {
            marqueeView.setColors(new int[]{-25423, -25423});
        } else {
            marqueeView.setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public TextView getTitleView() {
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
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void bindBanner() {
        // The banner container is cast to RatioLayout, so the fl_ad_img view in this layout must
        // be a RatioLayout or this line throws ClassCastException.
        RatioLayoutHandler handler = new RatioLayoutHandler((RatioLayout) getBannerContainer());
        handler.setAspectRatio(AbstractBannerSizing.ASPECT_RATIO);
        setEventListener(handler);
    }
}
