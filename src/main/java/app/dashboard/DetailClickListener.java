/*
 * Click handler shared by three kinds of row, with kind picking the behaviour. 0 opens a
 * queue-number picker for a QoS dialog, 1 records a selection in a TextListAdapter, and any other
 * value forwards a VLAN click from a WiredVlanAdapter. owner and payload must be the types that
 * kind expects, or the casts throw ClassCastException.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import app.ui.adapter.TextListAdapter;
import app.ui.adapter.WiredVlanAdapter;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object owner;
    public final Object payload;
    public DetailClickListener(int position, int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    public final void onClick(View v) {
        int pos = this.position;
        switch(kind) {
            case 0:
                QosDialog qos = (QosDialog)owner;
                TextView txtView = (TextView)payload;
                // A BackKeyListener is installed on the QoS dialog before the picker opens.
                qos.dialog.setOnKeyListener(new BackKeyListener());
                // The same array goes to the picker and to QueueSelectListener, along with the row
                // position and the text view to update.
                String[] qosArr = {"1", "2", "3", "4", "5", "6", "7", "8"};
                qos.picker = new PickerDialog(qos.context, new QueueSelectListener(qos, txtView, qosArr, pos), qosArr);
                qos.picker.showWithSelection(txtView.getText().toString());
                return;
            case 1:
                TextListAdapter adapter = (TextListAdapter)owner;
                String s = (String)payload;
                int i = TextListAdapter.TextViewHolder.placeholder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // filteredSelectedIndex is the row position in the filtered view, and
                // selectedIndex is the string's position in the full list. For example, row 0
                // showing "b" out of ["a","b","c"] gives 0 and 1, or -1 if the string is absent.
                adapter.filteredSelectedIndex = pos;
                List ori = adapter.originalList;
                if(ori != null) {
                    adapter.selectedIndex = ori.indexOf(s);
                    adapter.notifyDataSetChanged();
                    adapter.listener.onIndexSelected(adapter.selectedIndex);
                    return;
                }

                // If originalList was never set, this throws before any selection is reported.
                Intrinsics.throwUninitializedPropertyAccessException("oriList");
                throw null;
            default:
                WiredVlanAdapter adapter2 = (WiredVlanAdapter)owner;
                NetworkVLAN vlan = (NetworkVLAN)payload;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(vlan, "$data");
                adapter2.listener.onVlanClick(vlan);
        }
    }
}
