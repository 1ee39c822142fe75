/*
 * Yields source items until the predicate first rejects one, then stops for good. It reads one
 * item ahead only when hasNext or next finds z at -1, so the predicate runs once per item.
 */
package rm;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ek.a_2;

public final class u_2$a<T> implements Iterator<T>, a_2 {
    public final Iterator<T> m;
    // -1=not computed, 0=done, 1=have item
    public int z;
    public T A;
    public final u_2<T> this$0;

    public u_2$a(u_2<T> sequence) {
        this.this$0 = sequence;
        this.m = sequence.a.iterator();
        this.z = -1;
    }

    // Looks at the next source item only; iteration ends at the first item the predicate rejects.
    public void a() {
        if (m.hasNext()) {
            T item = m.next();
            if ((Boolean) this$0.b.invoke(item)) {
                z = 1;
                A = item;
                return;
            }
        }
        // This is reached on an exhausted source or a rejected item; z then stays 0, since only
        // next resets it and next throws first.
        z = 0;
    }

    @Override
    public boolean hasNext() {
        if (z == -1) {
            a();
        }
        return z == 1;
    }

    @Override
    public T next() {
        if (z == -1) {
            a();
        }
        if (z == 0) {
            throw new NoSuchElementException();
        }
        T result = A;
        // This drops the handed-out item and marks the slot unread, so the following call pulls
        // the next source item.
        A = null;
        z = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
