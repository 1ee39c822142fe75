/*
 * Builds a full-window bottom dialog for entering an access plan: a time amount with an hour or
 * day choice, and a user count that is required only when the limited option is checked. The
 * constructor looks up the views into public fields and attaches helper key, click, text,
 * checked-change, touch and focus listeners, most of which receive this instance so they can read
 * those fields. isInputValid reads the current field values and radio state to report whether the
 * entries can be accepted.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.dashboard.ClickDispatcher;
import app.dashboard.ViewClickListener;
import app.callbacks.HtMode24MenuClickListener;
import app.signup.MultiDialogKeyListener;
import app.ssid.FocusScrollListener;
import app.ssid.VisibilityWatcher;
import app.switches.ui.ActionClickListener;
import app.dashboard.tasks.FocusTouchListener;

import com.lorsara.telrotra.R;

import my.view.CustomEditText;

public final class PlanDialog {

    public Dialog dialog;
    public Guideline topGuideline;

    public CustomEditText timeEdit;
    public RadioButton hourRadio;
    public CustomEditText userEdit;
    public TextView addButton;

    public RadioGroup simultaneousGroup;
    public RadioButton limitedRadio;

    public PlanDialogListener listener;

    public PlanDialog(Context context, HtMode24MenuClickListener listener) {
        this.listener = listener;

        this.dialog = new Dialog(context, R.style.BottomDialog);
        this.dialog.setContentView(R.layout.dialog_plan);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        // The key listener is set on the dialog itself, so it sees key events for the whole
        // dialog.
        this.dialog.setOnKeyListener(new MultiDialogKeyListener(2, this));

        ConstraintLayout background = this.dialog.findViewById(R.id.cl_empty);
        TextView cancelButton = this.dialog.findViewById(R.id.tv_cancel);

        background.setOnClickListener(new ActionClickListener(8, this));
        cancelButton.setOnClickListener(new ClickDispatcher(3, this));

        this.topGuideline = this.dialog.findViewById(R.id.gl_top);

        this.addButton = this.dialog.findViewById(R.id.tv_add);
        this.timeEdit = this.dialog.findViewById(R.id.et_time);
        this.userEdit = this.dialog.findViewById(R.id.et_user);
        RadioGroup timeRadioGroup = this.dialog.findViewById(R.id.rg_time);
        this.hourRadio = this.dialog.findViewById(R.id.rb_hour);
        RadioButton dayRadio = this.dialog.findViewById(R.id.rb_day);
        this.simultaneousGroup = this.dialog.findViewById(R.id.rg_simultaneous);
        this.limitedRadio = this.dialog.findViewById(R.id.rb_limited);
        RadioButton unlimitedRadio = this.dialog.findViewById(R.id.rb_unlimited);

        this.addButton.setOnClickListener(new ViewClickListener(3, this));

        // One watcher instance serves both fields, so editing either one runs the same handler.
        VisibilityWatcher textWatcher = new VisibilityWatcher(this);
        this.timeEdit.addTextChangedListener(textWatcher);
        this.userEdit.addTextChangedListener(textWatcher);

        this.simultaneousGroup.setOnCheckedChangeListener(new app.connectivity.OnCheckedChangeListener(1, this));

        // One touch listener and one focus listener are shared by both text fields.
        FocusTouchListener speedTestClickListener = new FocusTouchListener(1);
        this.timeEdit.setOnTouchListener(speedTestClickListener);
        this.userEdit.setOnTouchListener(speedTestClickListener);

        FocusScrollListener focusScrollListener = new FocusScrollListener(0, this);
        this.timeEdit.setOnFocusChangeListener(focusScrollListener);
        this.userEdit.setOnFocusChangeListener(focusScrollListener);

        try {
            Window window = this.dialog.getWindow();
            // A null window is turned into an exception and caught below, leaving the dialog with
            // its default window settings.
            if (window == null) {
                throw new NullPointerException();
            }

            // The transparent background means only the
            // layout's own panel is drawn.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time must parse as an int above zero; empty text, non-digits or a value past the int range
     * make parseInt throw, which is caught and returns false, as is any null editable. With
     * limited checked, the user field must also be non-blank but is not parsed: "12" with
     * unlimited gives true, "0" gives false, "12" with limited and "  " gives false.
     */
    public final boolean isInputValid() {
        try {
            boolean timeValid = Integer.parseInt(timeEdit.getEditableText().toString()) > 0;
            if (limitedRadio.isChecked()) {
                if (userEdit.getEditableText() == null || userEdit.getEditableText().toString().trim().isEmpty()) {
                    return false;
                }
            }

            return timeValid;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Declares no methods.
     */
    public interface PlanDialogListener {
    }
}
