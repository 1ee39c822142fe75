/*
 * Shows a read-only table for a switch's PD lifeguard, with one row per port and six columns.
 * onCreate parses the device detail JSON and the trunk list from the intent and feeds both to a
 * PortDataHandler. That handler supplies the port count used for the row headers. The column
 * headers come from string resources, and every cell is filled with an empty string before the
 * lists are handed to the table adapter. No result is set and nothing can be edited.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.content.Intent;
import android.os.Bundle;

import com.evrencoskun.tableview.TableView;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.util.PortDataHandler;

import base.BaseActivity;
import app.dashboard.ClickDispatcher;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import app.listeners2.LifeguardAdapter;

public class PDLifeguardActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pd_lifeguard);
        setupToolbar(findViewById(R.id.toolbar), true);
        findViewById(R.id.cl_back).setOnClickListener(new ClickDispatcher(25, this));

        Intent intent = getIntent();
        NetworkDeviceSwitch networkDeviceSwitch = new Gson().fromJson(intent.getStringExtra("PARAMS_DEVICE_DETAIL"), NetworkDeviceSwitch.class);
        // The trunk extra must be a serializable List; it is copied into a new ArrayList and set
        // on the handler before the port count is read.
        ArrayList trunk = new ArrayList<>((List) intent.getSerializableExtra("PARAM_TRUNK_LIST"));
        PortDataHandler api = new PortDataHandler(networkDeviceSwitch);
        api.setTrunk(trunk);

        ArrayList<Integer> rowHeaderList = new ArrayList<>();
        // Row headers are 1-based port numbers; for example, a total of 28 gives rows 1 to 28.
        for (int i = 1; i <= api.getTotalPortQuantity(); i++) {
            rowHeaderList.add(i);
        }

        List<String> columnHeaderList = Arrays.asList(
                getString(R.string.State),
                getString(R.string.Mode),
                getString(R.string.Polling_Method),
                getString(R.string.MAC_Address),
                getString(R.string.Management_IP),
                getString(R.string.Action_Taken));


        // countColumn is 6, one for each header above.
        int countRow = rowHeaderList.size(), countColumn = columnHeaderList.size();
        ArrayList<List<Object>> cellList = new ArrayList<>();
        for (int i = 1; i <= countRow; i++) {
            ArrayList<Object> subList = new ArrayList<>();
            for (int j = 1; j <= countColumn; j++) {
                // Each port is looked up by the row number as a decimal string, for example row 3
                // uses "3".
                PortDataHandler.RegularPort port = (PortDataHandler.RegularPort) api.getPortById(String.valueOf(i));
                // Cases 1 to 6 follow the header order. Each adds an empty string, so every row
                // holds exactly six blank cells; default is never reached because j stops at 6.
                switch (j) {
                    case 1: { // State
                        subList.add("");
                        break;
                    }
                    case 2: { // Mode
                        subList.add("");
                        break;
                    }
                    case 3: { // Polling method
                        subList.add("");
                        break;
                    }
                    case 4: { // MAC address
                        subList.add("");
                        break;
                    }
                    case 5: { // Management IP
                        subList.add("");
                        break;
                    }
                    case 6: { // Action taken
                        subList.add("");
                        break;
                    }
                    default:
                        break;
                }

            }
            cellList.add(subList);
        }
        TableView tableView = findViewById(R.id.table_view);
        // The type parameters match the lists: String column headers, Integer row headers and
        // Object cells.
        AbstractTableAdapter<String, Integer, Object> adapter = new LifeguardAdapter();
        tableView.setAdapter(adapter);

        // The adapter is attached to the table before the items are set on it.
        adapter.setAllItems(columnHeaderList, rowHeaderList, cellList);
    }
}
