/*
 * Builds an update prompt from updateInfo whose message is the version name, three newlines, then
 * the update content. Each button click runs the matching base-class action, dismisses the dialog
 * through AdDisplayer, then reports the click to Sensors Data.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialogProvider extends UpdateDialogBase {


    @Override
    public Dialog createDialog(Activity activity) {
        String message = updateInfo.getVersionName() + "\n\n\n" + updateInfo.getUpdateContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message)
                .setTitle("你有新版本需要更新")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {

                        onPositiveAction();
                        AdDisplayer.dismiss((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // The neutral button appears only when the neutral flag is on and the update is not
        // forced.
        if (updateInfo.isNeutralEnabled() && !updateInfo.isForceUpdate()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {

                    onNeutralAction();
                    AdDisplayer.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // A forced update drops the negative button as well, leaving the positive button as the
        // only one.
        if (!updateInfo.isForceUpdate()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {

                    onNegativeAction();
                    AdDisplayer.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // With cancel disabled, the back key and outside taps cannot close the dialog, so a forced
        // update can be left only through the positive button.
        builder.setCancelable(false);
        return builder.create();
    }
}
