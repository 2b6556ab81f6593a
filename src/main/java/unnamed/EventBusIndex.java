/*
 * Gives EventBus a prebuilt map from subscriber class to its subscriber methods, so that the
 * subscriptions of SplashScreen and MainActivity are looked up here rather than discovered at
 * runtime. The static block fills the map once, when the class loads, and getSubscriberInfo only
 * reads from it.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // SplashScreen's single method takes StickyFlagEvent on the main thread with priority 0
        // and sticky delivery, so a sticky event posted earlier reaches it when it registers.
        SubscriberMethodInfo[] stickyFlagEventInfoInfos = new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStickyFlagEvent", StickyFlagEvent.class, ThreadMode.MAIN, 0, true),
        };
        // The true argument tells EventBus to also check superclasses for subscriber info.
        putSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true, stickyFlagEventInfoInfos));

        // MainActivity's entries that pass 0 and true are sticky with priority 0. The two built
        // with the three-argument constructor are non-sticky with priority 0.
        SubscriberMethodInfo[] emptyHolderInfoInfos = new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RunnableHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ModelHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EmptyHolder3.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), Toggle.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EmptyHolder.class, ThreadMode.MAIN, 0, true),
        };
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, emptyHolderInfoInfos));

    }

    private static void putSubscriberInfo(SubscriberInfo info) {
        // Keyed by subscriber class, so a second put for the same class would replace the first
        // entry.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes absent from the map yield null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
