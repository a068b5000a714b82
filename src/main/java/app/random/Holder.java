/*
 * Gives each thread its own Random, built on that thread's first get().
 */
package app.random;

import java.util.Random;

/** One java.util.Random per thread. */
public final class Holder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
