package unnamed;

import android.app.Notification;
import android.content.Context;

import com.syvetor.basis.R;

import java.io.File;

/**
 * 安装包下载进度的通知：开始、进度、完成或失败都更新同一条通知。
 */
public class InstallNotifier implements DownloadListener {

    /** 通知 id */
    public static final int NOTIFICATION_ID = 1001;
    /** 下载通知的渠道 */
    public static final NotificationChannelInfo CHANNEL = new NotificationChannelInfo("download", "下载");

    private void notify(String title, int progress, boolean ongoing) {
        Context context = AppUtils3.getApplication();
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setContentTitle(title)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        NotificationHelper.getInstance(context).notifyBuilder(NOTIFICATION_ID, CHANNEL, builder, true, false);
    }

    @Override
    public void onStart() {
        notify("正在下载", 0, true);
    }

    @Override
    public void onProgress(long progress, long max) {
        notify("正在下载", max > 0 ? (int) (progress * 100 / max) : 0, true);
    }

    @Override
    public void onComplete(File file) {
        notify("下载完成", -1, false);
    }

    @Override
    public void onError(Throwable error) {
        notify("下载失败", -1, false);
    }
}
