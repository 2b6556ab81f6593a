/*
 * Runnable that NotificationHelper hands to TaskExecutor to fetch a notification image with Glide
 * and post the notification when loading ends. Its fields are fixed at construction and read by
 * ImageLoadCallback.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class ImageNotificationTask implements Runnable {
    public final NotificationHelper notificationHelper;
    public final Context context;
    public final String imageUrl;
    public final NotificationManager manager;
    public final int notificationId;
    public final Notification notification;
    public final RemoteViews views;
    public final int imageViewId;

    /**
     * imageViewId is the ImageView inside views that receives the bitmap.
     */
    public ImageNotificationTask(NotificationHelper notificationHelper, Context context, String imageUrl, NotificationManager manager, int notificationId, Notification notification, RemoteViews views, int imageViewId) {
        this.notificationHelper = notificationHelper;
        this.context = context;
        this.imageUrl = imageUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    /**
     * 使用 Glide 加载图片，结果由 ImageLoadCallback 更新 RemoteViews 并发送通知。
     */
    @Override
    public void run() {
        // The application context ties the request to the app rather than to a screen. submit
        // starts the load without a view target, and its future is not kept, so the listener is
        // the only consumer of the result.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new ImageLoadCallback(this))
                .submit();
    }
}
