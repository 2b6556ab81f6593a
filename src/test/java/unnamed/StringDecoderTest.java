package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StringDecoderTest {

    @Test
    public void decodesBytesWithARepeatedKey() {
        byte[] key = {0x11, 0x22, 0x33};
        byte[] plain = "答题 answer".getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) {
            data[i] = (byte) (plain[i] ^ key[i % key.length]);
        }
        assertEquals("答题 answer", StringDecoder.decode(data, key));
        assertEquals("", StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
