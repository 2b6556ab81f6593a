/*
 * Builds and posts app notifications in three forms: a standard title and text notification, a
 * custom RemoteViews layout with an optional left or right image, and caller-built builders.
 * showNotification resolves a sound, creates an Android O+ channel, then posts. Image layouts
 * instead post from an ImageNotificationTask after the Glide load. notifyWithTag deletes and
 * recreates the channel with a silent or default setting before posting. Each post is reported to
 * PushAutoTrackHelper. For the custom layout, text colors are adjusted after inflating the
 * system's default notification layout and measuring how far its text color is from black.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile NotificationHelper instance;
    /**
     * Taken from the Context of the first getInstance call. getSystemService may return null,
     * which ensureChannel and the cancel methods check.
     */
    private final NotificationManager notificationManager;

    /**
     * Compared exactly against pushType in getSoundUri to choose a bundled raw sound.
     */
    private final String iphoneSoundKey = "iphone";
    private final String goldSoundKey = "gold";
    /**
     * Placeholders that showNotification replaces in goTitle and goDesc.
     */
    private final String userNameToken = "{userName}";
    private final String userIdToken = "{userId}";

    /**
     * Values of showStyle. styleOne shows the image on the right and styleTwo on the left, both in
     * the custom layout. styleThree drops the large icon in the standard notification.
     */
    private final int styleOne = 1;
    private final int styleTwo = 2;
    private final int styleThree = 3;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 根据 pushType 获取通知音频的 Uri
     *
     * @param context   应用程序上下文，用于获取资源
     * @param pushType  推送类型
     * @return          与 pushType 对应的通知音频的 Uri；如果未找到匹配类型，则返回 null
     */
    private Uri getSoundUri(Context context, String pushType) {
        // pushType must be non-null, since equals is called on it. Any other value gives null, so
        // no custom sound is set on the builder or the channel.
        if (pushType.equals(iphoneSoundKey)) {
            // Builds an android.resource URI of the form package/resourceId that points at the raw
            // resource.
            return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notify_iphone);
        } else if (pushType.equals(goldSoundKey)) {
            return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notify_gold);
        }
        return null;
    }

    /**
     * On O and later, always ends with a freshly created channel, so the silent flag takes effect
     * each time. A channel's sound and vibration cannot be changed by the app once created.
     */
    public void ensureChannel(NotificationChannelInfo channelInfo, boolean silent, boolean onlyLogin) {
        // Nothing is done below O, where channels do not exist, or when the manager could not be
        // obtained.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }
        String channelId = channelInfo.channelId;
        String channelName = channelInfo.channelName;
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        if (channel == null) {
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            applyChannelSettings(silent, channel);
            notificationManager.createNotificationChannel(channel);
        } else {
            // Deleting first makes createNotificationChannel apply the new sound and vibration
            // settings. For an existing id, those settings would otherwise be kept as they were.
            notificationManager.deleteNotificationChannel(channelId);
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            applyChannelSettings(silent, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 配置通道的声音、震动和指示灯。
     */
    private void applyChannelSettings(boolean silent, NotificationChannel channel) {
        // Silent clears sound and vibration pattern and turns lights and vibration off. Otherwise
        // the system default sound with default audio attributes is used and lights and vibration
        // are enabled, with an empty pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (silent) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!silent);
            channel.enableVibration(!silent);
        }
    }

    /**
     * A null URI leaves the channel's default sound in place. Otherwise the sound is set with
     * sonification content type and notification usage.
     */
    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        if (soundUri == null) return;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            android.media.AudioAttributes attrs = new android.media.AudioAttributes.Builder()
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, attrs);
        }
    }

    /**
     * Creates the channel without deleting an existing one. createNotificationChannel keeps the
     * sound of an id that already exists, so soundUri only counts when the channel is first made.
     */
    private void setupChannel(NotificationChannelInfo info, Uri soundUri, Notification.Builder builder, NotificationManager nm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(info.channelId, info.channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            nm.createNotificationChannel(channel);
            builder.setChannelId(info.channelId);
        }
    }

    private Notification.Builder createBaseBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // DeviceUtils2.isRestrictedDevice chooses between the two small-icon drawables.
        int smallIconRes = DeviceUtils2.isRestrictedDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // PRIORITY_MAX and setSound govern devices below O, where no channel exists. setWhen with
        // the current time plus setShowWhen shows the post time.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIconRes)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Returns true when the system's default notification text color is at least 180 away from
     * black in RGB distance.
     */
    private boolean isLightTheme(Context context) {
        return !isSimilarColor(Color.BLACK, defaultTextColor(context));
    }

    /**
     * Alpha is forced to opaque on both colors, then the Euclidean RGB distance is compared with
     * 180. Example: black against 0xFF808080 gives sqrt(3*128²) ≈ 221.7, not similar. Against
     * 0xFF606060 it gives sqrt(3*96²) ≈ 166.3, which is similar.
     */
    private boolean isSimilarColor(int baseColor, int otherColor) {
        baseColor = baseColor | 0xff000000;
        otherColor = otherColor | 0xff000000;
        double distance = Math.sqrt(
                Math.pow(Color.red(baseColor) - Color.red(otherColor), 2) +
                        Math.pow(Color.green(baseColor) - Color.green(otherColor), 2) +
                        Math.pow(Color.blue(baseColor) - Color.blue(otherColor), 2)
        );
        return distance < 180.0;
    }

    /**
     * Builds an empty notification and inflates its content layout locally to read the text color
     * the system uses. On N and later the layout comes from createContentView, earlier from the
     * built notification's contentView.
     */
    private int defaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        int layoutId = remoteViews.getLayoutId();
        // Any exception here or further down reaches the try block in showCustomNotification,
        // which then keeps the layout's own colors.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // The standard title view's color is preferred; only when it is absent is the whole tree
        // searched.
        if (rootView.findViewById(android.R.id.title) != null) {
            return ((TextView) rootView.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(rootView);
    }

    /**
     * Breadth-first walk over the view tree. Every TextView whose color is not -1 (opaque white,
     * 0xFFFFFFFF) overwrites the result, so the last qualifying one visited wins. 0 is returned
     * when none qualifies.
     */
    private int findTextColor(ViewGroup viewGroup) {
        int color = 0;
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(viewGroup);
        while (queue.size() > 0) {
            // The head is read here and removed after its children are queued. remove(Object)
            // drops the first equal element, which is this head.
            ViewGroup parent = queue.getFirst();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) parent.getChildAt(i));
                } else if (parent.getChildAt(i) instanceof TextView &&
                        ((TextView) parent.getChildAt(i)).getCurrentTextColor() != -1) {
                    color = ((TextView) parent.getChildAt(i)).getCurrentTextColor();
                }
            }
            queue.remove(parent);
        }
        return color;
    }

    private void showCustomNotification(Context context, NotificationChannelInfo channelInfo, int notificationId,
                                        PendingIntent pendingIntent, String title, String content, int styleType,
                                        String imageUrl, Uri soundUri) {

        // Html.fromHtml lets title and content carry simple HTML markup.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        // Stays 0 for any style other than one or two, and 0 later means no image is loaded.
        int imageViewId = 0;
        switch (styleType) {
            case styleOne:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                imageViewId = R.id.iv_right;
                break;
            case styleTwo:
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                imageViewId = R.id.iv_left;
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Color adjustment is best-effort. A failure while probing the system layout is printed
        // and the layout's colors are kept.
        try {
            if (isLightTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri)
                .setContent(remoteViews);
        // Fetched from the passed context, not the manager held by the instance.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist and be set on the builder before build, so the built notification
        // carries the channel id.
        setupChannel(channelInfo, soundUri, builder, nm);

        Notification notification = builder.build();
        // Assigning flags replaces everything the builder set with ONGOING_EVENT plus AUTO_CANCEL.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        // With an image slot and a non-empty URL, posting is left to ImageNotificationTask on
        // TaskExecutor, which posts after the load succeeds or fails. Otherwise the notification
        // is posted now without an image.
        if (imageViewId != 0 && !TextUtils.isEmpty(imageUrl)) {
            TaskExecutor.execute(new ImageNotificationTask(this, context, imageUrl, nm, notificationId, notification, remoteViews, imageViewId));
        } else if (nm != null) {
            nm.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(nm, notificationId, notification);
        }
    }

    /**
     * When both goTitle and goDesc are non-empty they replace title and desc after token
     * substitution, and styles one and two take the custom layout. Every other case builds a
     * standard notification.
     */
    public void showNotification(Context context, NotificationChannelInfo channelInfo,
                                 int notificationId, PendingIntent pendingIntent, String title,
                                 String desc, String goTitle, String goDesc, int showStyle,
                                 String image, String pushType) {
        // The sound is resolved once and used on both the builder and the created channel.
        Uri soundUri = getSoundUri(context, pushType);
        if (!TextUtils.isEmpty(goTitle) && !TextUtils.isEmpty(goDesc)) {
            // Starting values for the two replacements; a non-empty stored value from AppPrefs
            // replaces the user-name one.
            String replacedUserName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String storedUserName = AppPrefs.getInstance().getStoredNullableString();
            if (!TextUtils.isEmpty(storedUserName)) replacedUserName = storedUserName;
            String replacedUserId = StringDecoder.decode(new byte[]{}, new byte[]{});
            // replace covers every occurrence: "Hi {userName}, {userName}" with stored name "abc"
            // becomes "Hi abc, abc".
            if (goTitle.contains(userNameToken)) goTitle = goTitle.replace(userNameToken, replacedUserName);
            if (goTitle.contains(userIdToken)) goTitle = goTitle.replace(userIdToken, replacedUserId);
            if (goDesc.contains(userNameToken)) goDesc = goDesc.replace(userNameToken, replacedUserName);
            if (goDesc.contains(userIdToken)) goDesc = goDesc.replace(userIdToken, replacedUserId);
            // Copied into title and desc so that styles other than one and two show the
            // substituted text through the standard path below.
            title = goTitle;
            desc = goDesc;
            if (showStyle == styleOne || showStyle == styleTwo) {
                showCustomNotification(context, channelInfo, notificationId, pendingIntent, goTitle, goDesc, showStyle, image, soundUri);
                return;
            }
        }
        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(desc));
        // Only styleThree omits the large icon; every other value, including 0, shows the app
        // icon.
        if (showStyle != styleThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        setupChannel(channelInfo, soundUri, builder, nm);
        Notification notification = builder.build();
        // Device level 5 adds FLAG_ONGOING_EVENT to AUTO_CANCEL, while other levels only
        // auto-cancel. The assignment replaces the flags the builder set.
        if (DeviceUtils2.getDeviceLevel() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        nm.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(nm, notificationId, notification);
    }

    /**
     * 发送 Notification（使用已构造好的 Builder），并确保渠道已创建。
     * 对于 API 26+ 会先重建通道。
     */
    public void notifyBuilder(int notificationId,
                              NotificationChannelInfo channelInfo,
                              Notification.Builder builder,
                              boolean silent,
                              boolean onlyShowLogin) {
        // Passes a null tag, so the notification is identified by its id alone.
        notifyWithTag(null, notificationId, channelInfo, builder, silent, onlyShowLogin);
    }

    /**
     * 发送 Notification（支持 tag），并确保渠道已创建。
     * 若未传入铃声，仍按静音或默认行为由 ensureChannel 决策（静音将不设置 sound）。
     */
    public void notifyWithTag(String tag,
                              int notificationId,
                              NotificationChannelInfo channelInfo,
                              Notification.Builder builder,
                              boolean silent,
                              boolean onlyShowLogin) {
        // On O and later the channel is deleted and recreated with the silent setting, then bound
        // to the builder. Below O the builder's own settings decide sound and priority.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ensureChannel(channelInfo, silent, onlyShowLogin);
            builder.setChannelId(channelInfo.channelId);
        }
        // Uses the manager obtained at construction, unlike showNotification, which fetches it
        // from its context.
        NotificationManager nm = notificationManager;
        Notification notification = builder.build();
        // Posting again with the same tag and id replaces the earlier notification.
        nm.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(nm, tag, notificationId, notification);
    }

    /**
     * 仅创建（或重建）通知通道，不发送通知。
     */
    public void ensureSilentChannel(NotificationChannelInfo channelInfo) {
        // silent is always true here, so the recreated channel has no sound, lights or vibration.
        ensureChannel(channelInfo, /*silent=*/true, /*onlyShowLogin=*/false);
    }

    /**
     * 取消指定 tag/id 的通知（tag 可为 null）。
     */
    public void cancelNotification(String tag, int notificationId) {
        // tag and id must match those used when posting; notifyBuilder and showNotification post
        // with a null tag.
        NotificationManager nm = notificationManager;
        if (nm != null) {
            nm.cancel(tag, notificationId);
        }
    }

    /**
     * 取消当前应用通知栏内所有通知。
     */
    public void cancelAll() {
        // Cancels everything this app posted, not only notifications built by this class.
        NotificationManager nm = notificationManager;
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
