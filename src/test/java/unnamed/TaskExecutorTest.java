package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void backgroundWorkRunsOffTheMainThread() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        // One count per task; the await below fails if either never runs.
        CountDownLatch done = new CountDownLatch(2);
        TaskExecutor.execute(() -> {
            ran.set(Thread.currentThread());
            done.countDown();
        });
        AtomicReference<Looper> delayedOn = new AtomicReference<>();
        TaskExecutor.executeDelayed(() -> {
            delayedOn.set(Looper.myLooper());
            done.countDown();
        }, 10);
        // Advances the main looper past the 10 ms delay in case the delay is timed there; the task
        // itself must still run on a looper other than the main one.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotEquals(Looper.getMainLooper().getThread(), ran.get());
        // The delayed task runs on a thread that has a Looper.
        assertNotNull(delayedOn.get());
        assertNotEquals(Looper.getMainLooper(), delayedOn.get());
    }

    @Test
    public void mainThreadWorkRunsOnTheMainLooperInOrderAndCanBeCancelled() {
        List<String> order = new ArrayList<>();
        // With false the task runs at once on the calling thread; here that is the main thread.
        TaskExecutor.execute(() -> order.add("now"), false);
        assertEquals(List.of("now"), order);

        // With true the task is posted and runs only when the main looper is idled.
        TaskExecutor.execute(() -> order.add("posted"), true);
        TaskExecutor.postDelayed(() -> order.add("later"), 1000);
        Runnable cancelled = () -> order.add("cancelled");
        TaskExecutor.postDelayedOnMain(cancelled, 500);
        // Removed before its 500 ms passed, so it never runs.
        TaskExecutor.cancelOnMain(cancelled);
        assertEquals(List.of("now"), order);

        ShadowLooper.idleMainLooper();
        assertEquals(List.of("now", "posted"), order);
        // One second covers the 1000 ms delay of "later".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("now", "posted", "later"), order);
        // Robolectric runs the test on the main looper's thread.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
    }
}
