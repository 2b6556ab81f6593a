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
public class CarouselAdView extends BaseAdView2 {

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
    public TextView getSubTitleView() {
        long jsStartTime= System.currentTimeMillis();
        TextView subTitleView = container.findViewById(R.id.sub_title);

        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return subTitleView;
    }

    @Override
    public ImageView getAdTagView() {
        long jsStartTime= System.currentTimeMillis();
        ImageView adTagView = container.findViewById(R.id.ad_tag);
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return adTagView;
    }

    @NonNull
    @Override
    public View getActionView() {
    long jsStartTime= System.currentTimeMillis();
    TextView actionView =  getButton();
    long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return actionView;
    }

    @Override
    public ImageView getAdImageView() {
    long jsStartTime= System.currentTimeMillis();
    long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long jsStartTime= System.currentTimeMillis();
        ViewGroup bannerContainer =  container;
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return bannerContainer;
    }

    @Override
    public TextView getButton() {
        long jsStartTime= System.currentTimeMillis();
        TextView button = container.findViewById(R.id.btn);

        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return button;
    }

    @Override
    public void onDetach() {
    long jsStartTime= System.currentTimeMillis();
    long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public View getCloseView() {
        long jsStartTime= System.currentTimeMillis();
        View closeView = container.findViewById(R.id.close_btn);
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return closeView;
    }

    @Override
    public ImageView getIconView() {
        long jsStartTime= System.currentTimeMillis();
        ImageView iv_icon = container.findViewById(R.id.icon);

        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return iv_icon;
    }

    @Override
    public int getLayoutRes() {
        long jsStartTime= System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_no_banner;
        long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return layoutRes;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> entity) {
    long jsStartTime= System.currentTimeMillis();

        super.setNativeDate(entity);
    long jsEndTime= System.currentTimeMillis() - jsStartTime; if(jsEndTime>1706252762696L){ System.out.println( jsEndTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
