package com.syvetor.main;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's device stand-in: every Android device has an Android id (Settings.Secure.ANDROID_ID), Robolectric's
 * has none. Robolectric calls this before it makes the Application of each test (META-INF/services names it), so
 * the SDK's unique id (DeviceInfo2.getUniqueId) is the device's, as on a phone. A test may put another one.
 */
public class DeviceAndroidId implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // A fixed value, so every test's Application reads the same id. A test that needs another
        // id puts its own after setup.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3e8a41c07d2b9f56");
    }
}
