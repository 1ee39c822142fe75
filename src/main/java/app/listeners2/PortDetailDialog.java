/*
 * Builds a full-screen Dialog with the BottomDialog style from the port detail layout. It keeps
 * the middle text, end text and list container in public fields for callers to fill. The
 * constructor wires a key listener and two click listeners, each of which receives this object. It
 * then sizes the window to the whole screen with a transparent background and a bottom-to-top
 * animation.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import app.dashboard.ClickActionDispatcher;
import app.dashboard.DispatchingClickListener;
import app.dashboard.DialogKeyListener;

public final class PortDetailDialog {

    public Dialog dialog;
    public TextView middleText;
    public TextView endText;
    public LinearLayout poeList;

    public PortDetailDialog(Context context) {
        // The content view must be set before the findViewById calls below, because they search
        // it; calling them earlier would return null and the setOnClickListener calls would throw.
        this.dialog = new Dialog(context, R.style.BottomDialog);
        Dialog dialog = this.dialog;
        dialog.setContentView(R.layout.dialog_poe_port_detail);
        // Together with cancel-on-outside-touch, this lets the Dialog be cancelled without any
        // button in the layout.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogKeyListener(3, this));
        ConstraintLayout constraintLayout = (ConstraintLayout) dialog.findViewById(R.id.cl_empty);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_close);
        this.middleText = (TextView) dialog.findViewById(R.id.tv_single_port_middle);
        this.endText = (TextView) dialog.findViewById(R.id.tv_single_port_end);
        this.poeList = (LinearLayout) dialog.findViewById(R.id.ll_poe_list);
        constraintLayout.setOnClickListener(new DispatchingClickListener(27, this));
        textView.setOnClickListener(new ClickActionDispatcher(25, this));
        // If getWindow returns null, the thrown NullPointerException lands in the catch below,
        // which only prints it. The dialog is still built but keeps its default window size,
        // background and animation.
        try {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen; the transparent background
                // leaves only the layout visible.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
                return;
            }
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
