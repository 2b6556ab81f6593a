/*
 * Checks a downloaded APK for the BaseUpdater flow: verifyOrDelete throws FileNotFoundException
 * when apkFile fails AppUtils4.isApkPackageValid, and isUpdateValid always returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileAccessCheck extends BaseUpdater {

    @Override
    public void verifyOrDelete() throws Exception {
        if (!AppUtils4.isApkPackageValid(AppUtils3.getApplication(), apkFile.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isUpdateValid() throws Exception {
        return false;
    }
}
