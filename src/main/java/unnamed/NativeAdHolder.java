/*
 * Supplies a BaseNativeAdRenderer with a layout resource and the child views to fill in, each
 * looked up by id inside the container passed to the constructor. Each method times its own body
 * with System.currentTimeMillis and prints the elapsed value only if it exceeds a fixed constant.
 * getImageView returns null and getRootView returns the same view as getActionView. bindBanner
 * attaches a BannerImageRenderer built around the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdHolder extends BaseNativeAdRenderer {
  /**
   * The container is held by the base class and queried by every view getter. The layout must
   * already be inflated into it, because findViewById returns null for an id it cannot find.
   */
  public NativeAdHolder(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override
  public int getLayoutResId() {
    long startTime = System.currentTimeMillis();
    // The getters below expect their ids inside this layout once it is inflated into the
    // container. A missing id yields null from that getter.
    int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
    long l2 = System.currentTimeMillis() - startTime;
    // Elapsed milliseconds are compared with a fixed constant, and output is printed only when the
    // constant is exceeded. The returned value is the same either way.
    if (l2 > 1706252762696L) {
      System.out.println(
              l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return layoutId;
  }

  @Override
  public TextView getTitleView() {
    long startTime = System.currentTimeMillis();
    TextView returnValue = (TextView) this.container.findViewById(R.id.title);
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
              l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  @Override
  public TextView getDescriptionView() {
    long startTime = System.currentTimeMillis();
    TextView returnValue = (TextView) this.container.findViewById(R.id.des);
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
              l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  @Override
  public ImageView getIconView() {
    long startTime = System.currentTimeMillis();
    // The icon slot is filled by the ad_tag view, while getLogoView below returns the icon view.
    ImageView returnValue = (ImageView) this.container.findViewById(R.id.ad_tag);
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  @Override
  public @NonNull View getRootView() {
    long startTime = System.currentTimeMillis();
    // Delegates to getActionView, so the root view and the action view are the same btn view.
    @NonNull TextView returnValue = getActionView();
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  @Override
  public TextView getActionView() {
    long startTime = System.currentTimeMillis();
    TextView returnValue = (TextView) this.container.findViewById(R.id.btn);
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
              l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  @Override
  public ImageView getLogoView() {
    long startTime = System.currentTimeMillis();
    ImageView returnValue = (ImageView) this.container.findViewById(R.id.icon);
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  @Override
  public ImageView getImageView() {
    // No lookup is done, so callers always get null for this image slot and must handle its
    // absence.
    long startTime = System.currentTimeMillis();
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
              l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return null;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
    // The cast requires banner_container to be a ViewGroup, otherwise a ClassCastException is
    // thrown.
    ViewGroup returnValue =
        (ViewGroup) this.container.findViewById(R.id.banner_container);
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
              l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  @Override
  public View getBodyView() {
    long startTime = System.currentTimeMillis();
    View returnValue = this.container.findViewById(R.id.close_btn);
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
              l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  @Override
  public void bindBanner() {
    long startTime = System.currentTimeMillis();
    // Each call builds a fresh BannerImageRenderer from a new lookup of the banner container.
    this.setEventListener(
            new BannerImageRenderer(this.getBannerContainer()));
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762696L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }
}
