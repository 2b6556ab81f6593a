/*
 * Error listener that can also supply a config object on request.
 */
package unnamed;

public interface ConfigSource extends AdErrorListener {
	 
     AdListener2 getConfig();
}
