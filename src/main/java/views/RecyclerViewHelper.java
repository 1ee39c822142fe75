package views;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list its layout manager. 1: a vertical list.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    public static void setup(int kind, RecyclerView recyclerView) {
        if (kind == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }
}
