package my.util;

/**
 * The outcome of a cloud call: its HTTP-like status (200 on success, 0 when none is known), the
 * reply's message and its detailed message.
 */
public class EzmResult {
    public final int status;
    public final String message;
    public final String detailMessage;

    public EzmResult(int status, String message, String detailMessage) {
        this.status = status;
        this.message = message;
        this.detailMessage = detailMessage;
    }
}
