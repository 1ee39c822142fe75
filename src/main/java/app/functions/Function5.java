package app.functions;

import java.io.Serializable;

import kotlin.Function;

/** A function that takes 5 arguments. */
public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
    /**
     * The only method here: it is named A rather than invoke and takes a Serializable fifth
     * argument.
     */
    Object A(Object p1, Object p2, Object p3, Object p4, Serializable p5);
}
