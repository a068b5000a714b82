/*
 * Abstract source of random ints, with a default backed by the platform's randomness.
 */
package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.PlatformSupport;

/**
 * A class encapsulating a source of randomness.
 */
public abstract class RandomSource {
    /**
     * Returns a random Int number.
     */
    public abstract int nextInt();

    public static final Default defaultImpl = new Default(null);

    /**
     * Taken once from PlatformSupport when the class initializes and shared by every caller.
     */
    public static final RandomSource defaultSource = PlatformSupport.INSTANCE.defaultRandom();

    public static final RandomSource getDefaultSource() {
        return defaultSource;
    }

    /**
     * Default keeps no state of its own, so all Default instances draw from the same platform
     * source.
     */
    public static final class Default extends RandomSource implements Serializable {
        /**
         * The marker argument is ignored; this constructor just runs the no-argument one.
         */
        public Default(DefaultConstructorMarker marker) {
            this();
        }

        public Default() {
        }

        @Override
        public int nextInt() {
            // Reads defaultSource on each call, so defaultImpl works even though its initializer
            // runs before defaultSource's.
            return getDefaultSource().nextInt();
        }
    }
}
