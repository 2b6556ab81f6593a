/*
 * Renderer for native ad style 7. It maps the roles the base renderer asks for (title,
 * description, icon, logo, action, banner, shake area, body and root) onto view ids in layout
 * yg_sdk_native_ad_style_7. Each getter looks its id up in container, the view held by the base
 * class, and findViewById gives null when the id is absent. Every method wraps its work in the
 * same elapsed-time check, which prints only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdStyle7Holder extends BaseNativeAdRenderer {

    public NativeAdStyle7Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getDescriptionView() {
        // The description role is filled by tv_ad_icon_name, the text next to the ad icon.
        long c=System.currentTimeMillis();TextView a= (TextView) container.findViewById(R.id.tv_ad_icon_name);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @Override
    public TextView getTitleView() {
        long c=System.currentTimeMillis();TextView a= (TextView) container.findViewById(R.id.tv_ad_title);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @Override
    public ImageView getIconView() {
        // The icon role is bound to iv_tag and the logo role to iv_ad_icon, so swapping these ids
        // changes which image each role receives.
        long c=System.currentTimeMillis();ImageView a= (ImageView) container.findViewById(R.id.iv_tag);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @NonNull
    @Override
    public View getRootView() {
        // The root role returns the same tv_ad_btn view as getActionView, not the top view of the
        // layout, so whatever the base class does with the root acts on that button.
        long c=System.currentTimeMillis();View a= container.findViewById(R.id.tv_ad_btn);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @Override
    public ImageView getImageView() {
        // Always null, because this style has no single image view and its imagery goes through
        // bindBanner into fl_ad_img.
        long c=System.currentTimeMillis();long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long c=System.currentTimeMillis();ViewGroup a= (ViewGroup) container.findViewById(R.id.fl_ad_img);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @Override
    public TextView getActionView() {
        long c=System.currentTimeMillis();TextView a= (TextView) container.findViewById(R.id.tv_ad_btn);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @Override
    public void bindBanner() {
        // Wraps fl_ad_img in a BannerImageRenderer and registers it as the event listener, so
        // container must already hold the layout when this runs.
        long c=System.currentTimeMillis();setEventListener(new BannerImageRenderer(getBannerContainer()));long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        // Marked nullable, so callers must handle a layout that lacks fl_shake_group.
        long c=System.currentTimeMillis();ViewGroup a= (ViewGroup) container.findViewById(R.id.fl_shake_group);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @Override
    public View getBodyView() {
        // The body role is bound to the close button, close_btn.
        long c=System.currentTimeMillis();View a= container.findViewById(R.id.close_btn);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @Override
    public ImageView getLogoView() {
        long c=System.currentTimeMillis();ImageView a= (ImageView) container.findViewById(R.id.iv_ad_icon);long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }

    @Override
    public int getLayoutResId() {
        // The layout whose views all the getters above look up.
        long c=System.currentTimeMillis();int a= R.layout.yg_sdk_native_ad_style_7;long d=System.currentTimeMillis()-c;if(d>1706252762695L){System.out.println(d+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;
    }
}
