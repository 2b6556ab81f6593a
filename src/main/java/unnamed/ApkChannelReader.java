/*
 * Resolves the app's channel string and caches it in cachedChannel. getChannel first asks
 * ChannelProvider.readChannel. Only when that is empty does it fall back to the APK's zip entries,
 * which scanApkEntries searches for a name starting with a decoded prefix. That name is split on a
 * decoded separator, and the second piece is kept only if it parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null means not yet scanned, "" means scanned with no match or a read failure, and anything
     * else is the last matching entry name.
     */
    private static String channelEntryName;
    public static String cachedChannel;

    private static synchronized void scanApkEntries(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                if (entryName.startsWith(prefix)) {
                    // Each match overwrites the previous one, so the last matching entry in
                    // archive order wins.
                    channelEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Marks the scan as done even after an IOException, so later getChannel calls skip
            // rescanning; an empty name splits into one part and gives no channel.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762620L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannel(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // isEmpty treats null and "" alike, so an empty result is never cached and ChannelProvider
        // is asked again on the next call.
        if (TextUtils.isEmpty(cachedChannel)) {
            String readChannel = ChannelProvider.readChannel(context);
            cachedChannel = readChannel;
            if (TextUtils.isEmpty(readChannel)) {
                if (channelEntryName == null) {
                    scanApkEntries(context);
                }
                String[] parts = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedChannel = "";
                if (parts.length >= 2) {
                    cachedChannel = parts[1];
                }
                try {
                    // Parts such as [x, "42", ...] keep "42"; a non-numeric or out-of-int-range
                    // second part becomes "".
                    Integer.parseInt(cachedChannel);
                } catch (Exception e) {
                    cachedChannel = "";
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedChannel;
    }
}
