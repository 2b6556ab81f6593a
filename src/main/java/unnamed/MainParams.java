/*
 * Wraps a single string in a public mutable field, with no validation.
 */
package unnamed;

public class MainParams {
    public String mainParams;

    public MainParams(String params) {
        this.mainParams = params;
    }
}
