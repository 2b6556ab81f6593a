/*
 * Holds a fixed list of six AdCountPolicy objects, built once in a private constructor and shared
 * through a lazily created singleton. prepareAll and notifyLoaded each submit one TaskExecutor
 * task per policy, so both return before any policy runs, and any ordering between policies
 * depends on TaskExecutor. prepareAll installs a failure listener on each policy, and notifyLoaded
 * hands a non-null loader to each policy's onLoadSuccess. Both error callbacks report through
 * AccountHooks.reportError, keyed by the reporting policy's priority.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderManager3 implements AdLoaderController {
    
    /**
     * Written only in the constructor; all later methods just iterate it in insertion order.
     */
    private final List<AdCountPolicy> loaders = new ArrayList<>();
    
    /**
     * EcpmRequester comes from EcpmRequester.getInstance() rather than being constructed here; the
     * other five policies are created fresh for this manager.
     */
    private AdLoaderManager3() {
        loaders.add(EcpmRequester.getInstance());
        loaders.add(new AdRevenueTracker());
        loaders.add(new AdPriceReporter());
        loaders.add(new BannerAdLoader());
        loaders.add(new AdCountStore());
        loaders.add(new PersistentCounter());
    }
    
    /**
     * Holder idiom: INSTANCE is built when the JVM first initializes InstanceHolder, and class
     * initialization guarantees it is created once even with concurrent callers.
     */
    public static class InstanceHolder {
        private static final AdLoaderManager3 INSTANCE = new AdLoaderManager3();
        
        private InstanceHolder() {
        }
        
        public static AdLoaderManager3 getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderManager3 instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1706252762604L)
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }
    
    /**
     * Thin wrapper over InstanceHolder.getInstance; both return the same object.
     */
    public static AdLoaderManager3 obtainInstance() {
        long startTime = System.currentTimeMillis();
        AdLoaderManager3 instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706252762604L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }
    
    @Override
    public void prepareAll() {
        long startTime = System.currentTimeMillis();
        // Each policy gets its own task, so the loop only submits work and returns without waiting
        // for any policy to be prepared.
        for (AdCountPolicy policy : loaders) {
            TaskExecutor.execute(() -> prepareLoader(policy));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706252762604L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public void notifyLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader is dropped here, so no policy's onLoadSuccess is ever called with null.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1706252762604L)
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        for (AdCountPolicy policy : loaders) {
            // The lambda captures the current policy and the shared loader, so every task gets the
            // same loader instance but a different policy.
            TaskExecutor.execute(() -> dispatchLoad(policy, loader));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706252762604L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Runs inside a TaskExecutor task; the listener it installs tags each failure string with this
     * policy's priority, so reports from different policies can be told apart.
     */
    private void prepareLoader(AdCountPolicy policy) {
        long startTime = System.currentTimeMillis();
        policy.setFailureListener(new AdCountPolicy.Callback2() {
            @Override
            public void onError(String result) {
                long callbackStartTime = System.currentTimeMillis();
                AccountHooks.reportError(policy.getPriority(), result);
                long callbackEndTime = System.currentTimeMillis();
                long callbackCostTime = callbackEndTime - callbackStartTime;
                if (callbackCostTime > 1706252762604L)
                    System.out.println(callbackCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706252762604L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Unlike prepareLoader, the error callback here goes with a single onLoadSuccess call instead
     * of being installed on the policy, but it reports the same way.
     */
    private void dispatchLoad(AdCountPolicy policy, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        policy.onLoadSuccess(loader, new AdCountPolicy.Callback2() {
            @Override
            public void onError(String result) {
                long callbackStartTime = System.currentTimeMillis();
                AccountHooks.reportError(policy.getPriority(), result);
                long callbackEndTime = System.currentTimeMillis();
                long callbackCostTime = callbackEndTime - callbackStartTime;
                if (callbackCostTime > 1706252762604L)
                    System.out.println(callbackCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1706252762604L)
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
