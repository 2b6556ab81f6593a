package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

/**
 * 上拉刷新底部的布局
 */

public interface RefreshFooter extends RefreshStateListener {

    /**
     * 手指拖动
     *
     * @param percent   拖动的百分比
     * @param offset    拖动的像素偏移量
     * @param maxOffset 最大偏移量
     */
    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int maxOffset);

    /**
     * 手指松开
     *
     * @param refreshLayout       上拉刷新组件
     * @param height              Footer的高度
     * @param extendHeight        Footer完全展开的高度
     */
    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * 开始动画
     */
    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /**
     * 完成刷新
     *
     * @param kernel  刷新内核
     * @param success 数据是否成功刷新或加载
     * @return 完成动画延时
     */
    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshKernel kernel, boolean success);

    /**
     *  拖动过程中
     */
    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight);
    /**
     * 初始化
     */
    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /**
     * 是否支持水平滚动
     */
    boolean isSupportHorizontalDrag();

    /**
     * 底部的 Style
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 底部的 View
     */
    @NonNull
    View getView();

    /**
     * 设置主体颜色
     *
     * @param colors @ColorInt int ...
     */
    @RestrictTo(value = {RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int ... colors);
}
