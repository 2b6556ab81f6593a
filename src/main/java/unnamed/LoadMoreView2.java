/*
 * Refresh-layout component that can be told whether more data exists; setNoMoreData is restricted
 * to library and subclass callers.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

public interface LoadMoreView2 extends RefreshComponent {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean z);
}
