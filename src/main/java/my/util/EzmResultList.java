package my.util;

import java.util.List;

/**
 * A list reply of a cloud call; list is null when the call failed.
 */
public class EzmResultList<T> extends EzmResult {
    public final List<T> list;

    public EzmResultList(List<T> list, int status, String message, String detailMessage) {
        super(status, message, detailMessage);
        this.list = list;
    }
}
