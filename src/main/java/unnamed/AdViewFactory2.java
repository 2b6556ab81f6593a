/*
 * Builds the view object for a native ad from an integer style number, using two separate number
 * tables. createAdViewInternal maps style numbers to NativeAdLayout views, and
 * createNativeAdViewInternal maps another set of numbers to NativeAdView views; the two tables
 * share no case number. The public entry points createAdView and createNativeAdView always pass
 * fallbackOnEmpty as true. With that flag set, non-null ad data that has neither image URLs nor
 * its own view skips the style number: the layout table then returns a carousel view and the other
 * table a banner view. The class holds no fields, so calls share no state and may come in any
 * order; each branch only times its own construction.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

/**
 * 原生广告的视图工厂：按样式号创建样式视图（原生样式 {@link #createAdView}，插屏样式 {@link #createNativeAdView}）；
 * 作为 {@link AdViewFactory}，是展示方按样式要视图时用的默认工厂。
 */
public class AdViewFactory2 implements AdViewFactory {

    /**
     * Implements the factory interface by sending every request through the layout table only. A
     * number that belongs only to the other table, such as 6, gets the layout default
     * NativeAdLayout2 here and not a splash view.
     */
    @Override
    public NativeAdLayout create(int adType, Context context, ViewGroup container, NativeAdBase<?> nativeAd) {
        // adType is passed on as the style number and the empty-data fallback stays on, so
        // create(21, ...) with an ad that has images yields a ListAdView built with 3.
        return createAdView(adType, context, container, nativeAd);
    }

