/*
 * Builds a full-window bottom dialog around a NumberPicker whose rows show the strings in values,
 * so each picker value is an index into that array. The base constructor inflates the layout,
 * hooks the empty background, cancel and apply views to helper click listeners that receive this
 * instance, and sets up the picker range. The other constructors delegate to it and then set a
 * title, apply text or dismiss listener, or swap listener for a lambda that turns the index into
 * an entry of a parallel string or int array. Callers preselect a row with setNumberPikcerValue or
 * showWithSelection before the dialog is shown.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;

import com.lorsara.telrotra.R;

import java.util.Arrays;

public final class PickerDialog {

    public Dialog dialog;

    public OnValuePickedListener listener;
    public NumberPicker picker;
    /**
     * Never empty after construction: an empty input array is replaced by a single-space entry, so
     * the picker range 0..length-1 stays valid.
     */
    public String[] values;

    public PickerDialog(Context context, OnValuePickedListener listener, String[] values) {
        this.listener = listener;

        this.dialog = new Dialog(context, R.style.BottomDialog);
        this.dialog.setContentView(R.layout.dialog_bottom_regular);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);

        ConstraintLayout emptyLayout = this.dialog.findViewById(R.id.cl_empty);
        TextView cancelText = this.dialog.findViewById(R.id.tv_cancel);

        emptyLayout.setOnClickListener(new ClickDispatcher(5, this));
        cancelText.setOnClickListener(new ViewClickListener(4, this));

        this.picker = this.dialog.findViewById(R.id.picker_month);
        // Scrolling stops at the first and last rows instead of wrapping around.
        this.picker.setWrapSelectorWheel(false);

        if (values.length > 0) {
            this.values = values;
        } else {
            this.values = new String[]{" "};
        }

        this.picker.setDisplayedValues(this.values);
        this.picker.setMinValue(0);
        // The range starts at 0 so the picker value is the array index; three labels give values 0
        // to 2.
        this.picker.setMaxValue(this.values.length - 1);

        TextView applyText = this.dialog.findViewById(R.id.tv_apply);
        applyText.setOnClickListener(new DispatchingClickListener(3, this));

        // A null window raises an exception that is caught and printed, so the dialog still exists
        // but keeps its default size, background and animation.
        try {
            Window window = this.dialog.getWindow();
            if (window == null) {
                throw new NullPointerException();
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PickerDialog(Context context, OnValuePickedListener listener, String title, String[] values) {
        this(context, listener, values);

        TextView titleText = this.dialog.findViewById(R.id.tv_title);
        // Set after delegating, so it replaces whatever title the layout holds.
        titleText.setText(title);
    }

    public PickerDialog(Context context, OnValuePickedListener listener, String[] values, String applyText) {
        this(context, listener, values);

        TextView applyBtn = this.dialog.findViewById(R.id.tv_apply);
        applyBtn.setText(applyText);
    }

    public PickerDialog(BaseActivity activity, OnValuePickedListener listener, DialogInterface.OnDismissListener dismissListener, String[] values) {
        this(activity, listener, values);
        this.dialog.setOnDismissListener(dismissListener);
    }

    /** Labelled pickers of the switch settings screens (QoS, spanning tree): gets the value at the picked label. */
    public interface ValueListener {
        void onValue(String value);
    }

    /** Gets the number at the picked label (setNumberPikcerListener). */
    public interface NumberListener {
        void onNumber(int value);
    }

    /**
     * Read by the int-array constructor's lambda each time it runs, so a listener set later
     * through setNumberPikcerListener still gets the number.
     */
    public NumberListener numberListener;

    /** labels are shown; values[i] goes to valueListener when label i is applied. current preselects its value. */
    public PickerDialog(Context context, int titleRes, String[] labels, String[] values, String current, ValueListener valueListener) {
        // labels and values are parallel; values must be at least as long as labels, or applying a
        // row past its end throws ArrayIndexOutOfBoundsException.
        this(context, null, context.getString(titleRes), labels);
        this.listener = position -> {
            if (valueListener != null) {
                valueListener.onValue(values[position]);
            }
        };
        // indexOf gives -1 for a null or absent current, which Math.max turns into row 0; values
        // {"a","b"} with current "b" selects row 1.
        this.picker.setValue(Math.max(0, Arrays.asList(values).indexOf(current)));
    }

    /** As above for numbers: valueListener gets the number as text, numberListener the number itself. */
    public PickerDialog(Context context, int titleRes, String[] labels, int[] values, String current, ValueListener valueListener) {
        this(context, null, context.getString(titleRes), labels);
        this.listener = position -> {
            if (valueListener != null) {
                valueListener.onValue(String.valueOf(values[position]));
            }
            if (numberListener != null) {
                numberListener.onNumber(values[position]);
            }
        };
        this.numberValues = values;
        // current is matched as text, so "10" selects the row whose number is 10; the loop does
        // not stop, so with duplicate numbers the last match wins and with no match the selection
        // stays at row 0.
        for (int i = 0; i < values.length; i++) {
            if (String.valueOf(values[i]).equals(current)) {
                this.picker.setValue(i);
            }
        }
    }

    public int[] numberValues;

    /** Preselects the label of this number; null or an unknown number keeps the selection. */
    public final void setNumberPikcerValue(Integer value) {
        // A null value or a dialog built without numbers skips the loop; the Integer is unboxed
        // for the comparison and, with duplicates, the last matching row is selected.
        for (int i = 0; numberValues != null && value != null && i < numberValues.length; i++) {
            if (numberValues[i] == value) {
                this.picker.setValue(i);
            }
        }
    }

    public final void setNumberPikcerListener(NumberListener numberListener) {
        this.numberListener = numberListener;
    }

    /** Shows the dialog with the current selection. */
    public final void show() {
        this.dialog.show();
    }

    public final void dismissDialog() {
        dialog.dismiss();
    }

    public final void showWithSelection(String value) {
        // Matches against the displayed labels, not numberValues; an unknown or null value falls
        // back to row 0.
        int index = Arrays.asList(this.values).indexOf(value);
        if (index >= 0) {
            this.picker.setValue(index);
        } else {
            this.picker.setValue(0);
        }

        this.dialog.show();
    }

    /**
     * Receives the zero-based picker index, not the label.
     */
    public interface OnValuePickedListener {
        void onRegionSelected(int position);
    }
}
