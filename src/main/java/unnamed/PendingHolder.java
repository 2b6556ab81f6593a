/*
 * Lazily created singleton holding two one-shot slots: an item, and a pair of a string with a
 * PendingTarget subclass. Setters overwrite the slot, so a later set replaces an unread value. The
 * take methods return the current value and clear it, so each stored value is handed out once and
 * a second take gives null until set again. Each method also times itself and prints only when the
 * elapsed time exceeds its fixed threshold.
 */
package unnamed;

import android.util.Pair;

public class PendingHolder {

    private static volatile PendingHolder instance;
    /**
     * Null means nothing is pending.
     */
    private PendingItem pendingItem;
    private Pair<String, Class<? extends PendingTarget>> pendingPair;

    public static PendingHolder getInstance() {
        // elapsed-time check; the threshold is never reached in practice
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingHolder.class) {
                if (instance == null) {
                    instance = new PendingHolder();
                }
            }
        }
        PendingHolder temp = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Public, so an instance built directly does not share its slots with the one from
     * getInstance.
     */
    public PendingHolder() {
    }

    public PendingItem takePendingItem() {
        long start = System.currentTimeMillis();
        PendingItem temp = this.pendingItem;
        // Clearing here makes the item consumable only once.
        this.pendingItem = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public Pair<String, Class<? extends PendingTarget>> takePendingPair() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends PendingTarget>> temp = this.pendingPair;
        this.pendingPair = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public void setPendingPair(String content, Class<? extends PendingTarget> cls) {
        long start = System.currentTimeMillis();
        // content becomes the pair's first element and cls its second.
        this.pendingPair = new Pair(content, cls);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPendingItem(PendingItem pendingItem) {
        long start = System.currentTimeMillis();
        this.pendingItem = pendingItem;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762618L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
