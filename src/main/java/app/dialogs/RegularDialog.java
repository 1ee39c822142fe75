/*
 * Wraps a full-screen android.app.Dialog built from dialog_regular with a title, a message, a
 * positive button and a negative button that only some constructors make visible. The constructors
 * chain, each building on the one before, and those taking a listener replace the positive
 * button's default DialogClickListener. The dialog starts non-cancelable; show, hide and dismiss
 * pass straight through to the Dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.listeners2.ClickDispatcher2;

import com.lorsara.telrotra.R;

public final class RegularDialog {
    public Dialog dialog;
    public TextView messageView;
    public TextView negativeButton;
    public TextView positiveButton;
    public TextView titleView;

    public RegularDialog(Context context, String str, String str2, String str3) {
        this.dialog = new Dialog(context, R.style.RegularDialogActivity);

        this.dialog.setContentView(R.layout.dialog_regular);

        this.titleView = (TextView) this.dialog.findViewById(R.id.tv_title);

        this.messageView = (TextView) this.dialog.findViewById(R.id.tv_message);

        this.positiveButton = (TextView) this.dialog.findViewById(R.id.tv_positive);

        this.negativeButton = (TextView) this.dialog.findViewById(R.id.tv_negative);

        // Neither back press nor an outside touch closes it by default; setCancelable changes both
        // together.
        this.dialog.setCancelable(false);

        this.dialog.setCanceledOnTouchOutside(false);

        this.titleView.setText(str);

        this.messageView.setText(str2);

        this.positiveButton.setText(str3);

        // Default positive action, replaced by every constructor that takes a listener.
        this.positiveButton.setOnClickListener(new DialogClickListener(0, this));

        try {

            final Window window = this.dialog.getWindow();

            if (window != null) {

                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                window.setBackgroundDrawableResource(android.R.color.transparent);
            } else {

                // A null window is raised only for the catch to log; the dialog keeps its default
                // layout and background.
                throw new NullPointerException();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public RegularDialog(Context context, String str, String str2, String str3, View.OnClickListener onClickListener) {
        this(context, str, str2, str3);

        // Passing null here clears the default listener.
        this.positiveButton.setOnClickListener(onClickListener);
    }

    public RegularDialog(Context context, String str, String str2, String str3, View.OnClickListener onClickListener, String str4) {

        this(context, str, str2, str3, onClickListener);

        // Only constructors with negative text make this button visible; the others leave it as
        // the layout declares it.
        negativeButton.setVisibility(View.VISIBLE);

        negativeButton.setText(str4);

        // The negative button gets a ClickDispatcher2 created with code 28 and this dialog.
        negativeButton.setOnClickListener(new ClickDispatcher2(28, this));
    }

    public RegularDialog(Context context, String str, String str2, String str3, View.OnClickListener onClickListener, String str4, View.OnClickListener onClickListener2) {

        this(context, str, str2, str3, onClickListener);

        negativeButton.setVisibility(View.VISIBLE);

        negativeButton.setText(str4);

        negativeButton.setOnClickListener(onClickListener2);
    }

    // The radio settings screen passes Kotlin callbacks: each closes the dialog and is told true.
    public RegularDialog(Context context, String str, String str2, String str3, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onPositive, String str4, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onNegative) {
        // Null listeners are passed only to make the negative button visible with its text; both
        // handlers are replaced on the next two lines.
        this(context, str, str2, str3, (View.OnClickListener) null, str4, (View.OnClickListener) null);
        positiveButton.setOnClickListener(v -> { dismiss(); onPositive.invoke(true); });
        negativeButton.setOnClickListener(v -> { dismiss(); onNegative.invoke(true); });
    }

    public final void dismiss() {
        dialog.dismiss();
    }

    /**
     * Back-press and outside-touch cancelation are always set to the same value.
     */
    public final void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public final void setPositiveColor(int colorRes) {
        TextView textView = positiveButton;

        Context context = dialog.getContext();

        Object lock = androidx.core.content.ContextCompat.class;

        // colorRes is resolved against the dialog's context, so it must be a color resource id,
        // not a color value.
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
    }

    public final void show() {
        dialog.show();
    }

    public final void hide() {
        // hide only makes the window invisible without dismissing it, so dismiss listeners do not
        // run.
        dialog.hide();
    }
}
