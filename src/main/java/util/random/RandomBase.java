/*
 * Base random source: subclasses supply nextInt, nextIntBound and nextBits, and nextIntRange
 * builds a uniform draw in a half-open range from them. DefaultRandom forwards every call to the
 * shared implementation set in the static block. It serializes as Holder, so deserializing yields
 * defaultInstance again.
 */
package util.random;

import java.io.Serializable;

public abstract class RandomBase {
    public static final RandomBase.DefaultRandom defaultInstance = new RandomBase.DefaultRandom();

    public static final RandomBase implementation;

    public int nextIntRange(int from, int until) {
        int size;
        int random;
        // An empty or inverted range, such as [5, 5), reaches the exception below.
        if (until > from) {
            size = until - from;
            // A size of Integer.MIN_VALUE means a width of exactly 2^31 and goes to the
            // power-of-two branch with nBits 31.
            if (size <= 0 && size != Integer.MIN_VALUE) {
                // The range does not fit into an int: draw until a value lands inside
                do {
                    random = nextInt();
                } while (from > random || until <= random);

                return random;
            }

            // Powers of two take the low bits directly: for size 8, numberOfLeadingZeros is 28, so
            // nBits is 3 and nextBits(3) yields 0 to 7.
            if ((-size & size) == size) {
                int nBits = 31 - Integer.numberOfLeadingZeros(size);
                random = nextBits(nBits);
            } else {
                int rnd;
                do {
                    // The shift gives a non-negative value. Draws from the last partial block of
                    // size are rejected, detected when the sum overflows below zero, so each
                    // remainder is equally likely.
                    rnd = nextInt() >>> 1;
                    random = rnd % size;
                } while ((rnd - random) + (size - 1) < 0);
            }

            return from + random;
        }

        String message = "Random range is empty: [" + from + ", " + until + ").";
        throw new IllegalArgumentException(message);
    }

    public abstract int nextInt();

    public abstract int nextIntBound(int until);

    public abstract int nextBits(int bitCount);

    public static final class DefaultRandom extends RandomBase implements Serializable {

        @Override
        public final int nextInt() {
            // implementation is read at call time, so it does not matter that defaultInstance is
            // built before the static block assigns it.
            return RandomBase.implementation.nextInt();
        }

        @Override
        public final int nextIntBound(int bound) {
            return RandomBase.implementation.nextIntBound(bound);
        }

        @Override
        public final int nextBits(int bitCount) {
            return RandomBase.implementation.nextBits(bitCount);
        }

        @Override
        public final int nextIntRange(int from, int until) {
            return RandomBase.implementation.nextIntRange(from, until);
        }


        private final Object writeReplace() {
            return Holder.instance;
        }

        public static final class Holder implements Serializable {
            public static final Holder instance;

            private final Object readResolve() {
                return RandomBase.defaultInstance;
            }

            static {
                Holder holder = new Holder();
                instance = holder;
            }
        }
    }

    static {
        implementation = xj.b_2.a.b();
    }
}
