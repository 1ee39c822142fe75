/*
 * After each edit, shows the plan dialog's add button only while the dialog reports its input as
 * valid.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PlanDialog;

public final class VisibilityWatcher implements TextWatcher {
    public final PlanDialog holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        View view;
        int i;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden button keeps its layout space.
        if (this.holder.isInputValid()) {
            view = this.holder.addButton;
            i = 0;
        } else {
            view = this.holder.addButton;
            i = 4;
        }
        view.setVisibility(i);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public VisibilityWatcher(PlanDialog planDialog) {
        this.holder = planDialog;
    }

}
