package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.GdtStandIn;

import java.util.Map;

/**
 * Stand-in for the GDT SDK's manager: the buyer id the app sends for a server-to-server bid, and the dialog that
 * offers to install or open the app an ad brought ({@link GdtStandIn#pendingApp}).
 */
public final class GDTAdManager {

    GDTAdManager() {
    }

    /** The buyer id of this app's SDK; empty before init. */
    public String getBuyerId(Map<String, Object> params) {
        return GDTAdSdk.isInitialised() ? "gdt-buyer:" + GDTAdSdk.getAppId() : "";
    }

    /**
     * Shows the dialog when there is an app to install (answers 1) or open (2), and reports the button pressed;
     * answers 0 without a dialog when there is none.
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        int app = GdtStandIn.pendingApp;
        if (app != 0) {
            int button = GdtStandIn.dialogButton;
            GdtStandIn.post(() -> listener.onButtonClick(button));
        }
        return app;
    }
}
