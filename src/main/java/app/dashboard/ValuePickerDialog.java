/*
 * Bottom-sheet dialog that wraps a NumberPicker over a fixed array of display strings. The
 * picker's value is an index into values. selectValue preselects a string and shows the dialog.
 * The empty area and the cancel button share one click handler, and the save button has its own.
 * Window setup failures are logged and do not stop construction.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.switches.ui.ActionClickListener;
import com.lorsara.telrotra.R;

public final class ValuePickerDialog {
    public Dialog dialog;
    /**
     * Its onRegionSelected callback takes an index into values, not the string itself.
     */
    public ValueSelectListener listener;
    public NumberPicker picker;
    public String[] values;

    public interface ValueSelectListener {
        void onRegionSelected(int index);
    }

    public ValuePickerDialog(Context context, ValueSelectListener valueSelectListener, String[] values, String title) {
        this.listener = valueSelectListener;
        Dialog dialog2 = new Dialog(context, R.style.BottomDialog);
        this.dialog = dialog2;
        dialog2.setContentView(R.layout.dialog_time);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        LinearLayout linearLayout = (LinearLayout) this.dialog.findViewById(R.id.ll_empty);
        TextView textView = (TextView) this.dialog.findViewById(R.id.tv_cancel);
        ((TextView) this.dialog.findViewById(R.id.tv_title)).setText(title);
        // One listener instance serves both the empty area outside the sheet and the cancel
        // button, so both act the same way.
        ActionClickListener actionClickListener = new ActionClickListener(18, this);
        linearLayout.setOnClickListener(actionClickListener);
        textView.setOnClickListener(actionClickListener);
        ((TextView) this.dialog.findViewById(R.id.tv_save)).setOnClickListener(new ClickDispatcher(13, this));
        this.picker = (NumberPicker) this.dialog.findViewById(R.id.picker);
        this.values = values;
        this.picker.setDisplayedValues(values);
        this.picker.setMinValue(0);
        // The picker ranges over indexes 0 to values.length - 1; with three values it spans 0..2.
        this.picker.setMaxValue(this.values.length - 1);
        try {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
                // Returning early skips the NullPointerException thrown just below, which only
                // marks a missing window for the catch block to log.
                return;
            }
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search for the first entry equal to value: with values {"A","B"}, "B" selects index
     * 1, and an unknown "C" falls back to 0. The dialog is then shown.
     */
    public final void selectValue(String value) {
        int index;
        int position = 0;
        while (true) {
            if (position >= this.values.length) {
                index = 0;
                break;
            } else if (value.equals(this.values[position])) {
                index = position;
                break;
            } else {
                position++;
            }
        }
        this.picker.setValue(index);
        this.dialog.show();
    }
}
