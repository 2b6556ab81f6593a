/*
 * Renders a native ad in the no-banner layout, mapping the renderer's slots to child views found
 * by ID in the container. Each getter looks its view up on every call instead of caching it.
 * Several slots resolve to other views than their names: the icon slot returns the ad tag, the
 * root view is the action button, the body view is the close button and the logo is the icon. No
 * image view or banner binding is provided, and the whole container serves as the banner
 * container.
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
 * 不需要banner的样式
 */
public class CarouselAdView extends BaseNativeAdRenderer {

    public CarouselAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long jsStartTime= System.currentTimeMillis();
        TextView titleView = container.findViewById(R.id.title);
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long jsStartTime= System.currentTimeMillis();
        TextView subTitleView = container.findViewById(R.id.sub_title);

        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return subTitleView;
    }

    /**
     * Returns the ad-tag view found by ID, not an icon image.
     */
    @Override
    public ImageView getIconView() {
        long jsStartTime= System.currentTimeMillis();
        ImageView adTagView = container.findViewById(R.id.ad_tag);
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return adTagView;
    }

    /**
     * Returns the same button that getActionView finds, so callers asking for the root get that
     * button, not the container.
     */
    @NonNull
    @Override
    public View getRootView() {
    long jsStartTime= System.currentTimeMillis();
    TextView actionView =  getActionView();
    long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return actionView;
    }

    /**
     * This layout has no main image, so null is returned and callers must handle a null image
     * slot.
     */
    @Override
    public ImageView getImageView() {
    long jsStartTime= System.currentTimeMillis();
    long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * The container itself serves as the banner container, since this layout has no separate
     * banner area.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long jsStartTime= System.currentTimeMillis();
        ViewGroup bannerContainer =  container;
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return bannerContainer;
    }

    @Override
    public TextView getActionView() {
        long jsStartTime= System.currentTimeMillis();
        TextView button = container.findViewById(R.id.btn);

        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return button;
    }

    /**
     * Does nothing, because this style has no banner to bind.
     */
    @Override
    public void bindBanner() {
    long jsStartTime= System.currentTimeMillis();
    long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the close button found by ID as the body view.
     */
    @Override
    public View getBodyView() {
        long jsStartTime= System.currentTimeMillis();
        View closeView = container.findViewById(R.id.close_btn);
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return closeView;
    }

    /**
     * Returns the icon view for the logo slot.
     */
    @Override
    public ImageView getLogoView() {
        long jsStartTime= System.currentTimeMillis();
        ImageView iv_icon = container.findViewById(R.id.icon);

        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return iv_icon;
    }

    /**
     * The layout used for this style. It must contain the IDs title, sub_title, ad_tag, btn,
     * close_btn and icon, or the getters return null.
     */
    @Override
    public int getLayoutResId() {
        long jsStartTime= System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_no_banner;
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return layoutRes;
    }

    /**
     * Only delegates to the base class; no extra binding happens here.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> entity) {
    long jsStartTime= System.currentTimeMillis();

        super.setNativeDate(entity);
    long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
