package my.util;

import java.util.Map;

/**
 * A reply of a cloud call that maps names to values; map is null when the call failed.
 */
public class EzmResultMap<T> extends EzmResult {
    public final Map<String, T> map;

    public EzmResultMap(Map<String, T> map, int status, String message, String detailMessage) {
        super(status, message, detailMessage);
        this.map = map;
    }
}
