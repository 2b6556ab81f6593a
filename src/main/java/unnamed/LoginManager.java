/*
 * Turns a login, preload or bind request into an Activity and hands it to an auth helper. preload,
 * startLoginWithCallback and startBind resolve the Activity the same way. They return without
 * calling the callback when the Context is null or no Activity is found. login checks the second
 * permission, reports a login style, then calls startLoginWithCallback with an adapter that turns
 * cancel and error into loginCallback.onError. One shared instance is reached through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginService2, SdkInitializer2, SessionProvider {

    public static LoginManager getInstance() {
        return LoginManager.SingletonHolder.getInstance();
    }

    private LoginManager() {
    }

    @Override
    public void preload(Context application, LoginResultListener callback) {
        if (application == null) {
            return;
        }
        // Prefer the Activity behind the given Context, and fall back to the top of ActivityStack
        // only when none is found.
        Activity activity = ActivityUtils.getActivityByContext(application);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        if (!AppUtils3.isFirstPermissionGranted()) {
            // With the permission missing, the error goes to the callback and authentication is
            // skipped.
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.authenticate(activity, callback);
    }

    @Override
    public void startLoginWithCallback(Context application, AuthCallback callback) {
        if (application == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(application);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Through login the second permission is checked twice: first against the original
        // context, then here against the resolved Activity.
        if (!AppUtils3.isSecondPermissionGranted(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.fetchUserInfo(activity, callback);
    }

    @Override
    public void login(String from, Context context, @Nullable LoginCallback loginCallback) {
        // Without the permission nothing runs, so loginCallback gets no answer at all.
        if (AppUtils3.isSecondPermissionGranted(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStyle(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            startLoginWithCallback(context, new SimpleAuthCallback() {
                @Override
                public void onSuccess(ReportInfo authData) {
                    // Success goes only to the base class; loginCallback hears only about cancel
                    // and error.
                    super.onSuccess(authData);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });

        }
    }

    @Override
    public void startBind(Context application, AuthCallback callback) {
        if (application == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(application);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Binding calls the logout helper and checks no permission first.
        WeixinAuthHelper.logout(activity, callback);
    }

    @Override
    public void initSdk(Context context, LoginResultListener callBack) {
    }

    /**
     * The JVM creates INSTANCE when this holder is first used, which is the first getInstance
     * call.
     */
    public static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }
}
