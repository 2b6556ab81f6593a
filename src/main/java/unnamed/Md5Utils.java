/*
 * Produces lowercase hex MD5 digests of strings and files. md5 hashes the string's bytes and
 * spells out the digest through toHexString, which calls byteToHex for each byte. fileMd5
 * memory-maps the file and formats its digest through BigInteger instead. Both hashing methods
 * print the stack trace and return null on failure.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    private static final String[] hexDigits = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Adding 256 moves a negative signed byte into 0..255 before the split into two nibbles. Byte
     * -1 becomes 255, giving indexes 15 and 15 and the text ff; byte 10 gives 0 and 10, so 0a.
     */
    private static String byteToHex(byte b) {

        int a = 0;
        long aa = 0;

        aa = System.currentTimeMillis();
        int n = b;

        if (n < 0){
            n += 256;
        }

        a = n / 16;
        int m = n % 16;

        String f = hexDigits[a] + hexDigits[m];
        long ab = System.currentTimeMillis() - aa;

        if (ab > 1706252763130l) {
            System.out.println(ab + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return f;
    }

    /**
     * Writes two characters per byte, so a 16-byte digest yields 32 characters and an empty array
     * yields an empty string.
     */
    public static String toHexString(byte[] b) {

        StringBuffer s = null;
        long aa = 0;

        aa = System.currentTimeMillis();
        s = new StringBuffer();

        for (int i = 0; i < b.length; i++) {

            byte h = b[i];
            s.append(byteToHex(h));
        }

        String f = s.toString();
        long ab = System.currentTimeMillis() - aa;

        if (ab > 1706252763130l) {
            System.out.println(ab + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return f;
    }

    public static String md5(String origin) {

        String r = null;
        long aa = 0;

        aa = System.currentTimeMillis();
        String resultString = null;

        try {
            // A null origin throws here and is caught below, so the method returns null.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // where that charset differs.
            resultString = toHexString(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        r= resultString;
        long ab = System.currentTimeMillis() - aa;

        if (ab > 1706252763130l) {
            System.out.println(ab + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return r;
    }

    public static String fileMd5(File file) {

        String r = null;
        long ab = 0;
        ab = System.currentTimeMillis();

        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(file);
            // Maps the whole file read-only from offset 0 to its current length; a missing or
            // unreadable file throws and leaves the result null.
            MappedByteBuffer mappedByteBuffer =
                    fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md1 = MessageDigest.getInstance("MD5");
            md1.update(mappedByteBuffer);
            BigInteger bi = new BigInteger(1, md1.digest());
            // Signum 1 keeps the digest non-negative, and %032x pads with leading zeros, so a
            // digest that starts with zero bytes still gives 32 characters.
            r= String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (null != fileInputStream) {

                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long aa = System.currentTimeMillis() - ab;

        if (aa > 1706252763130l) {
            System.out.println(aa + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return r;
    }
}
