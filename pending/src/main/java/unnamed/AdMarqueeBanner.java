package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class AdMarqueeBanner extends BaseAdView2 {
    private final View adMarqueeView = rootView.findViewById(R.id.adMarqueeView);

    public AdMarqueeBanner(Context context, ViewGroup container) {
        super(context, container);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(
                    new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.tv_ad_title);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.tv_ad_desc);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getTagView() {
        long a = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @NonNull
    @Override
    public View getActionButton() {
        long a = System.currentTimeMillis();
        View actionView = rootView.findViewById(R.id.tv_ad_btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        long a = System.currentTimeMillis();
        super.onVisibilityChanged(isVisible);
        ViewUtils2.show(adMarqueeView);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        ViewGroup flContainer = rootView.findViewById(R.id.fl_ad_img);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flContainer;
    }

    @Override
    public TextView getActionText() {
        long a = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void onAdLoaded() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long a = System.currentTimeMillis();
        View imageView = rootView.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.tv_ad_icon);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @Override
    public int getLayoutRes() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_28;
    }
}
