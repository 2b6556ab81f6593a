package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/**
 * 自定义上拉加载的回调
 */
public interface CompleteCallback {

    /**
     * 当上拉加载时的回调
     *
     * @param refreshLayout 刷新组件
     */
    void onLoadMore(@NonNull VipgiftRefreshLayout refreshLayout);
}
