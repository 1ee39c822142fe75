/*
 * Random source whose draws use the Random that the holder's get returns on each call.
 */
package util.random;

import java.util.Random;

public final class ThreadLocalRandomImpl extends BaseRandom {
    public final RandomHolder implStorage = new RandomHolder();

    @Override
    public final Random getRandom() {
        return (Random)this.implStorage.get();
    }
}
