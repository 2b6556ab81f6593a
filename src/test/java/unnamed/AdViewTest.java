package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.BaiduStandIn;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The ad styles as the view factory hands them out, bound from a Baidu feed ad (the SDK stand-in's ad in the
 * program's own adapter, BaiduNativeAd): the texts, the click and the close reaching the ad's listener, and the
 * interstitial template's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {

    private Activity activity;
    private FrameLayout page;
    private NativeResponse response;
    private int clicks;
    private int closes;
    private int shows;

    private final AdListener2 listener = new AdListener2() {
        @Override
        public void onAdClicked() {
            clicks++;
        }

        @Override
        public void onAdClosed() {
            closes++;
        }

        @Override
        public void onAdShown() {
            shows++;
        }
    };

    @Before
    public void loadAd() {
        // Each test binds a freshly loaded ad into a new page. BaiduStandIn is reset so ad state
        // from a previous test does not carry over.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new FrameLayout(activity);
        activity.setContentView(page);
        BaiduStandIn.reset();
        new BDAdConfig.Builder().setAppsid("app1").build(activity).init();
        AtomicReference<NativeResponse> loaded = new AtomicReference<>();
        new BaiduNativeManager(activity, "p1").loadFeedAd(new RequestParameters.Builder().build(),
                new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onNativeLoad(List<NativeResponse> ads) {
                        loaded.set(ads.get(0));
                    }

                    @Override
                    public void onNativeFail(int code, String message) {
                    }

                    @Override
                    public void onNoAd(int code, String message) {
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                    }

                    @Override
                    public void onLpClosed() {
                    }
                });
        // The feed listener is called through the main looper, so the looper is idled before the
        // loaded ad is read. A null here means no ad arrived.
        ShadowLooper.idleMainLooper();
        response = loaded.get();
        assertNotNull(response);
    }

    private NativeAdBase<?> newAd() {
        // A new adapter for every binding, so each style registers its own views and counts its
        // own show.
        return new BaiduNativeAd(activity, response, listener);
    }

    @Test
    public void nativeStylesBindTheAdAndHandItsClickAndCloseToTheListener() {
        String detail = activity.getString(com.yao.guang.adsource.baidusource.R.string.baidu_ad_btn_ad_detail);
        AdViewFactory factory = new AdViewFactory2();
        int[] styles = {3, 10, 13};
        // Each style's action button must add exactly one click, so after style i the count is i +
        // 1.
        for (int i = 0; i < styles.length; i++) {
            NativeAdBase<?> ad = newAd();
            NativeAdLayout layout = factory.create(styles[i], activity, page, ad);
            page.addView(layout.getMediaContainer());
            layout.setNativeDate(ad);

            assertEquals(BaiduStandIn.title, layout.getTitleView().getText().toString());
            assertEquals(detail, layout.getActionView().getText().toString());
            layout.getActionView().performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i + 1, clicks);
        }

        NativeAdBase<?> ad = newAd();
        // Style 10 is used again, this time to close the ad through its body view, and one close
        // is expected.
        NativeAdLayout closable = factory.create(10, activity, page, ad);
        page.addView(closable.getMediaContainer());
        closable.setNativeDate(ad);
        closable.getBodyView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, closes);
        // each binding registers the ad's views once: one show each
        assertEquals(4, shows);
    }

    @Test
    public void interstitialTemplateCountsDownAndCloses() {
        NativeAdBase<?> ad = newAd();
        NativeAdView view = AdViewFactory2.createNativeAdView(17, activity, page, ad);
        // the template's light and button animations start (Robolectric plays the first cycle at once)
        ShadowLooper.idleMainLooper();
        view.setNativeDate(ad);

        TextView countdown = view.getTextView();
        // The countdown starts at COUNTDOWN_SECONDS and drops by one after a second. It is hidden
        // once COUNTDOWN_SECONDS more seconds have passed, one beyond the remaining count.
        assertEquals(BaseAdView.COUNTDOWN_SECONDS + "s", countdown.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals((BaseAdView.COUNTDOWN_SECONDS - 1) + "s", countdown.getText().toString());
        ShadowLooper.idleMainLooper(BaseAdView.COUNTDOWN_SECONDS, TimeUnit.SECONDS);
        assertEquals(View.GONE, countdown.getVisibility());

        // After the countdown, a click on the body view closes the ad, and the listener hears the
        // close once.
        view.getBodyView().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, closes);
    }
}
