/*
 * Contract for starting a login from a named source and reporting the outcome to a LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface SessionProvider {
    void login(String from, Context context, LoginCallback loginCallback);
}
