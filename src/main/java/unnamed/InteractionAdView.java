/*
 * Binds an interstitial ad layout to the view roles BaseAdView asks for. Each getter finds a child
 * of the inflated container by id, and the constructor starts an endless pulse animation on the
 * large bottom button. Going by the ids, getIconView returns the ad tag image, getLogoView the
 * icon, and getRootView the same button as getActionView. getBodyView returns the close button and
 * getImageView returns null. Every getter wraps its work in the same timing check, which prints
 * only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 插屏广告视图，布局 yg_sdk_interction_style_8
 */
public class InteractionAdView extends BaseAdView {


    /**
     * 大按钮
     */
    private final TextView bottomButton;


    /**
     * The container must already be inflated by the superclass, since the button is looked up
     * right after super returns.
     */
    public InteractionAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
        // The layout has to contain bottom_btn. A null here would fail on setAnimation below.
        bottomButton = container.findViewById(R.id.bottom_btn);
        // 大按钮循环缩放动画
        ScaleAnimation animation = new ScaleAnimation(0.9F, 1.05F, 0.9F, 1.05F, 1, 0.5F, 1, 0.5F);
        // Repeat mode 2 is REVERSE, so the button grows from 90% to 105% about its own centre and
        // then shrinks back.
        animation.setRepeatMode(2);
        // -1 is INFINITE, so the pulse never stops on its own.
        animation.setRepeatCount(-1);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each half takes 200 ms, so one grow and shrink cycle lasts 400 ms.
        animation.setDuration(200L);
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Tells BaseAdView which layout to inflate into container, and every id lookup in this
        // class depends on it.
        int yg_sdk_interction_style_8 = R.layout.yg_sdk_interction_style_8;
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_8;
    }


    /**
     * 广告标识
     *
     * @return {@link ImageView}
     */
    @Override
    public ImageView getIconView() {


        long startTime = System.currentTimeMillis();
        // Returns the ad tag image, not an app icon; that comes from getLogoView.
        ImageView adTagView = this.container.findViewById(R.id.ad_tag);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTagView;

    }

    @Override
    public ViewGroup getBannerContainer() {
        //广告容器
        long startTime = System.currentTimeMillis();
        // This local shadows the container field; the lookup still runs on the field through
        // this.container.
        ViewGroup container = this.container.findViewById(R.id.advanced_view_container);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return container;

    }


    /**
     * @return {@link ImageView}，此样式没有
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The layout has no main image view, so callers must handle null.
        return null;
    }

    /**
     * @return {@link View}
     * 按钮显示文案
     */
    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the animated action button, so whatever BaseAdView attaches to the root view
        // lands on that button.
        View clickView =  getActionView();
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * @return {@link View}
     * 插屏关闭按钮
     */
    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        // Returns the close button, which callers get as the body view.
        View closeView = this.container.findViewById(R.id.close_btn);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeView;
    }

    @Override
    public int getViewType() {
        long startTime = System.currentTimeMillis();
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A fixed type value of 1 for this style.
        return 1;
    }

    /**
     * @return {@link ImageView}
     * 广告图标
     */

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // Returns the view with id icon, which callers get as the logo view.
        ImageView iconView = this.container.findViewById(R.id.icon);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iconView;
    }

    /**
     * @return {@link TextView}
     * 大标题
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Returns the large title text view.
        TextView titleView = this.container.findViewById(R.id.title);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return titleView;
    }

    /**
     * 小标题
     *
     * @return {@link TextView}
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Returns the smaller subtitle text view.
        TextView subTitleView = this.container.findViewById(R.id.sub_title);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return subTitleView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Returns the countdown text view of the interstitial.
        TextView countdownView = this.container.findViewById(R.id.native_interction_countdown_text);
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return countdownView;
    }


    /**
     * @return {@link TextView}
     * 大按钮中文案
     */
    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        long _timeMinus = System.currentTimeMillis() - startTime;
        if (_timeMinus > 1706252762687L) {
            System.out.println(_timeMinus + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns the field set in the constructor with no fresh lookup, so it always matches the
        // animated button.
        return bottomButton;
    }

}
