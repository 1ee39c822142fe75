package app.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters. Its own binding step does nothing; subclasses call it first and
 * then bind their rows.
 */
public abstract class ListAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }
}
