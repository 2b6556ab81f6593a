package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * What every ad of the CSJ stand-in carries: the request it was loaded for, the price and the fields of
 * {@link CsjStandIn} at load time.
 */
abstract class CsjAd {

    final AdSlot slot;
    final int price;
    final String title;
    final String description;
    final String imageUrl;
    final String iconUrl;
    final String videoUrl;
    final int interactionType;
    TTAppDownloadListener downloadListener;
    /** The context the ad's views are made in (the one the loader was made with). */
    Context context;
    boolean destroyed;

    CsjAd(AdSlot slot) {
        this.slot = slot;
        this.price = CsjStandIn.ecpm;
        this.title = CsjStandIn.title;
        this.description = CsjStandIn.description;
        this.imageUrl = CsjStandIn.imageUrl();
        this.iconUrl = CsjStandIn.iconUrl();
        this.videoUrl = CsjStandIn.videoUrl();
        this.interactionType = CsjStandIn.downloadApp
                ? TTAdConstant.INTERACTION_TYPE_DOWNLOAD : TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** The request the ad was loaded for. */
    public AdSlot getAdSlot() {
        return slot;
    }

    /** The ad's price (fen), code id and the server bid it was loaded for. */
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", price);
        info.put("code_id", slot.getCodeId());
        if (slot.getBidAdm() != null) {
            info.put("bid_adm", slot.getBidAdm());
        }
        return info;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** A click on a download ad "downloads" the app. */
    void onClicked() {
        TTAppDownloadListener listener = downloadListener;
        if (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD && listener != null) {
            listener.onDownloadActive(100, 0, title + ".apk", title);
            listener.onDownloadFinished(100, title + ".apk", title);
        }
    }

    /** Runs once the view is on the screen (attached to a window). */
    static void whenShown(View view, Runnable runnable) {
        if (view.isAttachedToWindow()) {
            CsjStandIn.post(runnable);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                runnable.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
