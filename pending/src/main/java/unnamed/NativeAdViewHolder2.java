package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdViewHolder2 extends BaseAdView2 {

    public NativeAdViewHolder2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adContainer;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void recycle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ImageView getAdIconView() {
        long start = System.currentTimeMillis();
        ImageView imageView = adContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1706252762692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return i;
    }
}
