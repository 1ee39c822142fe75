/*
 * Builds a full-screen dialog from dialog_pass_code_expire with six option buttons, each given its
 * own click listener. The RefreshListener passed in is kept in callback, where listeners read it
 * back; PassCodeClickListener casts it, calls refresh with its value and then calls dismiss. The
 * dialog closes on back press or an outside touch.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.listeners2.ActionClickListener;
import app.listeners2.ClickDispatcher2;
import app.listeners2.ClickRouter;
import app.network.ClickHandler;
import app.callbacks.RefreshListener;

import com.lorsara.telrotra.R;

public final class PassCodeExpireDialog {
    /**
     * Typed as the empty PassCodeExpireCallback interface but assigned a RefreshListener, so
     * readers must cast it back.
     */
    public PassCodeExpireCallback callback;
    public Dialog dialog;
    public TextView oneDayButton;
    public TextView oneHourButton;
    public TextView sevenDayButton;
    public TextView threeDayButton;
    public TextView threeHourButton;
    public TextView twelveHourButton;

    public interface PassCodeExpireCallback {
    }

    public PassCodeExpireDialog(Context context, RefreshListener refreshListener) {
        Dialog dialog2 = new Dialog(context, R.style.RegularDialogActivity);
        this.dialog = dialog2;
        dialog2.setContentView(R.layout.dialog_pass_code_expire);
        this.oneHourButton = (TextView) this.dialog.findViewById(R.id.tv_1_hour);
        this.threeHourButton = (TextView) this.dialog.findViewById(R.id.tv_3_hour);
        this.twelveHourButton = (TextView) this.dialog.findViewById(R.id.tv_12_hour);
        this.oneDayButton = (TextView) this.dialog.findViewById(R.id.tv_1_day);
        this.threeDayButton = (TextView) this.dialog.findViewById(R.id.tv_3_day);
        this.sevenDayButton = (TextView) this.dialog.findViewById(R.id.tv_7_day);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.callback = refreshListener;
        // The first and last buttons use PassCodeClickListener with indexes 0 and 1; the other
        // four use other listener classes, each created with a code and this dialog.
        this.oneHourButton.setOnClickListener(new PassCodeClickListener(this, 0));
        this.threeHourButton.setOnClickListener(new ClickRouter(27, this));
        this.twelveHourButton.setOnClickListener(new ClickHandler(21, this));
        this.oneDayButton.setOnClickListener(new ActionClickListener(29, this));
        this.threeDayButton.setOnClickListener(new ClickDispatcher2(27, this));
        this.sevenDayButton.setOnClickListener(new PassCodeClickListener(this, 1));
        try {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            } else {
                // A null window is raised only for the catch below to log; the dialog then keeps
                // its default size and background.
                throw new NullPointerException();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the underlying Dialog; PassCodeClickListener calls it after reporting the choice.
     */
    public final void dismiss() {
        this.dialog.dismiss();
    }
}
