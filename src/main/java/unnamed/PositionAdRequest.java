/*
 * Position-based ad request that inherits loading from BaseAdRequest and overrides only two
 * reporting hooks, both of which write log output. reportEvent logs one formatted line with the
 * class name, ad format, slot and position id. reportResult runs the base reporting first and then
 * logs the position id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdRequest extends BaseAdRequest {

    public PositionAdRequest(Context context, AbstractLoader eventSink, PositionConfigBean.PositionConfigItem configData, AdListener2 adListener2, AdCallback2 adCallback2, String positionId) {
        super(context, eventSink, configData, adListener2, adCallback2, positionId);
    }

    @Override
    public void reportEvent(String eventName) {
        final long st = System.currentTimeMillis();

        // An empty position id, or one equal to a decoded comparison value, is replaced by
        // fallbackId in the log line.
        String pgId = this.positionId;
        if (TextUtils.isEmpty(pgId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pgId)) {
            pgId = fallbackId;
        }
        // Locale.CHINA keeps the formatting the same whatever the device locale; eventName is not
        // among the format arguments.
        String msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), PositionAdRequest.class.getSimpleName(), adFormat, adSlot, pgId);
        DebugLogger.logError(this.logTag, msg);

        final long et = System.currentTimeMillis();
        if ((et - st) > 1706252762527L) {
            System.out.println(et - st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportResult() {
        final long st = System.currentTimeMillis();

        // The base reporting runs first, so its work comes before this class's log line.
        super.reportResult();
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

        String DEBUG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackId + StringDecoder.decode(new byte[]{}, new byte[]{});

        final long et = System.currentTimeMillis();
        if ((et - st) > 1706252762527L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
