/*
 * Declares lookups by string key for an int index or an AdChannel.
 */
package unnamed;

public interface StringLookup
{
	int lookupIndex(String key);

	AdChannel resolveEntry(String key);
}
