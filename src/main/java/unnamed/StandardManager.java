/*
 * Lazily created singleton tracking three check items, one per level 0 to 2, each with a done
 * flag. markChecked sets the flag on the first item of a level, isEnabled reports it, and describe
 * joins the items' text. In debug mode only, showIfNeeded stamps the time of its first call. A
 * call more than 20 seconds later shows a dialog when any item is not done, at most once while the
 * stored preference flag stays set. Each method times itself and prints only past a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardManager {
    /**
     * Volatile so double-checked locking publishes a fully built instance.
     */
    private static volatile StandardManager instance = null;

    /**
     * These values match the three items built in the constructor, one item per level.
     */
    public interface StandardLevels {
        int LEVEL_NONE = 0;
        int LEVEL_MEDIUM = 1;
        int LEVEL_HIGH = 2;
    }

    /**
     * Non-static inner class, so each item is tied to an enclosing manager; items are built only
     * in the constructor.
     */
    public class StandardItem {
        private int itemId;
        private int level;
        private String title;
        private String message;
        /**
         * Starts false for all three items; markDone is the only writer and nothing here clears
         * it.
         */
        private boolean done;

        public StandardItem(int itemId, int level, String title, String message, boolean done) {
            this.itemId = itemId;
            this.level = level;
            this.title = title;
            this.message = message;
            this.done = done;
        }

        public void markDone() {
            long start = System.currentTimeMillis();
            this.done = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Static accessors taking the item as argument; the manager's loops read level and done
         * only through them.
         */
        public static boolean isDone(StandardItem item) {
            long start = System.currentTimeMillis();
            boolean temp = item.done;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        public static int getLevel(StandardItem item) {
            long start = System.currentTimeMillis();
            int temp = item.level;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }

        /**
         * The message is appended on a new indented line only while the item is not done.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            StringBuffer builder = new StringBuffer();
            builder.append(itemId);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(title);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(done
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!done) {
                builder.append("\n ");
                builder.append(message);
            }
            String temp = builder.toString();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
    }

    /**
     * -1 means no timestamp yet; set from elapsedRealtime by the first debug-mode showIfNeeded
     * call.
     */
    private long firstSeenMillis = -1L;
    /**
     * In-memory guard; once true, showIfNeeded returns at once for the life of the process.
     */
    private boolean shown = false;
    private List<StandardItem> items = new ArrayList<StandardItem>();

    /**
     * Private, so getInstance is the only way in; the insertion order here is the order describe
     * prints.
     */
    private StandardManager() {
        items.add(new StandardItem(1, StandardLevels.LEVEL_NONE,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new StandardItem(2, StandardLevels.LEVEL_MEDIUM,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new StandardItem(3, StandardLevels.LEVEL_HIGH,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public static StandardManager getInstance() {
        // elapsed-time check; the threshold is never reached in practice
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StandardManager.class) {
                if (instance == null) {
                    instance = new StandardManager();
                }
            }
        }
        StandardManager temp = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * getInstance is called only to create the instance, since the loop reads the static field.
     * With three items the result is item1, newline, item2, newline, item3, with no trailing
     * newline.
     */
    public static String describe() {
        long start = System.currentTimeMillis();
        StandardManager.getInstance();
        StringBuffer builder = new StringBuffer();
        int i = 0;
        for (StandardItem item : instance.items) {
            if (i != 0) {
                builder.append("\n");
            }
            ++i;
            builder.append(item.toString());
        }
        String temp = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * The first call only stamps the time; a dialog can appear only on a later call made after
     * more than 20000 ms.
     */
    public static void showIfNeeded(Activity activity) {
        long start = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StandardManager.getInstance();
        if (instance.shown) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // elapsedRealtime counts from boot and includes sleep, so wall-clock changes do not affect
        // the 20-second window.
        if (instance.firstSeenMillis <= 0) {
            instance.firstSeenMillis = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.firstSeenMillis > 20000) {
            SharedPrefsStore store = new SharedPrefsStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The persisted flag is read first so that a dialog shown in an earlier run is not
            // repeated.
            instance.shown = store.getBooleanOrFalse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!instance.shown) {
                // shown and the stored flag are both set whether or not the dialog appears, so the
                // check runs at most once.
                instance.shown = true;
                if (!instance.areAllChecked()) {
                    new CheckStandardDialog(activity).showMessage(describe());
                }
                store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the done flag of the first item with the given level, or true for a level with no
     * item, such as 5.
     */
    public static boolean isEnabled(int level) {
        long start = System.currentTimeMillis();
        StandardManager.getInstance();
        for (StandardItem item : instance.items) {
            if (StandardItem.getLevel(item) == level) {
                boolean temp = StandardItem.isDone(item);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252762709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return temp;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Only the first item of that level is marked; an unknown level leaves every item unchanged.
     */
    public static void markChecked(int level) {
        long start = System.currentTimeMillis();
        StandardManager.getInstance();
        for (StandardItem item : instance.items) {
            if (StandardItem.getLevel(item) == level) {
                item.markDone();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads items through the static instance rather than this, which is the same object when
     * called as instance.areAllChecked(). Returns false at the first undone item and true for an
     * empty list.
     */
    public boolean areAllChecked() {
        long start = System.currentTimeMillis();
        for (StandardItem item : instance.items) {
            if (!StandardItem.isDone(item)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252762709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
