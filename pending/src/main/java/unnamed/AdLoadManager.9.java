package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoadBase implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadScheduler scheduler;
    private AdLoader headLoader;

    @Override
    public void onReleased() {
        final long startTime = System.currentTimeMillis();

        loaderList.clear();
        if (!scheduler.isActive()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader cursor = firstLoader;
        AdLog.logInfo(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (preloadMode
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Release every loader in the chain, logging its state first
        while (cursor != null) {
            String status;
            if (cursor.isLoadSucceeded()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (cursor.isLoading()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (cursor.isLoadFailed()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            AdLog.logDetail(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cursor.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
            cursor.destroy();
            getTracker().release(trackerKey);
            cursor = cursor.getNextLoader();
        }

        mainHandler.postDelayed(scheduler.getTimeoutTask(), releaseDelayMillis);
        new AdPositionLoader.SlotActions(slotId).requestLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable o, Object rawEvent) {
        final long startTime = System.currentTimeMillis();
        if (!(rawEvent instanceof AdEvent)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762465L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdEvent event = (AdEvent) rawEvent;
        String type = event.type;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AdLog.logDebug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preloadMode) {
                preload();
            } else {
                scheduleRetry();
            }
            onStart();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            logReport(event.payload);
            attachRequest(event.payload);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AdLog.logDebug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + event.detail);
            TaskRunner.run(() -> handleEvent(event));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            AdLog.logDebug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preloadMode) {
                preload();
            } else {
                scheduleRetry();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762465L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void switchLoader(AdLoader previous, AdLoader next);

}
