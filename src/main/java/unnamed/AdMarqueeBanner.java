/*
 * Supplies the views of one native ad layout to BaseNativeAdRenderer and styles its marquee view
 * once at construction. Each getter finds its view by id inside container with findViewById on
 * every call, so only adMarqueeView is held in a field. getLayoutResId names the layout those ids
 * must come from. The title, description, icon, logo, action and body getters all return views
 * found this way, while getImageView returns null and bindBanner binds nothing of its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class AdMarqueeBanner extends BaseNativeAdRenderer {
    /**
     * Java runs this initializer after the super constructor returns and before the constructor
     * body, so it reads container as the base constructor left it, and the body can already test
     * the result.
     */
    private final View adMarqueeView = container.findViewById(R.id.adMarqueeView);

    public AdMarqueeBanner(Context context, ViewGroup container) {
        super(context, container);
        // A layout without this id yields null and styling is skipped; a view with this id that is
        // not an AdMarqueeView makes the casts throw ClassCastException.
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
        TextView tv = container.findViewById(R.id.tv_ad_title);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getDescriptionView() {
        long a = System.currentTimeMillis();
        TextView tv = container.findViewById(R.id.tv_ad_desc);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.iv_tag);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @NonNull
    @Override
    public View getRootView() {
        long a = System.currentTimeMillis();
        // Looks up tv_ad_btn, the same id getActionView uses, so both getters return the same
        // view.
        View actionView = container.findViewById(R.id.tv_ad_btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public void setVisibleToUser(boolean isVisible) {
        long a = System.currentTimeMillis();
        super.setVisibleToUser(isVisible);
        // The base class handles the visibility change first; the marquee view is then passed to
        // ViewUtils2.show whatever the value of isVisible.
        ViewUtils2.show(adMarqueeView);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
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
        // The view with id fl_ad_img must be a ViewGroup, since the result is assigned to one; any
        // other view type there makes the assignment throw ClassCastException.
        ViewGroup flContainer = container.findViewById(R.id.fl_ad_img);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flContainer;
    }

    @Override
    public TextView getActionView() {
        long a = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.tv_ad_btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void bindBanner() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getBodyView() {
        long a = System.currentTimeMillis();
        // Returns the close_btn view, typed only as View.
        View imageView = container.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.tv_ad_icon);
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @Override
    public int getLayoutResId() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if ((b - a) > 1706252762693L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every id looked up above has to exist in this layout, or the matching getter returns
        // null.
        return R.layout.yg_sdk_native_ad_style_28;
    }
}
