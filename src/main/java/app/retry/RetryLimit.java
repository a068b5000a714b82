/*
 * Retry policy that only stores the count it was built with.
 */
package app.retry;

public class RetryLimit implements RetryPolicy {
    public final int count;

    public RetryLimit(int count) {
        this.count = count;
    }
}
