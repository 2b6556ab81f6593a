/*
 * Implements LoginCallback with empty bodies, for callers that want login events ignored.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class EmptyLoginCallback implements LoginCallback {
    @Override
    public void onLoginStyle(LoginCallback.LOGIN_STYLE style) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

    }
}
