/*
 * Pairs a source sequence with a predicate; each iterator() call starts a fresh u_2$a over a new
 * source iterator, so items are tested only as they are taken.
 */
package rm;

import java.util.Iterator;

import app.functions.l_2;
import dk.k_2;

public final class u_2<T> implements h<T> {
    public final h<T> a;
    public final l_2<T, Boolean> b;

    public u_2(h<? extends T> sequence, l_2<? super T, Boolean> predicate) {
        k_2.f(sequence, "sequence");
        k_2.f(predicate, "predicate");
        this.a = (h<T>) sequence;
        this.b = (l_2<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new u_2$a<>(this);
    }
}
