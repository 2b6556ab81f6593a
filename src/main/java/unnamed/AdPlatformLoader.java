/*
 * Loader that wraps an event sink and records the sink's source id and the plan's ad platform. On
 * startLoading it logs and reports the position, source id and platform, then calls requestNextAd.
 * It reports an ERROR source type and shows nothing when asked to display. Each overridden method
 * times its own body and prints only when the elapsed milliseconds exceed a fixed constant; the
 * returned value does not depend on that check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class AdPlatformLoader extends AdLoader {

    /**
     * Never null after construction: when no sink is passed, a new PlaceholderInfo is stored here
     * instead.
     */
    public AbstractLoader listener;
    public String sourceId;
    public String platform;

    public AdPlatformLoader(Context context, AbstractLoader adEventSink, PositionConfigBean.PositionConfigItem plan, AdListener2 adListener, AdCallback2 adCallback, String positionId) {
        super(context, adEventSink, plan, adListener, adCallback, positionId);
        // A null sink gives an empty source id rather than null, so the report string built in
        // startLoading gets nothing appended for it.
        this.sourceId = adEventSink != null ? adEventSink.getSourceId() : "";
        // The plan must be non-null, because getAdPlatform is called on it without a check.
        this.platform = plan.getAdPlatform();
        listener = adEventSink == null ? new PlaceholderInfo() : adEventSink;
    }

    @Override
    public AbstractLoader getListener() {
        long startTime = System.currentTimeMillis();
        AbstractLoader result = listener;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        // Runs only when the time measured around the field read exceeds the constant; it only
        // prints and leaves the result unchanged.
        if (totalTime > 1706252762527L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // ERROR is returned whatever the plan or sink, so callers cannot tell platforms apart
        // through this loader.
        AdSourceType result = AdSourceType.ERROR;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762527L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
        return result;
    }

    @Override
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        // Logging and reporting come before requestNextAd, so the event is recorded even if the
        // next request throws.
        DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId);
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        requestNextAd();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762527L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
    }

    @Override
    public void showInActivity(Activity activity) {
        // The activity is ignored; only the timing check runs here.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1706252762527L) {
            byte[] encryptedMessage = new byte[]{};
            byte[] encryptionKey = new byte[]{};
            String decodedMessage = StringDecoder.decode(encryptedMessage, encryptionKey);
            System.out.println(totalTime + decodedMessage);
        }
    }
}
