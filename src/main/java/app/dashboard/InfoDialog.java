/*
 * Builds a small cancelable popup that shows a message and places it next to an anchor given in
 * screen coordinates. The two-argument constructor uses the regular layout and places the popup
 * above the anchor. The three-argument one uses the vertical layout with a top-border background
 * and places it below. placeWindow turns the anchor position into window coordinates and offsets
 * it by placement. For the below case it checks whether the popup would run past the bottom of the
 * screen, then hands the final layout to PopupLayoutListener before showing the dialog.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorsara.telrotra.R;

import my.util.EzmUtils;

public final class InfoDialog {
    public final Dialog dialog;
    public final LinearLayout infoLayout;
    public final TextView messageView;
    // 1: shown above the anchor, 2: shown below the anchor
    public int placement;

    public InfoDialog(@NonNull Context context, @NonNull String message) {
        this.placement = 1;
        this.dialog = new Dialog(context, R.style.RegularDialog);
        this.dialog.setContentView(R.layout.dialog_info_regular);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.infoLayout = this.dialog.findViewById(R.id.dialog_info);
        this.messageView = this.dialog.findViewById(R.id.tv);
        this.messageView.setText(message);
    }

    public InfoDialog(@NonNull Context context, @NonNull String message, int position) {
        this.placement = 2;
        this.dialog = new Dialog(context, R.style.RegularDialog);
        if (this.placement == 2) {
            this.dialog.setContentView(R.layout.dialog_info_vertical);
            this.infoLayout = this.dialog.findViewById(R.id.dialog_info);
            Object resources = androidx.core.content.res.ResourcesCompat.class;
            // The top-border background sits on the edge of the popup that faces an anchor above
            // it.
            infoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_info_top));
        } else {
            this.dialog.setContentView(R.layout.dialog_info_regular);
            this.infoLayout = this.dialog.findViewById(R.id.dialog_info);
        }
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.messageView = this.dialog.findViewById(R.id.tv);
        this.messageView.setText(message);

    }

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        if (context == null) {
            return null;
        }

        try {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            if (context instanceof ContextWrapper) {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * parentPos must hold at least two entries, the anchor's screen x and y; parentPos[1] is
     * changed in place, so the caller's array is altered too.
     */
    public final void placeWindow(final int[] parentPos) {
        try {
            final Context context = this.dialog.getContext();
            Window window = this.dialog.getWindow();
            if (window == null) {
                // A missing window is thrown into the outer catch, which skips all positioning;
                // the dialog is still shown at its default position.
                throw new NullPointerException();
            }
            // 獲取對話框大小
            View decor = window.getDecorView();
            // UNSPECIFIED lets the decor view measure at its natural size, with no limit imposed
            // by a parent.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            decor.measure(measureSpec, measureSpec);
            // 設定對話框位置
            final WindowManager.LayoutParams attrs = window.getAttributes();
            // With TOP and START gravity, x and y act as offsets from the window's top-left
            // corner.
            attrs.gravity = Gravity.TOP | Gravity.START;

            try {
                Rect frame = new Rect();
                Activity activity = getActivity(context);
                if (activity != null) {
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    // Subtracts the top of the visible frame to go from screen to window y, so an
                    // anchor at screen y 500 with frame.top 60 becomes 440. If this fails, the
                    // screen y is kept.
                    parentPos[1] -= frame.top;
                }
            } catch (Exception e) {
            }
            attrs.x = parentPos[0];
            attrs.y = parentPos[1];
            if (this.placement == 1) {
                // For placement above, the popup is raised by 25dp so it sits over the anchor.
                attrs.y -= EzmUtils.convertDPtoPixel(context, 25);
            } else if (this.placement == 2) {
                // For placement below, a 4dp gap is left under the anchor.
                attrs.y += EzmUtils.convertDPtoPixel(context, 4);

                int y = parentPos[1];

                Context tempContext = this.dialog.getContext();
                int y2 = tempContext.getResources().getDisplayMetrics().heightPixels;
                int y3 = EzmUtils.convertDPtoPixel(tempContext, 16);
                int y4 = EzmUtils.convertDPtoPixel(tempContext, 5);
                int y5 = EzmUtils.convertDPtoPixel(tempContext, 120);
                // For example, if the three dp sums come to 282 pixels on a screen 1920 pixels
                // high, an anchor at y 1700 gives 1982, which is over the screen.
                boolean isOverScreen = (y + y5 + y3 + y4) > y2;

                if (isOverScreen) {
                    // Flipping both the container and the text turns the popup upside down while
                    // the message stays readable. It is kept invisible until the layout listener
                    // has placed it.
                    this.infoLayout.setScaleY(-1);
                    this.messageView.setScaleY(-1);
                    this.infoLayout.setVisibility(View.INVISIBLE);
                }

                // measure infoLayout, check if above or below
                this.infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this, isOverScreen, attrs, parentPos, context));
            }

            // The attributes must be set before show so the first frame appears at the computed
            // spot.
            window.setAttributes(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dialog.show();
    }

}
