package vlan;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List helper shared by the list screens: gives a RecyclerView a LinearLayoutManager with the
 * given orientation (1 = vertical).
 */
public final class RecyclerViewSetup {
    private RecyclerViewSetup() {
    }

    public static void setupRecyclerView(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
