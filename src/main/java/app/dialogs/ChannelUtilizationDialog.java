/*
 * Shows a popup that reports one channel's Wi-Fi, non-Wi-Fi and total utilization next to an
 * anchor point given by the caller. The constructor fills the text views and places the window
 * with top-start gravity, either below the anchor or flipped above it when estimateHeight says it
 * would not fit. It then registers PopupPositionListener, which moves the background's arrow after
 * layout using the same window params and horizontal shift. All of this runs in the constructor,
 * which ends by showing the dialog.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import java.util.Objects;

import my.util.EzmUtils;
import my.view.ChannelUtilization;

public final class ChannelUtilizationDialog {
    public final Dialog dialog;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout contentLayout;

    /**
     * Builds, places and shows the dialog in one call. The caller's position array (anchor x, y)
     * is changed in place while the offset is computed.
     */
    @SuppressLint("SetTextI18n")
    public ChannelUtilizationDialog(Context context, int[] position, ChannelUtilization utilization, String channelWidth, String frequency) {
        dialog = new Dialog(context, R.style.RegularDialog);
        dialog.setContentView(R.layout.dialog_channel_utilization_info);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        infoLayout = dialog.findViewById(R.id.dialog_info);
        Object lock = androidx.core.content.ContextCompat.class;
        infoLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.border_info_top));
        ConstraintLayout content = dialog.findViewById(R.id.cl_content);
        contentLayout = content;
        ConstraintLayout regular = dialog.findViewById(R.id.cl_regular);
        TextView text = dialog.findViewById(R.id.tv_disabled);
        if (utilization.enabled) {
            text.setVisibility(View.GONE);
            regular.setVisibility(View.VISIBLE);
        } else {
            regular.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
        }
        ((TextView) dialog.findViewById(R.id.tv_channel)).setText(String.valueOf(utilization.channel));
        ((TextView) dialog.findViewById(R.id.tv_channel_width)).setText(channelWidth);
        ((TextView) dialog.findViewById(R.id.tv_frequency)).setText(frequency);
        ((TextView) dialog.findViewById(R.id.tv_wifi)).setText((utilization.totalUtilization - utilization.nonWifiUtilization) + "%");
        ((TextView) dialog.findViewById(R.id.tv_non_wifi)).setText(utilization.nonWifiUtilization + "%");
        ((TextView) dialog.findViewById(R.id.tv_total)).setText(utilization.totalUtilization + "%");

        try {
            final Context dialogContext = dialog.getContext();
            Window window = dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // TOP | START gravity makes params.x and params.y offsets from the top-left corner, in
            // the same frame as the anchor coordinates.
            params.gravity = Gravity.TOP | Gravity.START;
            int status = 0;
            // Takes the top of the host activity's visible display frame. If no Activity is
            // reachable or the lookup throws, status stays 0 and y is used unchanged.
            try {
                Rect rect = new Rect();
                Activity act = getActivity(dialogContext);
                Objects.requireNonNull(act).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                status = rect.top;
            } catch (Exception ignore) {
            }
            position[1] -= status;
            Context ctx = dialog.getContext();
            final int screenH = ctx.getResources().getDisplayMetrics().heightPixels;

            // Flip the popup above the anchor when it would not fit below
            boolean showAbove = (position[1] + estimateHeight() + EzmUtils.convertDPtoPixel(ctx, 32)) > screenH;
            // Example: screen height 2000 px, anchor y 1500, estimated height 500 and 32 dp = 64
            // px gives 2064 > 2000, so the popup goes above the anchor.
            if (showAbove) {
                int arrowH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        30, dialogContext.getResources().getDisplayMetrics());
                int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        4, dialogContext.getResources().getDisplayMetrics());
                // Moving up by the estimated height plus a 30 dp arrow and a 4 dp gap puts the
                // popup's bottom just above the anchor. The estimate, not the measured height,
                // decides where it lands.
                position[1] -= (estimateHeight() + arrowH + gap);

                // Both layouts are mirrored with scaleY -1 and the 10 dp padding moves to the
                // bottom. In the below case the padding stays on top.
                infoLayout.setScaleY(-1F);
                contentLayout.setScaleY(-1F);
                contentLayout.setPadding(0, 0, 0,
                        EzmUtils.convertDPtoPixel(dialogContext, 10));
            } else {
                position[1] += EzmUtils.convertDPtoPixel(dialogContext, 2);
                contentLayout.setPadding(0,
                        EzmUtils.convertDPtoPixel(dialogContext, 10),
                        0, 0);
            }

            int marginStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    15, dialogContext.getResources().getDisplayMetrics());
            int balloonSpace = 0;

            final int screenWidth = dialogContext.getResources().getDisplayMetrics().widthPixels;
            // An anchor in the left 40% of the screen shifts x left by 8 dp plus the 15 dp margin.
            // At density 2, balloonSpace is 46, so x 200 becomes 154. For x 40 there is no shift
            // and balloonSpace resets to 0.
            if (position[0] < (screenWidth * 0.4f)) {
                balloonSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8, dialogContext.getResources().getDisplayMetrics()) + marginStart;
                if (position[0] > balloonSpace) {
                    position[0] -= balloonSpace;
                } else {
                    balloonSpace = 0;
                }
            } else if (position[0] > (screenWidth * 0.8f)) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8, dialogContext.getResources().getDisplayMetrics());
            }

            params.x = position[0];
            params.y = position[1];

            window.setAttributes(params);

            final WindowManager.LayoutParams finalParams = params;
            final int finalBalloonSpace = balloonSpace;
            // The shift is passed on so PopupPositionListener can add it back when lining up the
            // arrow after layout.
            infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PopupPositionListener(this, finalParams, marginStart, finalBalloonSpace, screenWidth));
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * Walks ContextWrapper base contexts recursively until an Activity is found. Returns null for
     * a null context or for a chain that ends without an Activity.
     */
    public static Activity getActivity(Context ctx) {
        if (ctx == null) {
            return null;
        }
        try {
            if (ctx instanceof Activity) return (Activity) ctx;
            if (ctx instanceof ContextWrapper) {
                return getActivity(((ContextWrapper) ctx).getBaseContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Approximates the popup height without measuring the layout. It adds one 18 sp line for the
     * title, six 16 sp lines for the rows and fixed 120 dp and 30 dp. Each line's height comes
     * from the text bounds of the digit 0.
     */
    public final int estimateHeight() {
        int minHeight = 0;
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        int spSp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(spSp);
        String text = "0";
        paint.getTextBounds(text, 0, text.length(), bounds);
        int titleHeight = bounds.height();
        spSp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics);
        paint.setTextSize(spSp);
        paint.getTextBounds(text, 0, text.length(), bounds);
        minHeight += bounds.height() * 6;

        minHeight += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, metrics);
        minHeight += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
        minHeight += titleHeight;

        return minHeight;
    }
}
