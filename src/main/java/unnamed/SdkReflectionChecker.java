/*
 * Reads a boolean through reflection. On API 21 and above, it loads a class whose name is decoded
 * at runtime, calls a static no-argument method to get an instance, then calls a no-argument
 * method on that instance and returns its result if it is a Boolean. A failure, a null, a
 * non-Boolean result or an older API level yields false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class SdkReflectionChecker {
    /**
     * 通过反射取得实例并调用其布尔方法，失败时返回 false
     */
    public static boolean isSdkReflectionSupported() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }

            Class<?> targetCls = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // 取得实例的静态方法
            Method instanceMtd = targetCls.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (null == instanceMtd) {
                return false;
            }

            Object instance = instanceMtd.invoke(null);
            if (null == instance) {
                return false;
            }

            // 在实例上调用的布尔方法
            Method flagMethod = targetCls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null == flagMethod) {
                return false;
            }

            Object result = flagMethod.invoke(instance);
            if (result instanceof Boolean) {
                return (boolean) result;
            }

        } catch (Throwable t) {
            // Any Throwable, such as a missing class or method, ends here; the stack trace is
            // printed only in verbose mode.
            if (FeatureFlags2.isVerboseMode()) {
                t.printStackTrace();
            }
        }

        return false;
    }
}
