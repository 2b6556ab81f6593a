package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void digestsAndHexGiveStandardOutput() throws Exception {
        // Md5Utils gives lowercase hex, while Md5Util2.md5Upper gives the same digest in
        // uppercase.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        java.io.File file = java.io.File.createTempFile("md5", ".txt");
        java.nio.file.Files.write(file.toPath(), "27".getBytes());
        assertEquals("02e74f10e0327ad868d138f2b4fdd6f0", Md5Utils.fileMd5(file));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util2.md5Upper("abc"));
        // The byte is read as unsigned and left-padded with zeros to the width: 10 at width 2
        // gives "0a", and (byte) 0xff, which is -1, gives "00ff" at width 4.
        assertEquals("0a", HexUtil.toPaddedHex((byte) 10, 2));
        assertEquals("00ff", HexUtil.toPaddedHex((byte) 0xff, 4));
    }

    @Test
    public void aesEncryptsWithAZeroPaddedKeyAndDecryptsBack() throws Exception {
        // With a fixed key and iv, CBC output is deterministic, so the exact Base64 text can be
        // asserted.
        String cipher = AesCrypto.encrypt("hello", "key", "iv");
        // AES-128-CBC, PKCS5, key and iv left-padded with '0' to 16 chars, Base64
        assertEquals("R1fUP0qCMeE7cLIK/wcCtw==", cipher);
        assertEquals("hello", AesCrypto.decrypt(cipher, "key", "iv"));
    }

    @Test
    public void base64CoderRoundTripsWithTheAppKey() throws Exception {
        // Only the round trip and a changed text are checked here, not a fixed encoded value.
        String encoded = Base64Coder.encrypt("device-42");
        assertNotEquals("device-42", encoded);
        assertEquals("device-42", Base64Coder.decrypt(encoded));
        assertEquals("", Base64Coder.encrypt(""));
    }
}
