package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 广告视图创建器接口
 */
public interface AdViewFactory {
    
    /**
     * 根据给定的参数,返回一个广告视图。
     * @param adType - 广告类型
     * @param context - 上下文
     * @param container - 广告布局的根布局
     * @param nativeAd - 原生广告对象
     * @return NativeAdLayout - 创建的广告布局
     */
    NativeAdLayout create(int adType, Context context, ViewGroup container, NativeAdBase<?> nativeAd);
}
