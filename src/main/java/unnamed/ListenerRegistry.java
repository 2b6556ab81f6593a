/*
 * Singleton facade for ad-position lookups and ad listeners. findMatches delegates to
 * AdLoaderSelector.getLoaderList with the same position ID and count. addListener and
 * removeListener forward to the PositionAdManager singleton, so listeners are actually registered
 * there. The shared instance is created lazily by the nested InstanceHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    private final List<ValueCallback2<AdItem>> listeners = new ArrayList<>();

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first loaded; JVM class initialisation makes this
         * thread-safe without explicit locking.
         */
        private static final ListenerRegistry INSTANCE_LISTENER_REGISTRY_A = new ListenerRegistry();

        private InstanceHolder() {}

        public static ListenerRegistry getInstance() {
            long lx =System.currentTimeMillis();
            ListenerRegistry hhh = INSTANCE_LISTENER_REGISTRY_A;
            long lxc =System.currentTimeMillis();if(lxc-lx>1706252762607L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return hhh;
        }
    }

    public static ListenerRegistry getInstance() {
        long lx =System.currentTimeMillis();
        ListenerRegistry hhh = InstanceHolder.getInstance();
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762607L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return hhh;
    }

    /**
     * positionId must be non-null, as the annotation declares; the list comes straight from
     * AdLoaderSelector.
     */
    public List<AdItem> findMatches(@NonNull String positionId, int count) {
        long lx =System.currentTimeMillis();
        List<AdItem> hhh = AdLoaderSelector.getLoaderList(positionId, count);
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762607L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return hhh;
    }

    public void addListener(ValueCallback2<AdItem> listener) {
        long lx =System.currentTimeMillis();
        // Registration lives in PositionAdManager, so removing a listener must also go through it,
        // as removeListener does.
        PositionAdManager.getInstance().addListener(listener);
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762607L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean removeListener(ValueCallback2<AdItem> listener) {
        long lx =System.currentTimeMillis();
        boolean hhh = PositionAdManager.getInstance().removeListener(listener);
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762607L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return hhh;
    }
}
