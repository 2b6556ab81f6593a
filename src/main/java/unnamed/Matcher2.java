/*
 * Abstract test of whether a Request2 matches, supplied by subclasses.
 */
package unnamed;

public abstract class Matcher2 {

    public abstract boolean matches(final Request2 request);

}
