/*
 * Binds a native interaction ad to layout yg_sdk_interction_style_1, which getLayoutResId
 * supplies. Each accessor the BaseAdView base class asks for is answered by a findViewById on the
 * inherited container, and the view returned does not always match the accessor's name. bindBanner
 * registers an ImageAdBinder through setEventListener. That binder, given an ad, picks between two
 * paths: if the ad has more than one image URL, a strip of up to three thumbnails; otherwise one
 * large image drawn by BannerImageRenderer.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.List;

public class NativeInteractionViewHolder extends BaseAdView {


    /**
     * Cap on thumbnails in the strip: an ad with 7 URLs gets 3 image views, one with 2 URLs gets
     * 2.
     */
    private static final int MAX_IMAGE_COUNT=3;
    /**
     * Holds two targets: the large-image container for the single-image path and the LinearLayout
     * strip for the multi-image path.
     */
    public static class ImageAdBinder extends AbstractBannerSizing{

        private ViewGroup container;
        private LinearLayout imageStrip;

        /**
         * One options object, shared by every thumbnail this binder loads.
         */
        private DisplayImageOptions imageOptions = DisplayOptions.defaultOptions();

        /**
         * imageStrip may be null; bindImageStrip then draws nothing.
         */
        public ImageAdBinder(ViewGroup layout, LinearLayout imageStrip){
            this.container = layout;
            this.imageStrip = imageStrip;
        }



        /**
         * Renders the ad with BannerImageRenderer in style 1 inside the container, then makes the
         * container visible.
         */
        private void bindSingleImage(NativeAdBase<?> ad){
            long startTime0 = System.currentTimeMillis();
            BannerImageRenderer imageRenderer = new BannerImageRenderer(container);
            imageRenderer.setImageStyle(1);
            imageRenderer.displayResult(ad);
            ViewUtils2.show(container);
            long timeCost0 = System.currentTimeMillis() - startTime0;
            if (timeCost0 > 1706252762683L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void bindImageStrip(NativeAdBase<?> ad){
            long startTime0 = System.currentTimeMillis();
            // With no strip the method returns at once; displayResult has already picked this
            // path, so the single-image renderer is not used as a substitute.
            if (imageStrip == null){
                long timeCost0 = System.currentTimeMillis() - startTime0;
                if (timeCost0 > 1706252762683L) {
                    System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clears thumbnails left by an earlier bind, so binding again does not add to the old
            // views.
            imageStrip.removeAllViews();
            List<String> imgUrlList = ad.getImageUrls();
            // The cap counts positions, not usable URLs: with URLs ["", a, b, c] the loop covers
            // indices 0 to 2, skips the empty one and shows only a and b.
            int minSize = Math.min(imgUrlList.size(), MAX_IMAGE_COUNT);

            for (int i = 0; i < minSize; i++){
                String imgUrl = imgUrlList.get(i);
                if (!TextUtils.isEmpty(imgUrl)){
                    ImageView imageView = new ImageView(imageStrip.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageStrip.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read: addView gives it
                    // LinearLayout.LayoutParams, which the cast below needs; before that,
                    // getLayoutParams would return null.
                    imageStrip.addView(imageView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();

                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104sp wide converted to pixels, fills the strip's height,
                    // and has 2.5sp of margin on the left and 2sp on the right.
                    layoutParams.width = DensityUtils.spToPx(104.0f);
                    layoutParams.setMargins(DensityUtils.spToPx(2.5f), 0, DensityUtils.spToPx(2f), 0);
                    imageView.setLayoutParams(layoutParams);
                    // Universal Image Loader fetches the image asynchronously and sets it on the
                    // view when ready.
                    ImageLoader.getInstance().displayImage(imgUrl, imageView, imageOptions);

                }
            }
            // The strip is made visible even when every URL in range was empty and no view was
            // added.
            ViewUtils2.show(imageStrip);
            long timeCost0 = System.currentTimeMillis() - startTime0;
            if (timeCost0 > 1706252762683L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        /**
         * A null ad changes nothing; a URL list that is null, empty or has one entry goes to the
         * single-image path, and two or more go to the strip.
         */
        @Override
        public void displayResult(NativeAdBase<?> ad) {
            long startTime0 = System.currentTimeMillis();
            if (ad != null){
                List<String> imgUrlList = ad.getImageUrls();
                if (imgUrlList != null && imgUrlList.size() > 1){
                    bindImageStrip(ad);
                }else{
                    bindSingleImage(ad);
                }
            }
            long timeCost0 = System.currentTimeMillis() - startTime0;
            if (timeCost0 > 1706252762683L) {
                System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public NativeInteractionViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long startTime0 = System.currentTimeMillis();
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_1;
    }

    @Override
    public TextView getTitleView() {
        long startTime0 = System.currentTimeMillis();
        // Each lookup runs findViewById on every call, with no caching, and returns null if the
        // inflated layout lacks the id.
        TextView titleView = container.findViewById(R.id.naive_interction_title_tv);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime0 = System.currentTimeMillis();
        TextView subTitleView = container.findViewById(R.id.naive_interction_subTitle_tv);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    @Override
    public TextView getTextView() {
        long startTime0 = System.currentTimeMillis();
        // getTextView answers with the countdown text view.
        TextView countdownView = container.findViewById(R.id.native_interction_countdown_text);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public View getBodyView() {
        long startTime0 = System.currentTimeMillis();
        View closeButton = container.findViewById(R.id.naive_interction_ad_close_btn);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime0 = System.currentTimeMillis();
        ImageView adTagView = container.findViewById(R.id.native_interction_ad_tag);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime0 = System.currentTimeMillis();
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime0 = System.currentTimeMillis();
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime0 = System.currentTimeMillis();
        View titleImageView = container.findViewById(R.id.interction_title_img);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleImageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime0 = System.currentTimeMillis();
        ViewGroup bannerContainer = container.findViewById(R.id.naive_interction_bigimg_iv);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionView() {
        long startTime0 = System.currentTimeMillis();
        TextView clickButton = container.findViewById(R.id.naive_interction_ad_click_btn);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickButton;
    }

    @Override
    public void bindBanner() {
        long startTime0 = System.currentTimeMillis();
        setEventListener(new ImageAdBinder(getBannerContainer(), (LinearLayout)container.findViewById(R.id.naive_interction_little_img_container)));
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762683L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