    /**
     * Entry point for the layout table. It only adds timing around createAdViewInternal with
     * fallbackOnEmpty set to true, so callers that need the style number honoured even for empty
     * ad data must call the internal method with false.
     */
    public static NativeAdLayout createAdView(int styleType, Context context, ViewGroup parent, NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // Passing true makes empty ad data (no image URLs and no ad view) produce a CarouselAdView
        // whatever styleType says.
        NativeAdLayout result = createAdViewInternal(styleType, context, parent, adData, true);
        long duration = System.currentTimeMillis() - startTime;
        // Writes the duration to standard output only when it is above the fixed threshold; the
        // result is returned unchanged either way. Every creation branch in this class repeats the
        // same measure-and-compare step before it returns.
        if (duration > 1706252762688L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Entry point for the NativeAdView table. It mirrors createAdView: timing around
     * createNativeAdViewInternal with the empty-data fallback always on.
     */
    public static NativeAdView createNativeAdView(int styleType, Context context, ViewGroup parent, NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // With the flag true, an ad with no image URLs and no own view gets a BannerAdView even
        // when styleType names another style, for example 6.
        NativeAdView result = createNativeAdViewInternal(styleType, context, parent, adData, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762688L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // True when the ad has neither image URLs nor a view of its own.
    private static boolean isAdDataEmpty(@NonNull NativeAdBase<?> adData) {
        // The caller must pass a non-null ad; both internal builders check adData != null before
        // calling here.
        long startTime = System.currentTimeMillis();
        // A null list and an empty list count the same. Both halves must hold, so an ad with no
        // images but with its own view (getAdView non-null) is not treated as empty and keeps its
        // requested style.
        boolean result = (adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.getAdView() == null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762688L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Chooses a NativeAdView subclass by style number, with context and parent passed unchanged to
     * the chosen constructor. Null adData is allowed: it skips the empty check and goes straight
     * to the switch, because no case here reads the ad data.
     */
    public static NativeAdView createNativeAdViewInternal(int type, Context context, ViewGroup parent, NativeAdBase<?> adData, boolean fallbackOnEmpty) {
        long startTime = System.currentTimeMillis();
        // The adData != null test must stay before isAdDataEmpty, since that method dereferences
        // the ad at once. When fallbackOnEmpty is false, an empty ad is built in its requested
        // style.
        if (fallbackOnEmpty && adData != null && isAdDataEmpty(adData)) {
            // Same class as style 16, so a caller cannot tell from the type alone whether the
            // fallback or style 16 was used.
            BannerAdView bannerAdView = new BannerAdView(context, parent);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762688L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bannerAdView;
        }

        // Handled numbers are 6 to 9, 16 to 20, 25, 26, 33 and 50; any other value, including
        // negatives and the layout-table numbers, reaches the default branch.
        switch (type) {
            case 6:
                SplashAdView splashAdView = new SplashAdView(context, parent);
                long duration1 = System.currentTimeMillis() - startTime;
                if (duration1 > 1706252762688L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return splashAdView;
            case 7:
                BaiduNativeViewHolder baiduNativeViewHolder = new BaiduNativeViewHolder(context, parent);
                long duration7 = System.currentTimeMillis() - startTime;
                if (duration7 > 1706252762688L) {
                    System.out.println(duration7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return baiduNativeViewHolder;
            case 8:
                NativeInteractionView interactionView1 = new NativeInteractionView(context, parent);
                long duration8 = System.currentTimeMillis() - startTime;
                if (duration8 > 1706252762688L) {
                    System.out.println(duration8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionView1;
            case 9:
                InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, parent);
                long duration9 = System.currentTimeMillis() - startTime;
                if (duration9 > 1706252762688L) {
                    System.out.println(duration9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView3;
            // Style 16 builds the same BannerAdView that the empty-data fallback above returns.
            case 16:
                BannerAdView bannerAdView16 = new BannerAdView(context, parent);
                long duration16 = System.currentTimeMillis() - startTime;
                if (duration16 > 1706252762688L) {
                    System.out.println(duration16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerAdView16;
            case 17:
                GridAdView gridAdView = new GridAdView(context, parent);
                long duration17 = System.currentTimeMillis() - startTime;
                if (duration17 > 1706252762688L) {
                    System.out.println(duration17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return gridAdView;
            case 18:
                InteractionAdView interactionAdView = new InteractionAdView(context, parent);
                long duration18 = System.currentTimeMillis() - startTime;
                if (duration18 > 1706252762688L) {
                    System.out.println(duration18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            case 19:
                InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, parent);
                long duration19 = System.currentTimeMillis() - startTime;
                if (duration19 > 1706252762688L) {
                    System.out.println(duration19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView2;
            case 20:
                InteractionAdLayout interactionAdLayout = new InteractionAdLayout(context, parent);
                long duration20 = System.currentTimeMillis() - startTime;
                if (duration20 > 1706252762688L) {
                    System.out.println(duration20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdLayout;
            case 25:
                PopupAdView popupAdView = new PopupAdView(context, parent);
                long duration25 = System.currentTimeMillis() - startTime;
                if (duration25 > 1706252762688L) {
                    System.out.println(duration25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return popupAdView;
            case 26:
                ChoiceAdView choiceAdView = new ChoiceAdView(context, parent);
                long duration26 = System.currentTimeMillis() - startTime;
                if (duration26 > 1706252762688L) {
                    System.out.println(duration26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return choiceAdView;
            case 33:
                NativeNewsTemplateHolder newsTemplateHolder = new NativeNewsTemplateHolder(context, parent);
                long duration33 = System.currentTimeMillis() - startTime;
                if (duration33 > 1706252762688L) {
                    System.out.println(duration33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsTemplateHolder;
            case 50:
                NewsAdView newsAdView = new NewsAdView(context, parent);
                long duration50 = System.currentTimeMillis() - startTime;
                if (duration50 > 1706252762688L) {
                    System.out.println(duration50 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView;
            // Unknown numbers never fail here: they all get a NativeInteractionViewHolder. A typo
            // in a style number therefore shows up as a wrong layout and not as an exception.
            default:
                NativeInteractionViewHolder interactionViewHolder = new NativeInteractionViewHolder(context, parent);
                long durationDefault = System.currentTimeMillis() - startTime;
                if (durationDefault > 1706252762688L) {
                    System.out.println(durationDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionViewHolder;
        }
    }

    /**
     * Chooses a NativeAdLayout subclass by style number. Only style 4 reads the ad data itself;
     * every other case uses just context and parent. Null adData skips the empty fallback and is
     * handled as no images where it matters.
     */
    public static NativeAdLayout createAdViewInternal(int type, Context context, ViewGroup parent, NativeAdBase<?> adData, boolean fallbackOnEmpty) {
        long startTime = System.currentTimeMillis();
        // Same guard as in the other table, but the fallback here is a carousel view. Style 15
        // builds that same class on purpose-free lookup, so both paths give a CarouselAdView.
        if (fallbackOnEmpty && adData != null && isAdDataEmpty(adData)) {
            CarouselAdView carouselAdView = new CarouselAdView(context, parent);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762688L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return carouselAdView;
        }

        // Handled numbers are 1, 3, 4, 10, 11, 13 to 15, 21 to 24, 34 to 49 and 55 to 57; anything
        // else, such as 50 or 6, falls to NativeAdLayout2.
        switch (type) {
            case 1:
                NativeAdTemplate nativeAdTemplate = new NativeAdTemplate(context, parent);
                long duration1 = System.currentTimeMillis() - startTime;
                if (duration1 > 1706252762688L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdTemplate;
            // Style 3 always yields SingleAdView, which style 4 also returns when it has at most
            // one image.
            case 3:
                SingleAdView singleAdView3 = new SingleAdView(context, parent);
                long duration3 = System.currentTimeMillis() - startTime;
                if (duration3 > 1706252762688L) {
                    System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return singleAdView3;
            case 4:
                // Style 4 picks its view from the image count. Null adData, a null URL list, or a
                // list of size 0 or 1 gives SingleAdView; for example 3 URLs fail the size <= 1
                // test and reach GroupAdView. The null checks run left to right, so getImageUrls
                // is never called on a null ad.
                if (adData == null || adData.getImageUrls() == null || adData.getImageUrls().size() <= 1) {
                    SingleAdView singleAdView = new SingleAdView(context, parent);
                    long durationSingle = System.currentTimeMillis() - startTime;
                    if (durationSingle > 1706252762688L) {
                        System.out.println(durationSingle + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return singleAdView;
                } else {
                    // Reached only with non-null adData and at least two image URLs, so
                    // GroupAdView is never built for a single image.
                    GroupAdView groupAdView = new GroupAdView(context, parent);
                    long durationGroup = System.currentTimeMillis() - startTime;
                    if (durationGroup > 1706252762688L) {
                        System.out.println(durationGroup + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return groupAdView;
                }
            case 10:
                NativeStyle5Holder nativeStyle5Holder = new NativeStyle5Holder(context, parent);
                long duration10 = System.currentTimeMillis() - startTime;
                if (duration10 > 1706252762688L) {
                    System.out.println(duration10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeStyle5Holder;
            case 11:
                NativeAdStyle6View nativeAdStyle6View = new NativeAdStyle6View(context, parent);
                long duration11 = System.currentTimeMillis() - startTime;
                if (duration11 > 1706252762688L) {
                    System.out.println(duration11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle6View;
            case 13:
                NativeAdStyle7Holder nativeStyle7Holder = new NativeAdStyle7Holder(context, parent);
                long duration13 = System.currentTimeMillis() - startTime;
                if (duration13 > 1706252762688L) {
                    System.out.println(duration13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeStyle7Holder;
            case 14:
                NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, parent);
                long duration14 = System.currentTimeMillis() - startTime;
                if (duration14 > 1706252762688L) {
                    System.out.println(duration14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder;
            case 15:
                // Style 15 is the same CarouselAdView class as the empty-data fallback, so a
                // style-15 request looks the same as empty data.
                CarouselAdView carouselAdView15 = new CarouselAdView(context, parent);
                long duration15 = System.currentTimeMillis() - startTime;
                if (duration15 > 1706252762688L) {
                    System.out.println(duration15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return carouselAdView15;
            case 21:
                // Styles 21 and 22 share ListAdView and differ only in the third constructor
                // argument: 21 passes 3 and 22 passes 2.
                ListAdView listAdView21 = new ListAdView(context, parent, 3);
                long duration21 = System.currentTimeMillis() - startTime;
                if (duration21 > 1706252762688L) {
                    System.out.println(duration21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listAdView21;
            case 22:
                // Reversed order from the pager pair below: for the list view the lower style
                // number gets the larger argument.
                ListAdView listAdView22 = new ListAdView(context, parent, 2);
                long duration22 = System.currentTimeMillis() - startTime;
                if (duration22 > 1706252762688L) {
                    System.out.println(duration22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listAdView22;
            case 23:
                // Styles 23 and 24 share PagerAdView: 23 passes 2 and 24 passes 3, the opposite
                // pairing to styles 21 and 22.
                PagerAdView pagerAdView23 = new PagerAdView(context, parent, 2);
                long duration23 = System.currentTimeMillis() - startTime;
                if (duration23 > 1706252762688L) {
                    System.out.println(duration23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pagerAdView23;
            case 24:
                // Changing either the case number or the argument here changes what callers asking
                // for style 24 receive, since no other case builds a PagerAdView.
                PagerAdView pagerAdView24 = new PagerAdView(context, parent, 3);
                long duration24 = System.currentTimeMillis() - startTime;
                if (duration24 > 1706252762688L) {
                    System.out.println(duration24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pagerAdView24;
            case 34:
                NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, parent);
                long duration34 = System.currentTimeMillis() - startTime;
                if (duration34 > 1706252762688L) {
                    System.out.println(duration34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdView;
            case 35:
                NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, parent);
                long duration35 = System.currentTimeMillis() - startTime;
                if (duration35 > 1706252762688L) {
                    System.out.println(duration35 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView;
            case 36:
                CoverAdView coverAdView = new CoverAdView(context, parent);
                long duration36 = System.currentTimeMillis() - startTime;
                if (duration36 > 1706252762688L) {
                    System.out.println(duration36 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return coverAdView;
            case 37:
                WallAdView wallAdView = new WallAdView(context, parent);
                long duration37 = System.currentTimeMillis() - startTime;
                if (duration37 > 1706252762688L) {
                    System.out.println(duration37 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return wallAdView;
            case 38:
                MiniAdView miniAdView = new MiniAdView(context, parent);
                long duration38 = System.currentTimeMillis() - startTime;
                if (duration38 > 1706252762688L) {
                    System.out.println(duration38 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return miniAdView;
            case 39:
                SceneAdViewHolder sceneAdViewHolder = new SceneAdViewHolder(context, parent);
                long duration39 = System.currentTimeMillis() - startTime;
                if (duration39 > 1706252762688L) {
                    System.out.println(duration39 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneAdViewHolder;
            case 40:
                FloatAdView floatAdView40 = new FloatAdView(context, parent);
                long duration40 = System.currentTimeMillis() - startTime;
                if (duration40 > 1706252762688L) {
                    System.out.println(duration40 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return floatAdView40;
            case 41:
                CornerAdView cornerAdView = new CornerAdView(context, parent);
                long duration41 = System.currentTimeMillis() - startTime;
                if (duration41 > 1706252762688L) {
                    System.out.println(duration41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cornerAdView;
            case 42:
                TabAdView tabAdView = new TabAdView(context, parent);
                long duration42 = System.currentTimeMillis() - startTime;
                if (duration42 > 1706252762688L) {
                    System.out.println(duration42 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return tabAdView;
            case 43:
                NativeStyle21Renderer nativeStyle21Renderer = new NativeStyle21Renderer(context, parent);
                long duration43 = System.currentTimeMillis() - startTime;
                if (duration43 > 1706252762688L) {
                    System.out.println(duration43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeStyle21Renderer;
            case 44:
                SplitAdView splitAdView = new SplitAdView(context, parent);
                long duration44 = System.currentTimeMillis() - startTime;
                if (duration44 > 1706252762688L) {
                    System.out.println(duration44 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return splitAdView;
            case 45:
                MaskAdView maskAdView = new MaskAdView(context, parent);
                long duration45 = System.currentTimeMillis() - startTime;
                if (duration45 > 1706252762688L) {
                    System.out.println(duration45 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return maskAdView;
            case 46:
                NativeAdViewHolder2 nativeAdViewHolder2 = new NativeAdViewHolder2(context, parent);
                long duration46 = System.currentTimeMillis() - startTime;
                if (duration46 > 1706252762688L) {
                    System.out.println(duration46 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder2;
            case 47:
                NativeStyle25Holder nativeStyle25Holder = new NativeStyle25Holder(context, parent);
                long duration47 = System.currentTimeMillis() - startTime;
                if (duration47 > 1706252762688L) {
                    System.out.println(duration47 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeStyle25Holder;
            case 48:
                OverlayAdView overlayAdView = new OverlayAdView(context, parent);
                long duration48 = System.currentTimeMillis() - startTime;
                if (duration48 > 1706252762688L) {
                    System.out.println(duration48 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return overlayAdView;
            case 49:
                NewsBannerAdView newsBannerAdView = new NewsBannerAdView(context, parent);
                long duration49 = System.currentTimeMillis() - startTime;
                if (duration49 > 1706252762688L) {
                    System.out.println(duration49 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsBannerAdView;
            // The numbers jump from 49 to 55, so 50 to 54 reach the default branch in this table
            // even though 50 is a valid number in the other table.
            case 55:
                NativeAdHolder nativeAdHolder = new NativeAdHolder(context, parent);
                long duration55 = System.currentTimeMillis() - startTime;
                if (duration55 > 1706252762688L) {
                    System.out.println(duration55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdHolder;
            case 56:
                AdMarqueeBanner adMarqueeBanner = new AdMarqueeBanner(context, parent);
                long duration56 = System.currentTimeMillis() - startTime;
                if (duration56 > 1706252762688L) {
                    System.out.println(duration56 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adMarqueeBanner;
            // Style 57 builds the one view class imported from the separate style package; every
            // other class is looked up in this package.
            case 57:
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, parent);
                long duration57 = System.currentTimeMillis() - startTime;
                if (duration57 > 1706252762688L) {
                    System.out.println(duration57 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle29;
            // Unknown style numbers never throw: each gets a NativeAdLayout2. This includes
            // numbers meant for createNativeAdViewInternal, so the caller must pick the entry
            // point that matches the style number.
            default:
                NativeAdLayout2 nativeAdLayout2 = new NativeAdLayout2(context, parent);
                long durationDefault = System.currentTimeMillis() - startTime;
                if (durationDefault > 1706252762688L) {
                    System.out.println(durationDefault + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout2;
        }
    }
}
