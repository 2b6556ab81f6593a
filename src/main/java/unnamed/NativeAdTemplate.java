/*
 * Supplies BaseAdView with the views of one native interstitial layout: getLayoutResId names the
 * layout resource, and each getter looks up one child of container by id and casts it to the
 * widget type the base class expects. findViewById returns null when an id is absent, and a cast
 * throws ClassCastException if the view there has another type. Two slots, description and image,
 * have no view in this template and always return null. bindBanner runs the base binding and then
 * gives the status-bar spacer its height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdTemplate extends BaseAdView {
    public NativeAdTemplate(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Title text comes from naive_interction_title_tv; the cast fails if that id is not a
        // TextView.
        TextView view = (TextView)container.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        // Subtitle text comes from naive_interction_subTitle_tv.
        TextView view = (TextView)container.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This template has no description view, so callers must handle null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled by native_interction_ad_tag; iv_ad_icon is returned by
        // getLogoView instead.
        ImageView view = (ImageView)container.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the view with id naive_interction_ad_click_btn, not the inflated root. The
        // method is declared @NonNull, so that id must be present in container.
        View view = container.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This template has no image view; the result is always null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is advanced_view_container, cast to ViewGroup so that children can
        // be added to it.
        ViewGroup group = (ViewGroup)container.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return group;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // Action text comes from tv_action_text.
        TextView view = (TextView)container.findViewById(R.id.tv_action_text);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void bindBanner() {
        long startTime = System.currentTimeMillis();
        // The base binding runs first, so the height set below replaces any height it left on that
        // view's layout params.
        super.bindBanner();
        // tv_status_bar must exist in container, otherwise getLayoutParams is called on null and
        // throws NullPointerException.
        ViewGroup.LayoutParams layoutParams = container.findViewById(R.id.tv_status_bar).getLayoutParams();
        Context context = this.getContext();
        Resources resources = context.getResources();
        // The height is changed on the existing LayoutParams object, and its value comes from
        // SettingsUtils for this view's context.
        layoutParams.height = SettingsUtils.getStatusBarHeight(context);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        // The body view is the one with id naive_interction_ad_close_btn.
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getViewType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A fixed view type of 1 for this template.
        return 1;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo comes from iv_ad_icon.
        ImageView view = (ImageView)container.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The layout resource for this template; the getters above look up their ids in container.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }
}
