package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface RefreshLayout {

    /**
     * 添加带有 inset 的页脚
     *
     * @param footer    页脚
     * @param inset     inset
     * @return RefreshLayout
     */
    RefreshLayout setRefreshFooterInset(@NonNull RefreshFooter footer, int inset);

    /**
     * 重置 NoMoreData 的状态
     *
     * @return RefreshLayout
     */
    RefreshLayout resetNoMoreData();

    /**
     * 设置刷新状态
     *
     * @param state 刷新状态
     * @return RefreshLayout
     */
    RefreshLayout setRefreshState(@NonNull RefreshState state);

    /**
     * 结束刷新
     *
     * @param delay   延迟时间
     * @param success 是否成功
     * @return RefreshLayout
     */
    RefreshLayout finishRefresh(int delay, boolean success);

    /**
     * 设置刷新头部
     *
     * @param header  头部
     * @param sticky  是否粘性
     * @return RefreshLayout
     */
    RefreshLayout setRefreshHeaderWithFlag(@NonNull RefreshHeader header, boolean sticky);

    /**
     * 设置刷新头部
     *
     * @param header 头部
     * @return RefreshLayout
     */
    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    /**
     * 设置回弹持续时间
     *
     * @param duration 持续时间
     * @return RefreshLayout
     */
    RefreshLayout setReboundDuration(int duration);

    /**
     * 设置启用刷新
     *
     * @param enable 是否启用
     * @return RefreshLayout
     */
    RefreshLayout setEnableRefresh(boolean enable);

    /**
     * 设置刷新底部
     *
     * @param footer 底部
     * @param sticky 是否粘性
     * @return RefreshLayout
     */
    RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer, boolean sticky);

    /**
     * 获取刷新头部持有器
     *
     * @return RefreshHeaderHolder
     */
    @NonNull
    RefreshHeader getRefreshHeaderHolder();

    /**
     * 获取刷新状态持有器
     *
     * @return RefreshKernel
     */
    @NonNull
    RefreshKernel getRefreshStateHolder();

    /**
     * 动画弹性到指定的偏移量
     *
     * @param offset 偏移量
     * @return ValueAnimator 对象
     */
    ValueAnimator animateSpringTo(int offset);
}
