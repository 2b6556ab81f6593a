package unnamed;

import android.content.Context;

/**
 * 加载器抽象基类。
 *
 * <p>子类实现 {@link #load(Context, String, UpdateResultCallback)}，
 * 并通过 {@link UpdateResultCallback} 返回结果。</p>
 */
public abstract class AdLoader2 {

    /**
     * 按给定 key 执行加载，并通过回调返回结果。
     *
     * @param context 上下文
     * @param ad_position_key 加载所用的 key
     * @param callback 结果回调
     */
    public abstract void load(Context context, String ad_position_key, UpdateResultCallback callback);

}
