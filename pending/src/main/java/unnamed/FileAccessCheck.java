package unnamed;

import java.io.FileNotFoundException;

public class FileAccessCheck extends BaseUpdater {

    @Override
    public void ensureFileExists() throws Exception {
        if (!AppUtils4.isApkPackageValid(AppUtils3.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() throws Exception {
        return false;
    }
}
