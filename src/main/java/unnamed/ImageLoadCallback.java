/*
 * Glide listener that posts the prepared notification once the bitmap load ends. On success the
 * bitmap is placed into the RemoteViews before posting. On failure the notification goes out
 * without the image.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ImageLoadCallback implements RequestListener<Bitmap> {

    /**
     * Carries the manager, id, notification, views and image slot used to post; the callback keeps
     * no state of its own.
     */
    public final ImageNotificationTask task;

    public ImageLoadCallback(ImageNotificationTask task) {
        this.task = task;
    }

    @Override
    public boolean onLoadFailed(
            @Nullable GlideException e,
            Object model,
            Target<Bitmap> target,
            boolean isFirstResource) {
        // 失败时也发送无图通知
        if (task.manager != null) {
            // ImageNotificationTask left posting to this callback, so without this call the
            // notification would not appear at all when loading fails.
            task.manager.notify(task.notificationId, task.notification);
            // Each post is reported to PushAutoTrackHelper with the same manager, id and
            // notification.
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        // 返回 false，交由 Glide 继续通知目标
        return false;
    }

    @Override
    public boolean onResourceReady(
            Bitmap resource,
            Object model,
            Target<Bitmap> target,
            DataSource dataSource,
            boolean isFirstResource) {
        // 成功加载，更新 RemoteViews 并发送通知
        task.views.setImageViewBitmap(task.imageViewId, resource);
        // In both paths a null manager skips posting and reporting; the bitmap is still set on the
        // views.
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        // 返回 true 表示已处理请求资源，不再交给目标处理
        return true;
    }
}
