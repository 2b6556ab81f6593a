package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK's constants: only those the app uses.
 */
public final class TTAdConstant {

    /** The ad opens an app download. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    /** The ad opens a page. */
    static final int INTERACTION_TYPE_BROWSER = 3;
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }

    /** Scenes a full-screen video is shown in. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
