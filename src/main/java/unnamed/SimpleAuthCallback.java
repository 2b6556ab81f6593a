/*
 * onSuccess, onCancel and onError do nothing here, so a subclass overrides only the outcomes it
 * handles.
 */
package unnamed;

/**
 * 微信授权回调的空实现，子类只覆写关心的结果。
 */
public class SimpleAuthCallback implements AuthCallback {

    @Override
    public void onSuccess(ReportInfo data) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
