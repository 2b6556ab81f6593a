/*
 * Receives confirm and dismiss outcomes, each carrying a GdtApkType.Type value.
 */
package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

public interface AppActionCallback {
    void onConfirm(GdtApkType.Type apkType);

    void onDismiss(GdtApkType.Type currentApkType);
}
