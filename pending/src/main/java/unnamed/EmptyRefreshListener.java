/*
 * Provides an AdEventListener5 whose every callback does nothing, including refresh-state changes
 * and kernel attach and detach. A caller can hand it over wherever a listener is required but no
 * reaction is wanted.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class EmptyRefreshListener implements AdEventListener5 {

    /**
     * The class is not final, so a subclass can override only the ad, slot or kernel callbacks it
     * cares about and inherit empty bodies for the rest.
     */
    @Override
    public void onStateChanged(@NonNull RefreshKernel kernel, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Takes no arguments and keeps no fields, so one instance can be passed to any number of
     * callers.
     */
    public EmptyRefreshListener() {
    }

    @Override
    public void onAdDisplayChanged(ExtendedAdListener ad, boolean displayed, float ratio, int screenWidth, int screenHeight, int bottomMargin) {

    }

    @Override
    public void onSlotDisplayChanged(HttpTask slot, boolean displayed, float ratio, int screenWidth, int screenHeight, int bottomMargin) {

    }

    @Override
    public void onAdVisibilityChanged(ExtendedAdListener ad, boolean visible) {

    }

    @Override
    public void onSlotVisibilityChanged(HttpTask slot, boolean visible) {

    }

    @Override
    public void onAdPositionChanged(ExtendedAdListener ad, int left, int top) {

    }

    @Override
    public void onSlotPositionChanged(HttpTask slot, int left, int top) {

    }

    @Override
    public void onAdSizeChanged(ExtendedAdListener ad, int width, int height) {

    }

    @Override
    public void onSlotSizeChanged(HttpTask slot, int width, int height) {

    }

    @Override
    public void onKernelAttached(@NonNull RefreshKernel kernel) {

    }

    @Override
    public void onKernelDetached(@NonNull RefreshKernel kernel) {

    }
}
