/*
 * Receives flush requests at one of three levels, numbered 1 to 3.
 */
package unnamed;

public interface Sink {
    int LEVEL_LOW = 1;
    int LEVEL_MEDIUM = 2;
    int LEVEL_HIGH = 3;

    void scheduleFlush(int level);
}
