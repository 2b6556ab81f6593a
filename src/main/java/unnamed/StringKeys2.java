/*
 * Holds eight string constants, each produced by StringDecoder.decode when the interface is
 * initialized, and shared as implicitly public static final fields.
 */
package unnamed;

public interface StringKeys2 {

    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyH = StringDecoder.decode(new byte[]{}, new byte[]{});

}
