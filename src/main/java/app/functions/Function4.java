package app.functions;

import kotlin.Function;

/** A function that takes 4 arguments. */
public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
    /** Invokes the function with the specified arguments. */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
