package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.GdtStandIn;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK's loader of self-rendered ads: the load answers on the main thread with as many ads as
 * asked, each carrying the request, the price and the settings' fields ({@link GdtStandIn}).
 */
public class NativeUnifiedAD {

    private final Context context;
    private final String posId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.token = token;
        this.listener = listener;
    }

    public void loadData(int count) {
        GdtStandIn.post(() -> {
            AdError refusal = GdtStandIn.refusal();
            if (refusal != null) {
                listener.onNoAD(refusal);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            // Always max(1, count) ads here; the SDK may return fewer.
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(new GdtStandIn.Ad(posId, token)));
            }
            listener.onADLoaded(ads);
        });
    }
}
