/*
 * Builds a dialog that fills the screen and shows port, weekday, status and status-time text,
 * exposed as public fields for the caller to fill. Key presses, taps on the empty backdrop and
 * taps on the close label go to dispatcher objects bound to this instance. resetAndDismiss reaches
 * the host activity through the stored listener, clears its schedule adapter's expanded position
 * and then closes the dialog.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import app.listeners2.PoeScheduleAdapter;

import app.dashboard.DialogKeyListener;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ClickActionDispatcher;

import app.syromex.CallbackDispatcher;

public final class PoeSchedulingInfoDialog {
    public final Dialog dialog;
    public TextView portText;
    public TextView statusText;
    public TextView statusTimeText;
    public TextView weekdayText;
    public PoESchedulingActivity.SchedulingInfoListener host;

    public PoeSchedulingInfoDialog(final Context context, final CallbackDispatcher callbackDispatcher) {
        this.dialog = new Dialog(context, R.style.BottomDialog);
        this.dialog.setContentView(R.layout.dialog_poe_scheduling_info);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        // The declared listener type accepts a CallbackDispatcher, which resetAndDismiss later
        // depends on.
        this.host = callbackDispatcher;
        this.dialog.setOnKeyListener(new DialogKeyListener(4, this));
        final ConstraintLayout constraintLayout = (ConstraintLayout) this.dialog.findViewById(R.id.cl_empty);
        final TextView textView = (TextView) this.dialog.findViewById(R.id.tv_close);
        constraintLayout.setOnClickListener(new DispatchingClickListener(29, this));
        textView.setOnClickListener(new ClickActionDispatcher(26, this));
        this.portText = (TextView) this.dialog.findViewById(R.id.tv_port);
        this.weekdayText = (TextView) this.dialog.findViewById(R.id.tv_weekday);
        this.statusText = (TextView) this.dialog.findViewById(R.id.tv_status);
        this.statusTimeText = (TextView) this.dialog.findViewById(R.id.tv_status_time);
        // A null window raises NullPointerException, so the catch skips the full-size layout, the
        // transparent background and the animation together. The dialog still works with default
        // window settings.
        try {
            final Window window = this.dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.windowAnimations = R.style.Animation_bottom_top;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void resetAndDismiss() {
        // host must be a CallbackDispatcher whose target is a PoESchedulingActivity, or these
        // casts throw ClassCastException. expandedPosition is set to -1 before
        // notifyDataSetChanged so the rebound rows see the reset value.
        PoeScheduleAdapter adapter = ((PoESchedulingActivity) ((CallbackDispatcher) this.host).target).scheduleAdapter;
        adapter.expandedPosition = -1;
        adapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
