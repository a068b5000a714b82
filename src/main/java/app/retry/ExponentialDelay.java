/*
 * Delay that grows geometrically with the attempt number.
 */
package app.retry;

public class ExponentialDelay implements DelayStrategy {
    public final int factor;
    public final long initialDelay;

    public ExponentialDelay(long initialDelay, int factor) {
        this.initialDelay = initialDelay;
        this.factor = factor;
    }

    @Override
    public long getDelayMillis(int attempt) {
        // Example: initialDelay 1000, factor 2, attempt 3 gives 8000. Attempt 0 gives
        // initialDelay, and the cast truncates any fraction.
        return (long) (((double) this.initialDelay) * Math.pow((double) this.factor, (double) attempt));
    }
}
