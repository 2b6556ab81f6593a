/*
 * Callback that receives a state as one of three int codes, plus a separate finish signal.
 */
package unnamed;

public interface StateListener4
{

    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    int STATE_FINISHED = 2;

    void onStateChanged(int state);

    void onFinish();
}
