/*
 * Represents a sequence of version numbers based on ol.a_2, with the constant 1.0.7 as INSTANCE.
 * Reader rebuilds one from a stream that holds a count followed by that many integers.
 */
package metadata;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class Version extends ol.a_2 {
    public static final Version INSTANCE = new Version(1, 0, 7);

    public static final class Reader {
        public static Version read(InputStream in) throws IOException {
            DataInputStream dataInputStream = new DataInputStream(in);
            // The first big-endian int is the count. IntRange(1, n) runs n times, and a count of 0
            // or less gives an empty range and so an empty version.
            IntProgression range = new IntRange(1, dataInputStream.readInt());
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                it.nextInt();
                // Each further int becomes the next number, so the ints 3, 1, 0, 7 yield
                // Version(1, 0, 7). A stream that ends early throws EOFException.
                arrayList.add(Integer.valueOf(dataInputStream.readInt()));
            }
            int[] values = CollectionsKt.toIntArray(arrayList);
            int[] copy = Arrays.copyOf(values, values.length);
            return new Version(copy);
        }
    }

    public Version(int... numbers) {
        // The superclass gets a copy, so later changes to the caller's array do not reach it.
        super(Arrays.copyOf(numbers, numbers.length));
        Intrinsics.checkNotNullParameter(numbers, "numbers");
    }

    static {
        new Version();
    }
}
