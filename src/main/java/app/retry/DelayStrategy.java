/*
 * Maps a retry attempt number to a wait time in milliseconds.
 */
package app.retry;

public interface DelayStrategy {
    long getDelayMillis(int attempt);
}
