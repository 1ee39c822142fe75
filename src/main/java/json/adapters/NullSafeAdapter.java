package json.adapters;

import gj.o_2;
import gj.t;
import gj.y_2;

import java.io.IOException;

/**
 * This wraps adapters and runs null-safe by converting an incoming {@code null} to {@code null}.
 */
public final class NullSafeAdapter<T> extends o_2<T> {
    /**
     * The delegate never sees null; nulls are handled here on both read and write.
     */
    public final o_2<T> delegate;

    public NullSafeAdapter(o_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T a(t reader) throws IOException {
        if (reader.G() == t.b_2.NULL) {
            reader.B();
            return null;
        }
        return delegate.a(reader);
    }

    @Override
    public final void d(y_2 writer, T value) throws IOException {
        if (value == null) {
            writer.t();
        } else {
            delegate.d(writer, value);
        }
    }

    @Override
    public final String toString() {
        // Prints as the delegate's text followed by ".nullSafe()".
        return delegate + ".nullSafe()";
    }
}
