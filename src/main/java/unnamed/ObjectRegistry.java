/*
 * Library-internal contract for registering a typed value with an optional Lottie value callback,
 * and for resolving a KeyPath with a depth, result list and partial key.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ObjectRegistry {
    <T> void register(T value, @Nullable LottieValueCallback<T> callback);

    void resolve(KeyPath key, int depth, List<KeyPath> results, KeyPath partialKey);
}
