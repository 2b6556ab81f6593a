/*
 * Lazily builds one shared PayloadHandler with double-checked locking. getInstance reads the
 * volatile field, then locks on PayloadHandler.class and checks again before calling
 * createInstance. createInstance reads the handler class from the SdkConfig in ComponentRegistry
 * and instantiates it by reflection. It falls back to EventLogger when custom handlers are
 * disabled, no class is set, or instantiation throws. Any other Throwable is passed on to the
 * caller unchanged.
 */
package unnamed;

public class LazyHandlerHolder {

    /**
     * Volatile, so a thread reading it outside the lock sees a fully published handler.
     */
    private static volatile PayloadHandler instance;

    public static PayloadHandler getInstance() {

        long start = System.currentTimeMillis();
        PayloadHandler result;
        long cost;
        if (instance == null) {
            Throwable failure = null;
            synchronized(PayloadHandler.class) {
                try {
                    // Checked again under the lock because another thread may have built the
                    // handler while this one waited.
                    if (instance == null) {
                        createInstance();
                    }
                } catch (Throwable e) {
                    // Kept and thrown after the lock is released; instance stays null, so a later
                    // call tries creation again.
                    failure = e;
                }
            }
            if (failure != null) {
                cost = System.currentTimeMillis() - start;
                if (cost > 1706252763182L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw LazyHandlerHolder.<RuntimeException>rethrow(failure);
            }
        }

        result = instance;
        cost = System.currentTimeMillis() - start;
        if (cost > 1706252763182L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static void createInstance() {

        long start = System.currentTimeMillis();
        SdkConfig config = ComponentRegistry.get(SdkConfig.class);
        long cost;
        if (!config.isCustomHandlerDisabled() && config.getActivityClass() != null) {
            Class<? extends PayloadHandler> clazz = config.getActivityClass();

            try {
                instance = clazz.newInstance();
                cost = System.currentTimeMillis() - start;
                if (cost > 1706252763182L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } catch (Exception e) {
                instance = new EventLogger();
                cost = System.currentTimeMillis() - start;
                if (cost > 1706252763182L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        } else {
            instance = new EventLogger();
            cost = System.currentTimeMillis() - start;
            if (cost > 1706252763182L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions pass undeclared; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
