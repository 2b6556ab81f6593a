/*
 * Tracks the permission types under request in a HashSet, so repeated types collapse into one
 * entry; remove adds a type and reset empties the set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * 正在请求中的权限类型：请求时记下，请求结束时清空。
 */
public class StateCleaner {

    private final Set<String> pending = new HashSet<>();

    /**
     * 记下一次请求的权限类型
     */
    public void remove(String permissionType) {
        pending.add(permissionType);
    }

    /**
     * 请求结束，清空
     */
    public void reset() {
        pending.clear();
    }
}
