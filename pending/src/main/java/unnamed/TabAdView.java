package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class TabAdView extends BaseAdView2 {
    public TabAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    @NonNull
    public View getAdContainer() {
        long begin = System.currentTimeMillis();
        ViewGroup viewGroup = container;
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public ImageView getAdImageView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getCtaView() {
        long begin = System.currentTimeMillis();
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public void applyRoundedCorner() {
        long begin = System.currentTimeMillis();
        setImageRenderer(new BannerImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public View getCloseButton() {
        long begin = System.currentTimeMillis();
        View findViewById = container.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdIcon() {
        long begin = System.currentTimeMillis();
        ImageView imageView = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long begin = System.currentTimeMillis();
        int native_ad_style_20 = R.layout.yg_sdk_native_ad_style_20;
        long time = System.currentTimeMillis() - begin;
        if (time > 1706252762691L) {
            System.out.println(time + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return native_ad_style_20;
    }
}
