/*
 * Holds a single string constant produced by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface StringKeys4 {
    String VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
