package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/**
 * 自定义下拉刷新的回调
 *
 */
public interface RefreshCallback {

    /**
     * 当下拉刷新时的回调
     *
     * @param refreshLayout 刷新组件
     */
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);

}
