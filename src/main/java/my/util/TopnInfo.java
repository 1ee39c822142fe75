/*
 * Holds one traffic entry for a top list: its description, icon and id, with uplink, downlink and
 * total byte counts. Null byte counts are turned into 0. The counts can be replaced later through
 * setData, while the description, icon, id and hasData flag are fixed at construction. Static
 * helpers supply a grey-tinted icon for a no-data state and the number of pie colours.
 */
package my.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.core.content.ContextCompat;

import com.lorsara.telrotra.R;

public class TopnInfo {
    public final String descrption;
    public final String id;
    public long uplinkBytes;
    public long downlinkBytes;
    public long usageBytes;
    public final int icon;
    public final boolean hasData;

    /**
     * This constructor always sets hasData to true. A null description becomes the empty string,
     * but id is stored exactly as given, even if it is null.
     */
    public TopnInfo(String descrption, Long uplinkBytes, Long downlinkBytes, Long totalBytes, int icon, String id) {
        this.descrption = descrption == null ? "" : descrption;
        this.icon = icon;

        this.uplinkBytes = uplinkBytes == null ? 0 : uplinkBytes;
        this.downlinkBytes = downlinkBytes == null ? 0 : downlinkBytes;
        this.usageBytes = totalBytes == null ? 0 : totalBytes;
        this.hasData = true;

        this.id = id;
    }

    /**
     * Same as the first constructor, but the caller chooses hasData.
     */
    public TopnInfo(String descrption, Long uplinkBytes, Long downlinkBytes, Long totalBytes, int icon, boolean hasData, String id) {
        this.descrption = descrption == null ? "" : descrption;
        this.icon = icon;

        this.uplinkBytes = uplinkBytes == null ? 0 : uplinkBytes;
        this.downlinkBytes = downlinkBytes == null ? 0 : downlinkBytes;
        this.usageBytes = totalBytes == null ? 0 : totalBytes;
        this.hasData = hasData;

        this.id = id;
    }

    /**
     * Loads the top-n icon and tints it with the empty-pie colour. The result is null if the
     * resource cannot be loaded.
     */
    public static Drawable getNoDataGrey(Context context){
        final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_top_n);
        return setDrawableColor(context, drawable, R.color.pie_empty);
    }

    /**
     * 設置圖片的顏色
     *
     * @param drawable 圖片
     * @param colorId  顏色 id
     */
    private static Drawable setDrawableColor(Context context, Drawable drawable, int colorId) {

        // Changes the colour of the drawable passed in and returns that same object. It handles
        // only ShapeDrawable, GradientDrawable and ColorDrawable. Any other type is returned
        // without a colour change, and null is returned as null.
        if (drawable != null) {
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(ContextCompat.getColor(context, colorId));
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(ContextCompat.getColor(context, colorId));
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(ContextCompat.getColor(context, colorId));
            }
        }

        return drawable;
    }

    /**
     * Replaces all three counts at once, mapping each null to 0. Nothing checks that the total
     * equals uplink plus downlink.
     */
    public void setData(Long uplinkBytes, Long downlinkBytes, Long totalBytes) {
        this.uplinkBytes = uplinkBytes == null ? 0 : uplinkBytes;
        this.downlinkBytes = downlinkBytes == null ? 0 : downlinkBytes;
        this.usageBytes = totalBytes == null ? 0 : totalBytes;
    }

    /**
     * Returns the number of PIE_COLOR constants, which is currently 8.
     */
    public static int getPieColorSize() {
        return PIE_COLOR.values().length;
    }

    /**
     * 環圖的顏色
     */
    public enum PIE_COLOR {
        COLOR_1,
        COLOR_2,
        COLOR_3,
        COLOR_4,
        COLOR_5,
        COLOR_6,
        COLOR_7,
        COLOR_8
    }
}
