/*
 * Answers permission queries by passing the context and permission name along a handler chain
 * built once when the class loads: DefaultChainHandler, then PackageCheckHandler, then
 * ActivityCheckHandler, then DefaultPermissionHandler. The answer is whatever the chain returns.
 */
package unnamed;

import android.content.Context;

public class PermissionChecker {
    /**
     * Head of the chain; set only by the static block below.
     */
    private static AbstractAdChainHandler handlerChain;

    public static boolean hasPermission(Context context, String permission) {
        long startTime0 = System.currentTimeMillis();
        boolean result = handlerChain.handle(context, permission);
        long timeCost0 = System.currentTimeMillis() - startTime0;
        if (timeCost0 > 1706252762607L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    static {
        handlerChain = new DefaultChainHandler();
        AbstractAdChainHandler packageHandler = new PackageCheckHandler();
        handlerChain.setNext(packageHandler);
        AbstractAdChainHandler activityHandler = new ActivityCheckHandler();
        packageHandler.setNext(activityHandler);
        activityHandler.setNext(new DefaultPermissionHandler());
    }
}
