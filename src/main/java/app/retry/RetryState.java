/*
 * Immutable pairing of an attempt number with a delay strategy and a retry policy. next and reset
 * return new states and leave this one unchanged.
 */
package app.retry;

public class RetryState {
    public final int attempt;
    public final RetryPolicy policy;
    public final DelayStrategy strategy;

    public RetryState(DelayStrategy delayStrategy, RetryPolicy retryPolicy) {
        // Fresh states start at attempt 0.
        this(0, delayStrategy, retryPolicy);
    }

    public RetryState(int attempt, DelayStrategy delayStrategy, RetryPolicy retryPolicy) {
        this.attempt = attempt;
        this.strategy = delayStrategy;
        this.policy = retryPolicy;
    }

    public long nextDelayMillis() {
        // Asks the strategy for the delay of the current attempt.
        return this.strategy.getDelayMillis(this.attempt);
    }

    public RetryState reset() {
        return new RetryState(this.strategy, this.policy);
    }

    public RetryState next() {
        return new RetryState(this.attempt + 1, this.strategy, this.policy);
    }
}
