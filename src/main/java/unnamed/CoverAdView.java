/*
 * Native ad renderer for layout yg_sdk_native_ad_style_14 that maps the renderer's view slots onto
 * views found by id inside the container. Only the title, root, banner container and body slots
 * resolve to views. The description, icon, image and action slots return null, so the base
 * renderer gets nothing for them. bindBanner wraps the banner container in a BannerImageRenderer
 * and installs it as the event listener, so the layout must already be in the container before
 * binding. Each method times its own body and prints only when the elapsed milliseconds pass a
 * fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class CoverAdView extends BaseNativeAdRenderer {

    public CoverAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The view is looked up on every call, not cached, and is null if the container lacks
        // news_title.
        TextView result = container.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // This style has no description, so callers always get null here.
        TextView result = null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // No icon slot exists in this layout, so null is returned.
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The method is marked non-null, so the inflated layout must contain news_info for that
        // promise to hold.
        View result = container.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad image is not placed in an ImageView here; the banner container below takes that
        // role.
        ImageView result = null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if news_single_img is not a ViewGroup, which would
        // also break bindBanner.
        ViewGroup result = (ViewGroup) container.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // No call-to-action view in this style; null is returned.
        TextView result = null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public void bindBanner() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is resolved at bind time, so the container must already hold the
        // inflated layout, or a null container goes to BannerImageRenderer.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        // The body slot resolves to the close_btn view, not to a content area.
        View result = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The layout id returned here must be the one that defines news_title, news_info,
        // news_single_img and close_btn, because every lookup above depends on those ids.
        int result = R.layout.yg_sdk_native_ad_style_14;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762690L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }
}
