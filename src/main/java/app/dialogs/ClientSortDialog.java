/*
 * Tracks a sort field and direction for the wired or wireless client list while a dialog is open.
 * After each tap it redraws which column label is lit and which way that column's arrow points. A
 * tap on a field goes through applySort, which flips the direction on a repeat tap and switches
 * field otherwise, and then updateSortArrows shows the result. Every way out (OK, Cancel, a
 * background tap or a cancel event) calls notifyActivity on the pager adapter when one is set, and
 * OK also passes the connection type, field and direction to sortClients. The dialog and the six
 * views are public fields that must be assigned before use.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.lorsara.telrotra.NwDashboard.DashboardClientsFragment.ClientsPagerAdapter;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

public final class ClientSortDialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    public enum ConnectionType {
        wireless, wired
    }

    public final ConnectionType connectionType;

    public final EzmUtils.ClientSortType defaultSortType;
    public final boolean initialDescending;

    public Dialog baseDialog;
    public EzmUtils.ClientSortType sortType;
    public boolean descending;

    public ImageView nameText;
    public ImageView macText;
    public ImageView osText;

    public ImageView nameArrow;
    public ImageView macArrow;
    public ImageView osArrow;

    public final ClientSortListener listener;

    public interface ClientSortListener {
    }

    public ClientSortDialog(Context ezmActivity, ClientsPagerAdapter listener, ConnectionType connectionType, EzmUtils.ClientSortType defaultSortType, boolean descending) {
        this.listener = listener;
        this.connectionType = connectionType;
        // A null default falls back to sorting by MAC address.
        this.defaultSortType = (defaultSortType == null) ? EzmUtils.ClientSortType.mac : defaultSortType;
        this.initialDescending = descending;
    }

    // Apply sort setting
    public final boolean applySort(EzmUtils.ClientSortType requestSort)
    {
        if (requestSort == null)
            return false;

        // A repeat tap flips the direction, and a new field keeps the current direction. Example:
        // with mac and descending false, tapping mac gives mac descending, and then tapping os
        // gives os, still descending.
        if (requestSort == sortType)
            descending = !descending;
        else
            sortType = requestSort;

        return true;
    }

    // Update UI
    public final void updateSortArrows() {
        // All three labels and arrows are cleared first so that only the current field shows; a
        // null sortType leaves none lit.
        nameText.setAlpha(0f);
        nameArrow.setVisibility(View.INVISIBLE);
        macText.setAlpha(0f);
        macArrow.setVisibility(View.INVISIBLE);
        osText.setAlpha(0f);
        osArrow.setVisibility(View.INVISIBLE);

        if (sortType == EzmUtils.ClientSortType.device_name) {
            nameText.setAlpha(1f);
            nameArrow.setVisibility(View.VISIBLE);
            // An arrow at 0 degrees marks ascending order, and one turned 180 degrees marks
            // descending order.
            nameArrow.setRotation(descending ? 180f : 0f);
        } else if (sortType == EzmUtils.ClientSortType.mac) {
            macText.setAlpha(1f);
            macArrow.setVisibility(View.VISIBLE);
            macArrow.setRotation(descending ? 180f : 0f);
        } else if (sortType == EzmUtils.ClientSortType.os) {
            osText.setAlpha(1f);
            osArrow.setVisibility(View.VISIBLE);
            osArrow.setRotation(descending ? 180f : 0f);
        }
    }

    // Event
    @Override
    public final void onCancel(DialogInterface dialog) {
        if (listener != null)
            ((ClientsPagerAdapter) listener).notifyActivity();

        this.baseDialog.dismiss();
    }

    // OnClick
    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Check elements
        switch (id) {
            case R.id.iv_name:
            case R.id.tv_name: {
                if (applySort(EzmUtils.ClientSortType.device_name))
                    updateSortArrows();
                break;
            }
            case R.id.iv_mac:
            case R.id.tv_mac: {
                if (applySort(EzmUtils.ClientSortType.mac))
                    updateSortArrows();
                break;
            }
            case R.id.iv_os:
            case R.id.tv_os: {
                if (applySort(EzmUtils.ClientSortType.os))
                    updateSortArrows();
                break;
            }
            case R.id.down_name:
            case R.id.down_mac:
            case R.id.down_os: {
                EzmUtils.ClientSortType requestSort = null;

                // Only the three arrow ids reach this inner switch, so requestSort always gets a
                // value and applySort never sees null from here.
                switch (id) {
                    case R.id.down_name:
                        requestSort = EzmUtils.ClientSortType.device_name;
                        break;
                    case R.id.down_mac:
                        requestSort = EzmUtils.ClientSortType.mac;
                        break;
                    case R.id.down_os:
                        requestSort = EzmUtils.ClientSortType.os;
                        break;
                }

                if (applySort(requestSort))
                    updateSortArrows();
                break;
            }
            case R.id.btn_ok: {
                // The activity is notified before sortClients runs, the same call the cancel paths
                // make, so the notification happens whichever way the dialog closes.
                if (listener != null) {
                    ((ClientsPagerAdapter) listener).notifyActivity();

                    ((ClientsPagerAdapter) listener).sortClients(connectionType, sortType, descending);
                }

                baseDialog.dismiss();
                break;
            }
            case R.id.btn_cancel:
            case R.id.root_layout : {
                if (listener != null)
                    ((ClientsPagerAdapter) listener).notifyActivity();

                baseDialog.dismiss();
                break;
            }
        }
    }
}
