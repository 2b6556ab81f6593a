/*
 * Wraps the Umeng share SDK for WeChat: logout removes the stored WeChat authorization, and
 * fetchUserInfo requests the WeChat user profile. Both pass an anonymous UMAuthListener that turns
 * the SDK's outcome into a single AuthCallback call for success, error or cancel, and both ignore
 * onStart. A null callback is allowed, in which case the request still runs and the result is
 * dropped.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    /**
     * 注销
     * @param activity activity
     * @param callback 回调
     */
    public static void logout(Activity activity, final AuthCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Logout carries no payload, so success is reported with null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The SDK error code and throwable are not passed on, only a fixed decoded
                    // message.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Unlike logout, success here carries a filled ReportInfo, and errors include the SDK code and
     * the message of the cause.
     */
    public static void fetchUserInfo(Activity activity, final AuthCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Copies eleven profile entries into a new ReportInfo, each under its own
                    // decoded key, and any key absent from the map leaves that field null.
                    ReportInfo reportInfo = new ReportInfo();
                    reportInfo.title = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.appId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.packageName = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.filePath = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.iconUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.description = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.appVersion = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.fileSize = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.md5 = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.signature = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportInfo.downloadUrl = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(reportInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message joins a decoded prefix, the SDK error code, a decoded separator
                    // and the throwable's message, or an empty string when there is no throwable.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancel is forwarded without the platform or the code.
                    callback.onCancel();
                }
            }
        });
    }
}
