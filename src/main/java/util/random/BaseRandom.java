/*
 * Draws every value from the Random that getRandom returns.
 */
package util.random;

import java.util.Random;

public abstract class BaseRandom extends RandomBase {
    public abstract Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBound(int until) {
        return getRandom().nextInt(until);
    }

    @Override
    public final int nextBits(int bitCount) {
        // mask is all ones for bitCount 1 to 32 and zero for 0. For 0, the shift by 32 does not
        // shift at all, so the mask forces the result to 0.
        int mask = -bitCount >> 31;
        return getRandom().nextInt() >>> (32 - bitCount) & mask;
    }
}
