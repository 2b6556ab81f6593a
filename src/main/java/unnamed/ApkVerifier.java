/*
 * Checks a downloaded update APK against the update configuration. When the configuration carries
 * an MD5, the file's hash must match it, ignoring case. Otherwise the version code parsed from the
 * archive must equal the configured one. A mismatch or any failure along the way becomes an
 * exception: isUpdateValid turns it into false, and verifyOrDelete deletes the file and rethrows.
 * apkFile and updateConfig are inherited fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkVerifier extends BaseUpdater {

    /**
     * Reads the file in 8 KB chunks into the digest. Errors inside the try are printed and give
     * "", which never equals the non-empty configured MD5, so verification still fails.
     */
    private String computeMd5(File file) throws IOException {
        MessageDigest msgDigest = null;
        InputStream is = null;

        String returnVal = "";
        try {
            msgDigest = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);

            byte[] bytes = new byte[1024 * 8];
            int len;
            while ((len = is.read(bytes)) != -1) {
                msgDigest.update(bytes, 0, len);
            }

            returnVal = toHexString(msgDigest.digest());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) is.close();
        }
        return returnVal;
    }

    private String toHexString(byte[] bytes) {
        StringBuffer val = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int ix = bytes[i];
            // Turns the signed byte into 0..255, so -1 becomes 255 and prints as "ff". A value
            // below 16, such as 10, gets a leading zero ("0a"), so every byte yields exactly two
            // digits.
            if (ix < 0) ix = 256 + ix;
            if (ix < 16) val.append("0");
            val.append(Integer.toHexString(ix));
        }
        return val.toString().toUpperCase();
    }


    private void verifyApk() throws Exception {
        // TextUtils.isEmpty is true for null as well as "", so the version code check runs only
        // when no MD5 is configured.
        if (!TextUtils.isEmpty(updateConfig.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    private void verifyMd5() throws Exception {
        String md5 = computeMd5(apkFile);
        if (!updateConfig.getMd5().equalsIgnoreCase(md5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", md5, updateConfig.getMd5()));
        }
    }

    private void verifyVersionCode() {
        Context context = AppUtils3.getApplication();
        PackageManager pm = context.getPackageManager();
        // If the archive cannot be parsed this returns null, and reading versionCode then throws;
        // callers treat that as a failed check.
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (info.versionCode != updateConfig.getVersionCode()) {
            throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", info.versionCode, updateConfig.getVersionCode()));
        }
    }

    @Override
    public boolean isUpdateValid() {
        try {
            verifyApk();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void verifyOrDelete() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            // The file is removed before the original exception is rethrown, so a failed check
            // leaves no APK behind.
            apkFile.delete();
            throw e;
        }
    }
}
