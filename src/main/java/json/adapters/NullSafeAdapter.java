/*
 * Moshi adapter wrapper that reads and writes JSON null itself and passes every other value to the
 * wrapped adapter.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * This wraps adapters and runs null-safe by converting an incoming {@code null} to {@code null}.
 */
public final class NullSafeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token is consumed so that the reader moves past it; without this, the token
            // would stay for the next read.
            reader.nextNull();
            return null;
        }
        return delegate.fromJson(reader);
    }

    @Override
    public final void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override
    public final String toString() {
        // A wrapped adapter printing as "A" is described as "A.nullSafe()".
        return delegate + ".nullSafe()";
    }
}
