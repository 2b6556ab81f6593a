package unnamed;

import android.content.Context;

/**
 * 运行环境：应用名与构建类型。
 */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    public static String resolveLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String resolveVariant() {
        return BuildConfigConstants.BUILD_TYPE;
    }
}
