/*
 * Mutable holder for one string, where of returns a new box preset to the given text, null
 * included.
 */
package unnamed;

public class StringBox {

    public String value;

    public static StringBox of(String text) { StringBox b = new StringBox(); b.value = text; return b; }

}
