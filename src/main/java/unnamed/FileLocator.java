/*
 * Lazily created singleton that maps a URL to a file on disk. extractPath takes the URL's path
 * without its leading slash, and findFile walks a directory tree depth-first, returning the first
 * regular file whose name ends that path.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileLocator {
    private static volatile FileLocator instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static FileLocator getInstance() {
        if (instance == null) {
            synchronized (FileLocator.class) {
                if (instance == null) {
                    instance = new FileLocator();
                }
            }
        }
        return instance;
    }

    public String extractPath(String url) {
        String path = "";
        try {
            URL url2 = new URL(url);
            path = url2.getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * A subdirectory is searched fully before later siblings. The match is a plain suffix test of
     * the path against the file name, with no check of parent folders.
     */
    public File findFile(File file, String url) {
        String path = extractPath(url);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles gives null for an unreadable directory; the caller then moves on to the
            // next sibling.
            if (listFiles == null) {
                return null;
            }
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    File find2 = findFile(file2, url);
                    if (find2 != null) {
                        return find2;
                    }
                } else if (path.endsWith(file2.getName())) {
                    return file2;
                }
            }
        } else if (path.endsWith(file.getName())) {
            return file;
        }
        return null;
    }
}
