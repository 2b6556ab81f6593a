/*
 * Looks up an ad-source name in AdLoaderManager to get a ComponentInfo, then builds classes
 * reflectively. findAdapter creates an AbstractLoader from the entry's sourceClass. createAdLoader
 * creates an AdLoaderFactory2 from the entry's targetClass and asks that factory to build the
 * AdLoader. A missing entry or a failed instantiation gives null rather than an exception. Each
 * method measures elapsed milliseconds with System.currentTimeMillis and prints the figure only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class ConfigLookup {

    private static AdLoaderFactory2 createLoaderInstance(Class<?> clazz) {
        long size = System.currentTimeMillis();
        AdLoaderFactory2 instance;
        try {
            // Class.newInstance needs an accessible no-argument constructor. Any failure,
            // including a null class, is caught and turns into a null result.
            instance = (AdLoaderFactory2) clazz.newInstance();
        } catch (Exception e) {
            long sw = System.currentTimeMillis() - size;
            // Elapsed time is printed only above this fixed threshold, here and in the other
            // methods.
            if (sw > 1706252762477L) {
                System.out.println(sw + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long sw = System.currentTimeMillis() - size;
        if (sw > 1706252762477L) {
            System.out.println(sw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static AbstractLoader createAdapterInstance(Class<?> clazz) {
        long size = System.currentTimeMillis();
        AbstractLoader instance = null;
        try {
            // Unlike createLoaderInstance, this method checks for a null class up front and
            // returns null without trying to instantiate.
            if (clazz != null) {
                instance = (AbstractLoader) clazz.newInstance();
            }
        } catch (Exception e) {
            // instantiation failure leaves instance null
        }

        // Only an instance that was built successfully is logged, using its getName() and its
        // string form.
        if (instance != null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + instance);
        }
        long sw = System.currentTimeMillis() - size;
        if (sw > 1706252762477L) {
            System.out.println(sw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    public static AdLoader createAdLoader(Context context, AbstractLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdCallback2 callback, String positionName) {
        long size = System.currentTimeMillis();
        String tag=StringDecoder.decode(new byte[]{}, new byte[]{})+positionName+StringDecoder.decode(new byte[]{}, new byte[]{});
        String adLoaderName = "";
        // A null adLoader is looked up under the empty name and then takes the same not-found path
        // as any unregistered name.
        if (adLoader != null) {
            adLoaderName = adLoader.getName();
        }
        ComponentInfo adConfig = AdLoaderManager.getAdConfig(adLoaderName);
        AdLoaderFactory2 factory = null;
        if (adConfig != null) {
            factory = createLoaderInstance(adConfig.targetClass);
        }
        // A missing config entry and a factory that failed to instantiate both reach the warning
        // below and end in a null return.
        if (factory != null) {
            AdLoader adLoaderObj = factory.createAdLoader(context, adLoader, configItem, listener, callback, positionName);
            long sw = System.currentTimeMillis() - size;
            if (sw > 1706252762477L) {
                System.out.println(sw + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderObj;
        } else {
            DebugLogger.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long sw = System.currentTimeMillis() - size;
        if (sw > 1706252762477L) {
            System.out.println(sw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static AbstractLoader findAdapter(String adLoaderName) {
        long size = System.currentTimeMillis();
        ComponentInfo factory = AdLoaderManager.getAdConfig(adLoaderName);
        if (factory != null) {
            // This uses sourceClass while createAdLoader uses targetClass, so one registered entry
            // serves both lookups.
            AbstractLoader abstractLoaderObj = createAdapterInstance(factory.sourceClass);
            long sw = System.currentTimeMillis() - size;
            if (sw > 1706252762477L) {
                System.out.println(sw + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return abstractLoaderObj;
        }
        long sw = System.currentTimeMillis() - size;
        if (sw > 1706252762477L) {
            System.out.println(sw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
