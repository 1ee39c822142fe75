package app.actions;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DeviceListFragment;

/**
 * A click listener whose index picks what it does on its target. 15: the Cancel button of the
 * device list's remove-from-network dialog, which closes that dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 15:
                ((DeviceListFragment) target).dialogHelper.dismiss();
                break;
        }
    }
}
