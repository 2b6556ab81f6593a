package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 限制库内访问
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface InternalApi {
}
