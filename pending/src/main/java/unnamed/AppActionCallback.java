package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

public interface AppActionCallback {
    void onApkTypeChanged(GdtApkType.Type apkType);

    void onApkTypeReset(GdtApkType.Type currentApkType);
}
