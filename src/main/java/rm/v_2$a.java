/*
 * Passes each source item through the owning v_2's transformer as next is called; hasNext only
 * asks the source, and remove always throws.
 */
package rm;

import java.util.Iterator;

import ek.a_2;

public final class v_2$a<T, R> implements Iterator<R>, a_2 {
    public final Iterator<T> m;
    public final v_2<T, R> this$0;

    public v_2$a(v_2<T, R> sequence) {
        this.this$0 = sequence;
        this.m = sequence.a.iterator();
    }

    @Override
    public R next() {
        return (R) this$0.b.invoke(m.next());
    }

    @Override
    public boolean hasNext() {
        return m.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
