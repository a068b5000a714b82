package app.retry;

/** When to stop retrying. */
public interface RetryPolicy {
}
