/*
 * Maps one fixed layout's view ids onto the BaseAdView roles that an ad renderer fills in. Each
 * getter calls findViewById on the inherited container on every call, nothing is cached, and a
 * getter returns null when its id is absent from the inflated layout. Several roles map to ids
 * named for other purposes: the root view and the action view are the same btn view, the body view
 * is the close button, and the icon view is the ad-tag image. No image view is provided, and the
 * view type is always 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class BaiduNativeViewHolder extends BaseAdView {
    public BaiduNativeViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long rawTimeMillis = System.currentTimeMillis();
        // The layout whose ids all getters below look up; changing it means each id must still
        // exist there.
        int rawReturn = R.layout.yg_sdk_interction_style_3;
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public TextView getTitleView() {
        long rawTimeMillis = System.currentTimeMillis();
        // Title and description come from the title and des ids.
        TextView rawReturn= container.findViewById(R.id.title);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public TextView getDescriptionView() {
        long rawTimeMillis = System.currentTimeMillis();
        TextView rawReturn= container.findViewById(R.id.des);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public TextView getTextView() {
        long rawTimeMillis = System.currentTimeMillis();
        // The countdown text id serves as the generic text view.
        TextView rawReturn= container.findViewById(R.id.native_interction_countdown_text);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public ImageView getIconView() {
        long rawTimeMillis = System.currentTimeMillis();
        // The icon role is filled by the ad-tag image view.
        ImageView rawReturn= container.findViewById(R.id.native_interction_ad_tag);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @NonNull
    @Override
    public View getRootView() {
        long rawTimeMillis = System.currentTimeMillis();
        // Returns the btn view, the same one getActionView returns, so the root and the action
        // button are one view. The @NonNull contract holds only if btn exists in the layout.
        View rawReturn= container.findViewById(R.id.btn);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public TextView getActionView() {
        long rawTimeMillis = System.currentTimeMillis();
        // Action text goes into the btn view, which is also reported as the root view.
        TextView rawReturn= container.findViewById(R.id.btn);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public ImageView getImageView() {
        long rawTimeMillis = System.currentTimeMillis();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        // No image view in this holder; callers receive null.
        return null;
    }

    @Override
    public View getBodyView() {
        long rawTimeMillis = System.currentTimeMillis();
        // The body role is filled by the close-button view id.
        View rawReturn= container.findViewById(R.id.naive_interction_ad_close_btn);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public int getViewType() {
        long rawTimeMillis = System.currentTimeMillis();
        // Constant view type 1 for every instance.
        int rawReturn = 1;
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public ImageView getLogoView() {
        long rawTimeMillis = System.currentTimeMillis();
        // The logo role uses the little_icon image view.
        ImageView rawReturn= container.findViewById(R.id.little_icon);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long rawTimeMillis = System.currentTimeMillis();
        // Container for banner content, looked up like the others and null if missing.
        ViewGroup rawReturn= container.findViewById(R.id.banner_container);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252762685L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }
}
