package rm;

import java.util.Iterator;

import app.functions.l_2;
import dk.k_2;

/**
 * Lazy sequence that transforms items from a source sequence.
 * Only processes items as they are consumed.
 */
public final class v_2<T, R> implements h<R> {
    public final h<T> a;
    public final l_2<T, R> b;

    /**
     * Only the transformer is checked here. The source is first touched when iterator() runs.
     */
    public v_2(h<? extends T> source, l_2<? super T, ? extends R> transformer) {
        k_2.f(transformer, "transformer");
        this.a = (h<T>) source;
        this.b = (l_2<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new v_2$a<>(this);
    }
}
