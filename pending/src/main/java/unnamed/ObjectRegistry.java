package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ObjectRegistry {
    <T> void register(T value, @Nullable Interpolator2<T> callback);

    void resolve(Key key, int depth, List<Key> results, Key partialKey);
}
