package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK's dislike (close) dialog of an express ad.
 */
public interface TTAdDislike {

    /** What the user chose in the dislike dialog. */
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
