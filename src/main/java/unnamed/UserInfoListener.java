/*
 * Declares a callback that receives an AdLoadData result through onResult.
 */
package unnamed;

public interface UserInfoListener {
    void onResult(AdLoadData userInfo);
}
