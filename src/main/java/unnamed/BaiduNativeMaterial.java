/*
 * Exposes a Baidu NativeResponse, held in the inherited target field, through the NativeAdBase
 * accessors the rest of the SDK reads for native ad material. Most getters pass one response field
 * straight through, and getImageUrls caches its list in the inherited names field. onPrepareView
 * uses reflection to check whether NativeAdBase declares attachAdViews(ViewGroup, List). Only when
 * that method is absent does it wrap the single prepared view in a list and call onViewsAttached.
 * onViewsAttached registers the views with the SDK and forwards exposure to recordImpression plus
 * showAd, and clicks to notifyAdClicked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeMaterial extends NativeAdBase<NativeResponse> {

    public BaiduNativeMaterial(NativeResponse nativeResponse, AdListener2 nativeListener) {
        super(nativeResponse, nativeListener);
    }


    @Override
    public String getAdTitle() {
        long rawTimeMillis = System.currentTimeMillis();
        // Returns the response's icon URL as the ad title; the title text itself is returned by
        // getHeadline.
        String iconUrl = target.getIconUrl();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long rawTimeMillis = System.currentTimeMillis();
        // The list is built on the first call only and kept in names, so later calls return the
        // same instance even if the response's URLs change. A single image URL wins: the
        // multi-picture URLs are added only when getImageUrl is empty, so the list holds one
        // entry, all multi-picture entries, or nothing (empty, never null).
        if (names == null) {
            names = new ArrayList<>();
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                names.add(target.getImageUrl());
            } else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                names.addAll(target.getMultiPicUrls());
            }
        }
        List<String> rawReturn = names;
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup root, @NonNull final List<View> clickViews) {
        long rawTimeMillis = System.currentTimeMillis();
        // Nothing is registered when target is null or clickViews is null or empty. root is
        // checked for null here despite its @NonNull annotation.
        if (target != null && clickViews != null && clickViews.size() > 0) {
            final View clickableView;
            if (root == null) {
                // Without a root, fall back to the first view or its parent
                final View v = clickViews.get(0);
                // Example: a FrameLayout as first click view becomes root itself; a TextView
                // inside a LinearLayout makes the LinearLayout root; a TextView with no parent
                // leaves both root and clickableView null.
                if (v instanceof ViewGroup) {
                    root = (ViewGroup) v;
                    clickableView = root;
                } else if (v.getParent() != null) {
                    root = (ViewGroup) v.getParent();
                    clickableView = root;
                } else {
                    clickableView = root = null;
                }
            } else {
                // clickableView is final so the anonymous listener can capture it; it is the view
                // handed to recordImpression on exposure.
                clickableView = root;
            }

            // The same clickViews list is passed for both view-list arguments of
            // registerViewForInteraction.
            target.registerViewForInteraction(root, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
        long incomingRawTimeMillis = System.currentTimeMillis();
                    DebugLogger.logWarning(null, StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
                    // The impression is recorded against the resolved root view before showAd
                    // notifies the base class.
                    target.recordImpression(clickableView);
                    showAd();
                    long t = System.currentTimeMillis() - incomingRawTimeMillis;
        if(t > 1706252763159L){
        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
                }
                @Override
                public void onADExposureFailed(int i) {
        long rawTimeMillis = System.currentTimeMillis();
                    long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763159L){
        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
                }

                @Override
                public void onAdClick() {
        long incomingRawTimeMillis = System.currentTimeMillis();
                    DebugLogger.logWarning(null, StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
                    // Forwards the SDK click to the base class's click notification.
                    notifyAdClicked();
                    long t = System.currentTimeMillis() - incomingRawTimeMillis;
        if(t > 1706252763159L){
        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
                }

                @Override
                public void onAdUnionClick() {
        long rawTimeMillis = System.currentTimeMillis();
                    long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763159L){
        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
                }

                @Override
                public void onADStatusChanged() {
        long incomingRawTimeMillis = System.currentTimeMillis();
                    long t = System.currentTimeMillis() - incomingRawTimeMillis;
        if(t > 1706252763159L){
        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
                }
            });
        }
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){
        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
    }

    @Override
    public void onPrepareView(@NonNull ViewGroup root, @NonNull View view) {
        long rawTimeMillis = System.currentTimeMillis();
        boolean hasAttachMethod = false;
        try {
            // getDeclaredMethod looks only at methods declared directly on NativeAdBase, with
            // exactly these two parameter types. The lookup runs on every call, and when the
            // method is missing a stack trace is printed each time before the fallback runs.
            NativeAdBase.class.getDeclaredMethod("attachAdViews", ViewGroup.class, List.class);
            hasAttachMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!hasAttachMethod) {
            DebugLogger.logWarning(null, StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
            // Fallback path: the prepared view becomes the only click view, and root is forwarded
            // unchanged, so a null root still gets onViewsAttached's parent fallback.
            final List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            onViewsAttached(root, clickViews);
        }
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){
        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
    }

    @Override
    public int getIconResId() {
        long rawTimeMillis = System.currentTimeMillis();
        // A bundled Baidu logo resource, not a value taken from the response.
        int rawReturn = R.mipmap.ygsdk_baidu_ad_logo;
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public String getAdBody() {
        long rawTimeMillis = System.currentTimeMillis();
        // The ad body is the response's Baidu logo URL.
        String rawReturn= target.getBaiduLogoUrl();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public String getAdCallToAction() {
        long rawTimeMillis = System.currentTimeMillis();
        // The label string is picked by hasVideo: the download string when the action type is 2,
        // the detail string otherwise. It is read from the application's resources, so AppCore's
        // application must already be set.
        String rawReturn=AppCore.getApplication().getResources().getString(hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public String getClickUrl() {
        long rawTimeMillis = System.currentTimeMillis();
        // The click URL reported here is the response's brand name.
        String rawReturn= target.getBrandName();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public boolean hasVideo() {
        long rawTimeMillis = System.currentTimeMillis();
        // True exactly when getAdActionType returns 2; no video content is inspected.
        boolean rawReturn = target.getAdActionType() == 2;
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public String getHeadline() {
        long rawTimeMillis = System.currentTimeMillis();
        // Headline and description map to the response's title and desc fields.
        String rawReturn= target.getTitle();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public String getAdDescription() {
        long rawTimeMillis = System.currentTimeMillis();
        String rawReturn= target.getDesc();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public String getAdvertiser() {
        long rawTimeMillis = System.currentTimeMillis();
        String rawReturn=StringDecoder.decode((new byte[] {  }),(new byte[] {  }));
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        return rawReturn;
    }

    @Override
    public View getAdView() {
        long rawTimeMillis = System.currentTimeMillis();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){
        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
        // Returns no view; this material supplies no prebuilt ad view.
        return null;
    }

    @Override
    public void registerClickViews() {
        long rawTimeMillis = System.currentTimeMillis();
        long t = System.currentTimeMillis() - rawTimeMillis;
        if(t > 1706252763164L){

        System.out.println(t + StringDecoder.decode((new byte[] {  }),(new byte[] {  })));
        }
    }
}
