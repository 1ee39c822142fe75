/*
 * Returns the tag of an EnumTagging value and ignores the Context argument.
 */
package my.util;

import android.content.Context;

public final class TagUtils {
    public static String tagOf(EzmUtils.EnumTagging any, Context ctx) {
        return any.getTag();
    }

}
