/*
 * Two constants built from StringDecoder output when Values is first initialized.
 */
package unnamed;

public interface AppConstants6
{
	interface Values
	{
		String text = StringDecoder.decode(new byte[]{}, new byte[]{});
		/**
		 * Integer.parseInt throws NumberFormatException, failing class initialization, if the
		 * decoded text is not a plain integer.
		 */
		int number = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{}))+100000;
	}
}
