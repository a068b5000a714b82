package platform;

import app.random.PerThreadRandom;
import app.random.RandomSource;

/**
 * What the running platform offers; here the default source of random numbers.
 */
public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    /**
     * Each thread draws from its own java.util.Random.
     */
    public final RandomSource defaultRandom() {
        return new PerThreadRandom();
    }
}
