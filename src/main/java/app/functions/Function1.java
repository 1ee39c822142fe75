package app.functions;

import kotlin.Function;

/** A function that takes 1 argument. */
public interface Function1<P1, R> extends Function<R> {
    /** Invokes the function with the specified arguments. */
    R invoke(P1 p1);
}
