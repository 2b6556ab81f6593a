/*
 * Holds one string constant, decoded when Keys first initializes.
 */
package unnamed;

public interface Constants6 {
    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
