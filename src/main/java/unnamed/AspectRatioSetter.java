package unnamed;

/**
 * 横幅渲染器：把广告的图片或媒体视图显示到横幅容器里（BaseNativeAdRenderer 绑定数据时调用）。
 */
public interface AspectRatioSetter {

    /**
     * 设置横幅宽高比（宽 / 高）。
     */
    void setAspectRatio(float aspectRatio);

    /**
     * 显示广告的图片或媒体视图。
     */
    void displayResult(NativeAdBase<?> ad);
}
