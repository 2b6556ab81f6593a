/*
 * Shows the ad SDK's open-or-install dialog and turns its outcome into callback calls plus
 * reported events. showOpenOrInstallDialog stores the SDK's return code in the shared static
 * lastDialogResult and reports it. A later button click goes to installOrOpenApp (button 1) or
 * installOrOpenAppBackground (any other button). Each of these reads lastDialogResult and chooses
 * INSTALL when it is 1 and OPEN for anything else. The click path therefore uses whatever code the
 * latest completed showOpenOrInstallDialog call stored. Every outcome ends in reportResult, which
 * sends an event carrying two numbers.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInstallOpener {

    // Last value returned by showOpenOrInstallAppDialog; -100 until the dialog was shown
    private static int lastDialogResult = -100;

    /**
     * Confirm path. When lastDialogResult is 1 it confirms INSTALL and reports (1, 0). Any other
     * value, including the initial -100 or 0, confirms OPEN and reports (2, 0). The second report
     * value 0 sets this path apart from the dismiss path, which reports 1.
     */
    private static void doInstallOrOpen(AppActionCallback callback) {
        long longToken = System.currentTimeMillis();
        if(lastDialogResult == 1){
            callback.onConfirm(GdtApkType.Type.INSTALL);
            reportResult(1, 0);
        }else {
            //open
            callback.onConfirm(GdtApkType.Type.OPEN);
            reportResult(2, 0);
        }
        long currentTimenew = System.currentTimeMillis();
        long elapsed = currentTimenew - longToken;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for any button code other than 1; delegates to the dismiss variant.
     */
    public static void installOrOpenAppBackground(AppActionCallback callback) {
        long longToken = System.currentTimeMillis();
        doInstallOrOpenLegacy(callback);
        long elapsed = System.currentTimeMillis() - longToken;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for button code 1; delegates to the confirm variant.
     */
    public static void installOrOpenApp(AppActionCallback callback) {
        long longToken = System.currentTimeMillis();
        doInstallOrOpen(callback);
        long currentTimenew = System.currentTimeMillis();
        long elapsed = currentTimenew - longToken;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors doInstallOrOpen but calls onDismiss instead of onConfirm and reports 1 as the second
     * value. For example, lastDialogResult 2 gives onDismiss(OPEN) and reportResult(2, 1).
     */
    private static void doInstallOrOpenLegacy(AppActionCallback callback) {
        long longToken = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            callback.onDismiss(GdtApkType.Type.INSTALL);
            reportResult(1, 1);
        } else {
            callback.onDismiss(GdtApkType.Type.OPEN);
            reportResult(2, 1);
        }
        long currentTimenew = System.currentTimeMillis();
        long elapsed = currentTimenew - longToken;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(AppActionCallback callback) {
        long longToken = System.currentTimeMillis();
        // The returned code is stored before the checks below, and the click handlers read it
        // later. A click delivered before this call returns still sees the earlier value.
        lastDialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(
                new GDTAppDialogClickListener() {
                    @Override
                    public void onButtonClick(int which) {
                        long longToken = System.currentTimeMillis();
                        // Button code 1 confirms; every other code dismisses.
                        if (which == 1) {
                            AppInstallOpener.installOrOpenApp(callback);
                        } else {
                            AppInstallOpener.installOrOpenAppBackground(callback);
                        }
                        long currentTimenew = System.currentTimeMillis();
                        long elapsed = currentTimenew - longToken;
                        if (elapsed > 1706252763036L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // Code 0 dismisses at once with NO_APP. Codes 1 and 2 are only reported, which leaves the
        // callback to the click handler. Any other code does nothing. The second report value -100
        // marks a report made from the dialog result itself rather than from a click.
        int i = lastDialogResult;
        if (i == 0) {
            callback.onDismiss(GdtApkType.Type.NO_APP);
            reportResult(0, -100);
        } else if (i == 1) {
            reportResult(1, -100);
        } else if (i == 2) {
            reportResult(2, -100);
        }
        long currentTimenew = System.currentTimeMillis();
        long elapsed = currentTimenew - longToken;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Packs both ints into a JSONObject under two keys and sends it as an event through the
     * application-wide EventReporter. A JSONException from put is printed and the event is not
     * sent.
     */
    private static void reportResult(int i, int i2) {
        long longToken = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            EventReporter.getInstance(AppCore.getApplication())
                    .sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimenew = System.currentTimeMillis();
        long elapsed = currentTimenew - longToken;
        if (elapsed > 1706252763036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
