/*
 * Declares callbacks that report changes in size, visibility, display coverage and position for an
 * ad container of type LoadMoreView2 and for a slot of type RefreshHeader, adding to the
 * ComposedCallback and RefreshStateListener contracts.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface AdEventListener5 extends ComposedCallback, RefreshStateListener {
    void onAdSizeChanged(LoadMoreView2 adContainer, int width, int height);
    void onSlotSizeChanged(RefreshHeader slot, int width, int height);
    /**
     * The ad variant also passes a background colour, while the slot variant below passes a slot
     * id.
     */
    void onAdDisplayChanged(LoadMoreView2 adContainer, boolean isVisible, float coverage, int x, int y, int backgroundColor);
    void onAdVisibilityChanged(LoadMoreView2 adContainer, boolean isVisible);
    void onSlotVisibilityChanged(RefreshHeader slot, boolean isVisible);
    void onSlotDisplayChanged(RefreshHeader slot, boolean isVisible, float coverage, int slotId, int x, int y);
    void onSlotPositionChanged(RefreshHeader slot, int x, int y);
    void onAdPositionChanged(LoadMoreView2 adContainer, int x, int y);
}
