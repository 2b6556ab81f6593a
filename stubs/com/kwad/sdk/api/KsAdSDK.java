package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou SDK's entry point. Nothing in the app initialises the Kuaishou SDK, so the stand-in's
 * load manager is always there. Only the members the app calls.
 */
public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
