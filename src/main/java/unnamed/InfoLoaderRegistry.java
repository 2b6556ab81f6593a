/*
 * Loads content ID lists through ContentSdk and remembers, per content ID, the InfoLoader that
 * delivered them, through one shared instance. loadInfo builds request parameters with a listener.
 * Both outcomes of that listener move onto TaskExecutor: success stores the loader through
 * onLoaded and passes the IDs on, and failure passes null. getLoader returns a loader only after
 * such a success for that content ID.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yao.guang.content.base.info.InfoListener;
import com.yao.guang.content.base.info.InfoLoader;
import com.yao.guang.content.base.info.InfoParams;
import com.yao.guang.content.core.ContentSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class InfoLoaderRegistry {

    /**
     * The nested holder's INSTANCE is created by JVM class initialization on first access, so the
     * registry is built only when getInstance is first called.
     */
    public static class SingletonHolder {
        private static final InfoLoaderRegistry INSTANCE = new InfoLoaderRegistry();

        private SingletonHolder() {}

        public static InfoLoaderRegistry getInstance() {
            return INSTANCE;
        }
    }

    public static InfoLoaderRegistry getInstance() {
        return SingletonHolder.getInstance();
    }

    private final Map<String, InfoLoader> loaders = new HashMap<>();

    /**
     * Returns null when no successful load has yet stored a loader under this key.
     */
    public InfoLoader getLoader(String key) {
        if (loaders.containsKey(key))
            return loaders.get(key);
        else
            return null;
    }

    public void loadInfo(@Nullable Context context, InfoRequest info, @Nullable Function1<? super List<String>, Unit> callback) {
        InfoParams.Builder builder = InfoParams.newBuilder(info.contentId);
        builder.baiduSubChannelId(info.subChannelId);
        builder.requestTimeout(5000);
        builder.pageSize(20);
        InfoParams params = builder
                .listener(new InfoListener() {
                    @Override
                    public void onLoadSuccess(@NonNull InfoLoader loader, @androidx.annotation.Nullable List<String> idList) {
                        TaskExecutor.execute(() -> onLoaded(info, loader, callback, idList));
                    }

                    @Override
                    public void onLoadFailure(String errInfo) {
                        // On failure the callback gets null rather than an empty list, so callers
                        // must handle null.
                        TaskExecutor.execute(() -> {
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        });
                    }
                }).build();
        ContentSdk.api().load(context, params);
    }

    private void onLoaded(InfoRequest info, InfoLoader loader, @Nullable Function1<? super List<String>, Unit> callback, List<String> idList) {
        // Keyed by contentId, so a later successful load for the same ID replaces the stored
        // loader; idList may be null and is passed on unchanged.
        loaders.put(info.contentId, loader);
        if (callback != null)
            callback.invoke(idList);
    }
}
