package unnamed;

public interface AdEventListener5 extends ExtendedAdListener, RefreshStateListener {
    void onAdSizeChanged(LoadMoreView2 adContainer, int width, int height);
    void onSlotSizeChanged(HttpTask slot, int width, int height);
    void onAdDisplayChanged(LoadMoreView2 adContainer, boolean isVisible, float coverage, int x, int y, int backgroundColor);
    void onAdVisibilityChanged(LoadMoreView2 adContainer, boolean isVisible);
    void onSlotVisibilityChanged(HttpTask slot, boolean isVisible);
    void onSlotDisplayChanged(HttpTask slot, boolean isVisible, float coverage, int slotId, int x, int y);
    void onSlotPositionChanged(HttpTask slot, int x, int y);
    void onAdPositionChanged(LoadMoreView2 adContainer, int x, int y);
}
