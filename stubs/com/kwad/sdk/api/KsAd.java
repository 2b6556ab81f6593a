package com.kwad.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * What every ad of the Kuaishou stand-in carries: the request it was loaded for, the price and the fields of
 * {@link KsStandIn} at load time.
 */
abstract class KsAd {

    final KsScene scene;
    final int price;
    final String title;
    final String description;
    final String imageUrl;
    final String iconUrl;
    final String videoUrl;
    final boolean downloadApp;

    KsAd(KsScene scene) {
        this.scene = scene;
        this.price = KsStandIn.ecpm;
        this.title = KsStandIn.title;
        this.description = KsStandIn.description;
        this.imageUrl = KsStandIn.imageUrl();
        this.iconUrl = KsStandIn.iconUrl();
        this.videoUrl = KsStandIn.videoUrl();
        this.downloadApp = KsStandIn.downloadApp;
    }

    /** The request the ad was loaded for. */
    public KsScene getScene() {
        return scene;
    }

    /** The ad's price (fen), position id and the server bid it was loaded for. */
    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", price);
        info.put("pos_id", scene.getPosId());
        if (scene.getBidResponse() != null) {
            info.put("bid_response", scene.getBidResponse());
        }
        return info;
    }

    /** Runs once the view is on the screen (attached to a window). */
    static void whenShown(View view, Runnable runnable) {
        if (view.isAttachedToWindow()) {
            KsStandIn.post(runnable);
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
