package app.functions;

import kotlin.Function;

import n0.h;

/** A function that takes 6 arguments. */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
    /**
     * The only method here: it is named R rather than invoke and takes an h and an Integer.
     */
    Object R(Object p1, Object p2, Object p3, Object p4, h p5, Integer p6);
}
