/*
 * Holds one default tag constant, decoded when Defaults first loads.
 */
package unnamed;

public interface ConfigKeys3 {

    interface Defaults {
        String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
