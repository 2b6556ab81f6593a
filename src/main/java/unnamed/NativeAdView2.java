/*
 * NewsNativeAdView that remembers the ad data it was given. notifyAdFailed forwards errors to that
 * data, and setIconResId sets the icon from a resource id.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 穿山甲大屏信息流（Draw）广告的原生视图：沿用资讯原生样式的布局，
 * 加载器把回调带来的错误（通知给广告数据的监听）和图标资源交给它。
 */
public class NativeAdView2 extends NewsNativeAdView {

    private NativeAdBase<?> adData;

    public NativeAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        // The reference is stored before delegating to the parent binding.
        this.adData = data;
        super.setNativeDate(data);
    }

    /** 把回调带来的错误通知给广告数据的监听 */
    public void notifyAdFailed(TaskInfo error) {
        // Before setNativeDate has run, adData is null and the error is dropped.
        if (adData != null) {
            adData.notifyAdFailed(error);
        }
    }

    /** 图标视图显示给定的图片资源 */
    public void setIconResId(int resId) {
        ImageView icon = getIconView();
        // When the layout has no icon view, the call does nothing.
        if (icon != null) {
            icon.setImageResource(resId);
        }
    }
}
