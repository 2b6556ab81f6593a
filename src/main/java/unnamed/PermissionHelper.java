/*
 * Opens the debug panel after asking for the phone-state permission. The rationale step always
 * asks again, and the request screen is made full screen. On grant, the panel shows the app's
 * debug model plus an SDK entry that opens SdkInformationDisplay when picked. On denial a toast is
 * always shown, preceded by a confirm dialog when any denial is permanent.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.yao.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 权限
 */
public class PermissionHelper {

    /**
     * 显示数据调试面板
     */
    public static void showDebugPanel(final Activity activity) {
        PermissionUtils.permission(
                "android.permission.READ_PHONE_STATE"
        ).rationale((activity2, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        DebugModel model = InformationDisplay.getDebugModel(activity);
                        DebugModel sdkModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                            SdkInformationDisplay.show(activity);
                        });
                        // The panel is built from the application context, while both models still
                        // hold the activity.
                        DebugPanelBuilder.from(AppUtils3.getApplication()).add(model).add(sdkModel).show();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // A permanently denied permission cannot be requested again, so the dialog
                        // is shown in addition to the toast.
                        if (!deniedForever.isEmpty()) {
                            AppUtils3.showConfirmDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }
                })
                .theme(ScreenUtils::setFullScreen).request();
    }
}
