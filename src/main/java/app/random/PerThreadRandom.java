/*
 * Exposes a Random per RandomBase, fetched through the public randomHolder field.
 */
package app.random;

import java.util.Random;

public final class PerThreadRandom extends RandomBase {
    public final Holder randomHolder = new Holder();

    @Override
    public Random getRandom() {
        // Whatever randomHolder.get() returns is cast to Random, so it must hold a Random
        // instance.
        return (Random) randomHolder.get();
    }
}
