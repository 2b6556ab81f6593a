/*
 * Sets up crash reporting through the ReportBuilder singleton, switched on and off by a boolean in
 * the default shared preferences. init must run first: it stores the context, loads the
 * preferences, registers this object as their change listener and starts reporting if the flag is
 * on. startReporting copies the report Uri, reporting mode and extras from the overridable getters
 * into ReportBuilder, then initialises it and sends. A later change to the flag either starts
 * reporting again or cancels the report.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReporter implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportTitle = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportUriPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportModeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ackKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String optInKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String crashSubject = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String crashBody = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportHeader = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stopAction = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String enabledPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Both fields stay null until init assigns them; startReporting reads appContext, so it is
     * reached only from init or from the listener that init registers.
     */
    private Context appContext = null;
    public SharedPreferences preferences = null;

    /**
     * The Uri, mode and extras are set on the builder before init receives the application
     * context, and send is called last.
     */
    private void startReporting() {
        DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReportBuilder reportBuilder = ReportBuilder.getInstance();
        reportBuilder.setReportUri(getReportUri());
        reportBuilder.setReportingMode(getReportingMode());
        reportBuilder.setExtras(getReportExtras());
        reportBuilder.init(appContext.getApplicationContext());
        reportBuilder.send();
    }

    /**
     * Builds the report Uri around the report server url.
     * @return  Uri  The report Uri.
     */
    public Uri getReportUri() {
        String url = getReportUrl();
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Get the report server url.
     * @return  String  The server url.
     */
    public String getReportUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Package any custom data in here to be sent with report.
     * @return  Bundle	The custom report extras.
     */
    public Bundle getReportExtras() {
        return new Bundle();
    }

    /**
     * Initialise the CrashReporter service.
     */
    public void init(Context pContext) {
        this.appContext = pContext;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(pContext.getApplicationContext());
        // Once registered, a later write to the enabled key re-runs or cancels reporting through
        // onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        boolean enabled = false;
        // A missing key reads as true, so reporting is on by default. If the read throws, for
        // example because the key holds a non-boolean, enabled stays false and reporting is
        // skipped.
        try {
            enabled = preferences.getBoolean(enabledPrefKey, true);
        } catch (Exception e) {
        }
        if (enabled) {
            startReporting();
        }else{
            DebugLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  @return {@link ReportingInteractionMode} 	 The reporting mode.
     */
    public ReportingInteractionMode getReportingMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    @Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Changes to other keys are ignored. The flag is re-read from the stored preferences
		// rather than the sharedPreferences argument, with the same default of true and the same
		// fallback of false on error.
		if (enabledPrefKey.equals(key)){
			boolean enabled = false;
			try {
				enabled = preferences.getBoolean(enabledPrefKey, true);
			} catch (Exception e) {
			}
			if (enabled){
				startReporting();
			} else{
				// Turning the flag off cancels through the singleton; turning it back on calls
				// startReporting, which configures and sends afresh.
				ReportBuilder.getInstance().cancelReport();
			}
		}
	}
}
