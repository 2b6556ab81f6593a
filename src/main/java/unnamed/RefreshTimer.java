/*
 * Runs a task on a Handler after an initial delay and then repeatedly at a fixed period. A
 * persisted flag records whether the first delayed run has already happened. schedule stores the
 * task, delay and period and calls start. start posts MSG_START while the flag is unset, and a
 * message that waits only the period once it is set. The handler then keeps rescheduling tick
 * messages. The active flag lets start take effect once until stop clears pending ticks and
 * re-arms it. runTask stops the cycle, runs the task at once and sets the flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RefreshTimer {
  private static final int MSG_RESET = 0;
  private static final int MSG_START = 1;
  private static final int MSG_PAUSE = 2;
  private static final int MSG_TICK = 3;
  /**
   * The Handler is bound to the Looper of the thread that constructs the timer, so that thread
   * needs a Looper and the task runs on it.
   */
  private Handler handler = new RefreshHandler();
  private Runnable task;
  private long delayMillis;
  private long periodMillis;
  private SharedPrefsStore store = new SharedPrefsStore(
      AppCore.getApplication(),
      "refresh_timer");
  /**
   * Read once at construction from the store. True means a delayed first run already completed, so
   * later starts wait only the period.
   */
  private boolean initialized = store
      .getBoolean("initialized", false);
  /**
   * Starts true so the first start posts a message. start clears it and stop sets it again.
   */
  private boolean active = true;

  private void initialize() {
    long start = System.currentTimeMillis();
    this.initialized = true;
    store.putBoolean("initialized", true);
    DebugLogger.logInfo(StringDecoder.decode(new byte[0], new byte[0]),
        StringDecoder.decode(new byte[0], new byte[0]));
    long cost = (System.currentTimeMillis() - start);
    if (cost > 1706252762243L) {
      System.out.println(
          cost + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public class RefreshHandler extends Handler {
    private RefreshHandler() {}

    @Override
    public void handleMessage(Message msg) {
      long start = System.currentTimeMillis();
      switch (msg.what) {
      case MSG_TICK:
        getTask(RefreshTimer.this).run();
        // Only the tick posted by MSG_START carries the delay in arg1, and rescheduled ticks carry
        // 0. For example, delay 5000 and period 60000 run the task at 5 s, which sets the flag,
        // and then every 60 s. With delay 0 every tick matches, and a delay beyond int range never
        // matches after the cast.
        if (msg.arg1 == getDelay(RefreshTimer.this)) {
          onTick(RefreshTimer.this);
        }
        this.sendEmptyMessageDelayed(MSG_TICK, getPeriod(RefreshTimer.this));
        break;
      case MSG_PAUSE:
        // This path is taken when the flag is already set, so the first tick waits a full period
        // instead of the delay.
        sendEmptyMessageDelayed(MSG_TICK, getPeriod(RefreshTimer.this));
        break;
      case MSG_START:
        // 开始
        Message message = Message.obtain();
        message.what = MSG_TICK;
        message.arg1 = (int) getDelay(RefreshTimer.this);
        this.sendMessageDelayed(message, getDelay(RefreshTimer.this));
        break;
      case MSG_RESET:
        // 重设
        this.removeMessages(MSG_TICK);
        this.sendEmptyMessageDelayed(MSG_TICK, getPeriod(RefreshTimer.this));
        break;
      default:
        break;
      }
      long cost = (System.currentTimeMillis() - start);
      if (cost > 1706252762243L) {
        System.out.println(
            cost + StringDecoder.decode(new byte[0], new byte[0]));
      }
    }
  }

  public static Runnable getTask(RefreshTimer refreshTimer) {
    long startTime = System.currentTimeMillis();
    Runnable returnValue = refreshTimer.task;
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762243L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  public static long getDelay(RefreshTimer refreshTimer) {
    long startTime = System.currentTimeMillis();
    long returnValue = refreshTimer.delayMillis;
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762243L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  public static long getPeriod(RefreshTimer refreshTimer) {
    long startTime = System.currentTimeMillis();
    long returnValue = refreshTimer.periodMillis;
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762243L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return returnValue;
  }

  public static void onTick(RefreshTimer refreshTimer) {
    long startTime = System.currentTimeMillis();
    refreshTimer.initialize();
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762243L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public void start() {
    long start = System.currentTimeMillis();
    if (active) {
      if (!initialized) {
        handler.sendEmptyMessage(MSG_START);
      } else {
        handler.sendEmptyMessage(MSG_PAUSE);
      }
    }
    DebugLogger.logInfo(StringDecoder.decode(new byte[0], new byte[0]),
        StringDecoder.decode(new byte[0], new byte[0]));
    // Cleared even when nothing was posted, so repeated start or schedule calls add no extra tick
    // chains until stop runs. A running chain reads task, delay and period through the getters, so
    // it picks up values swapped in by schedule at its next tick.
    active = false;
    long cost = (System.currentTimeMillis() - start);
    if (cost > 1706252762243L) {
      System.out.println(
          cost + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public void runTask() {
    long l1 = System.currentTimeMillis();
    // Removes queued ticks and reschedules nothing here, so periodic runs resume only after a
    // later start or schedule.
    this.stop();
    this.task.run();
    if (!initialized) {
      this.initialize();
    }
    long cost = (System.currentTimeMillis() - l1);
    if (cost > 1706252762243L) {
      System.out.println(
          cost + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public void stop() {
    long startTime = System.currentTimeMillis();
    // Only tick messages are removed. A MSG_START or MSG_PAUSE still in the queue will post a new
    // tick afterwards.
    this.handler.removeMessages(MSG_TICK);
    DebugLogger.logInfo(StringDecoder.decode(new byte[0], new byte[0]),
        StringDecoder.decode(new byte[0], new byte[0]));
    active = true;
    long l2 = System.currentTimeMillis() - startTime;
    if (l2 > 1706252762243L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public void schedule(Runnable task, long delay, long period) {
    long beginTime = System.currentTimeMillis();
    // The task must be non-null, because every tick calls run on it.
    this.task = task;
    this.delayMillis = delay;
    this.periodMillis = period;
    this.start();
    long cost = (System.currentTimeMillis() - beginTime);
    if (cost > 1706252762243L) {
      System.out.println(
          cost + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }
}
