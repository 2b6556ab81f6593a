/*
 * Returns the SHA1 of the app's first signing certificate as hex. It returns null when there is no
 * signature or when any step throws.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 应用签名证书的摘要（SHA1，十六进制）；取不到签名时为 null。
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static String hash(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only signatures[0] is hashed; any other signatures are ignored.
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            return Md5Utils.toHexString(digest);
        } catch (Exception e) {
            return null;
        }
    }
}
