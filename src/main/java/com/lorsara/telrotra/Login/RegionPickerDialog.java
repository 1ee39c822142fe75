/*
 * Bottom dialog with a NumberPicker over the region names, where the picker value is an index into
 * regions. The constructor inflates the layout, wires cancel, apply, outside-area and key
 * handling, and sizes the window. showRegion then preselects a region and shows the dialog. The
 * RegionSelectListener passed in is kept in listener and takes an index, not a name.
 */
package com.lorsara.telrotra.Login;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import java.util.Arrays;

import app.clicks.ClickHandler;
import app.signup.ClickRouter;
import app.signup.MultiDialogKeyListener;

public final class RegionPickerDialog
{
    public Dialog dialog;

    public String[] regions;
    public NumberPicker picker;
    public RegionSelectListener listener;

    public interface RegionSelectListener
    {
        void onRegionSelected(int regionIndex);
    }

    public RegionPickerDialog(Context context, RegionSelectListener listener, String[] regions)
    {
        this.listener = listener;
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_login_region);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new MultiDialogKeyListener(0, this));

        ConstraintLayout clEmpty = dialog.findViewById(R.id.cl_empty);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        clEmpty.setOnClickListener(new app.util.ClickHandler(4, this));
        tvCancel.setOnClickListener(new ClickRouter(1, this));

        picker = dialog.findViewById(R.id.picker_month);
        // The wheel does not wrap, so scrolling stops at the first and last region.
        picker.setWrapSelectorWheel(false);

        this.regions = regions;
        picker.setDisplayedValues(regions);
        picker.setMinValue(0);
        // The range covers every index. For example, 5 regions give values 0 to 4.
        picker.setMaxValue(this.regions.length - 1);

        dialog.findViewById(R.id.tv_apply).setOnClickListener(new ClickHandler(3, this));

        // A missing window is turned into an exception. Any failure here is printed and ignored,
        // and the dialog stays usable without these window settings.
        try
        {
            Window window = this.dialog.getWindow();
            if (window != null)
            {
                // The window fills the screen with a transparent background, so taps can land on
                // the layout's cl_empty area.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.getAttributes().windowAnimations = R.style.Animation_bottom_top;
            } else
            {
                throw new NullPointerException();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void showRegion(String region)
    {
        // A name not in the list, including null, gives -1, and the picker then falls back to the
        // first region.
        int index = Arrays.asList(regions).indexOf(region);
        if (index >= 0)
        {
            picker.setValue(index);
        }
        else
        {
            picker.setValue(0);
        }
        dialog.show();
    }
}
