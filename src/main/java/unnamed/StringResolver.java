package unnamed;

import androidx.annotation.Nullable;

/**
 * <p>
 * A strategy for transforming logical string keys into strings.
 * </p>
 */
public interface StringResolver {
    /**
     * 转换逻辑字符串
     */
    @Nullable
    String resolve(String logicalKey);
}
