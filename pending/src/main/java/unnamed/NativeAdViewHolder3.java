package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdViewHolder3 extends BaseAdView2 {

    public NativeAdViewHolder3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {

        TextView t = null;
        long a = System.currentTimeMillis();


        t = contentView.findViewById(R.id.sceneadsdk_default_ad_title);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return t;
    }

    @Override
    public TextView getSubtitleView() {
        TextView t = null;
        long a = System.currentTimeMillis();


        t = contentView.findViewById(R.id.ad_subtitle);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return t;
    }

    @Override
    public ImageView getAdTagView() {
        ImageView i = null;
        long a = System.currentTimeMillis();


        i = contentView.findViewById(R.id.ad_tag);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @NonNull
    @Override
    public View getClickView() {
        View v = null;
        long a = System.currentTimeMillis();


        v = getDefaultButton();

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return v;
    }

    @Override
    public ImageView getLogoView() {
        ImageView i = null;
        long a = System.currentTimeMillis();

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public ViewGroup getBannerContainer() {
        ViewGroup v = null;
        long a = System.currentTimeMillis();


        v = contentView.findViewById(R.id.advanced_view_container);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return v;
    }

    @Override
    public TextView getDefaultButton() {
        TextView t = null;
        long a = System.currentTimeMillis();


        t = contentView.findViewById(R.id.default_btn);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return t;
    }

    @Override
    public void bindBannerContainer() {
        long a = System.currentTimeMillis();


        setRenderer(new BannerImageRenderer(getBannerContainer()));

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        ViewGroup v = null;
        long a = System.currentTimeMillis();


        v = contentView.findViewById(R.id.fl_shake_group);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return v;
    }

    @Override
    public View getCloseButton() {
        View v = null;
        long a = System.currentTimeMillis();

        v = contentView.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return v;
    }

    @Override
    public TextView getDiscountTag() {
        TextView t = null;
        long a = System.currentTimeMillis();


        t = contentView.findViewById(R.id.discount_tag);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return t;
    }

    @Override
    public ImageView getAdIcon() {
        ImageView i = null;
        long a = System.currentTimeMillis();


        i = contentView.findViewById(R.id.ad_icon);

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public int getLayoutId() {
        int i = 0;
        long a = System.currentTimeMillis();


        i = R.layout.yg_sdk_native_ad_style_2;

        long b = System.currentTimeMillis() - a;

        if (b > 1706252762691l){
            System.out.println(b + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

}
