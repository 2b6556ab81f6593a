/*
 * Loader whose value is the string given at construction. It reports nothing as blocked and
 * nothing as showable, and SDK initialisation does nothing.
 */
package unnamed;

import android.content.Context;

public class FixedStringStrategy extends AbstractLoader {
    /**
     * Set only by the constructor; if null was passed in, getValue returns null.
     */
    private String value;

    public FixedStringStrategy(String str) {
        this.value = str;
    }

    @Override
    public String getValue() {
        long enter = System.currentTimeMillis();
        final String result = value;
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252762570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

  
	/**
	 * Returns false for every index, so this loader blocks no position.
	 */
	@Override
	public boolean isBlocked(int i) {
		long enter = System.currentTimeMillis();
		boolean b = false;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252762570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return b;
	}

    
	/**
	 * Also returns false for every index, so any caller asking whether something can be shown
	 * always gets no from this loader.
	 */
	@Override
	public boolean canShow(int i) {
		long enter = System.currentTimeMillis();
		boolean b = false;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252762570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return b;
	}


	/**
	 * Performs no setup and ignores the context and config, so repeated calls have no effect.
	 */
	@Override
	public void initSdk(Context context, AdSourceConfig adSourceConfig) {
		long enter = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1706252762570L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}

}
