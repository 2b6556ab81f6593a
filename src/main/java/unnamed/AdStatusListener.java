/*
 * Integer state constants and callbacks for reporting an ad's status and completion.
 */
package unnamed;

public interface AdStatusListener {

    public static final int STATE_IDLE = 0;
    public static final int STATE_SHOWN = 1;
    public static final int STATE_FAILED = 2;

    public void onStatus(int state);

    public void onFinished();
}
