/*
 * A checked exception for encoding failures, created empty, with a message, or wrapping an
 * UnsupportedEncodingException.
 */
package geometry;

import java.io.UnsupportedEncodingException;

public final class EncodeException extends Exception {

    public EncodeException()
    {
        super();
    }

    public EncodeException(UnsupportedEncodingException cause)
    {
        super(cause);
    }

    public EncodeException(String msg)
    {
    super(msg);
    }
}
