/*
 * Shows SwitchSetting.Ouis entries, taken from the list copied at construction, as rows with an
 * address and a description. Each holder finds both text views once when it is created, so
 * onBindViewHolder only sets their text.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import java.util.ArrayList;
import java.util.List;

public final class OuiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList ouis = new ArrayList();

    public final class OuiViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText;
        public TextView descriptionText;

        public OuiViewHolder(View view) {
            super(view);
            view.getContext().getResources();

            this.addressText = (TextView) view.findViewById(R.id.tv_oui);
            this.descriptionText = (TextView) view.findViewById(R.id.tv_description);
        }
    }

    /**
     * A null list leaves ouis empty, so the adapter reports zero rows; otherwise the entries are
     * copied, and later changes to the caller's list are not seen.
     */
    public OuiAdapter(List<SwitchSetting.Ouis> list) {
        if (list != null) {
            this.ouis.addAll(new ArrayList(list));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_oui, viewGroup, false);
        return new OuiViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.ouis.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OuiViewHolder ouiViewHolder = (OuiViewHolder) viewHolder;
        // Each element is cast to SwitchSetting.Ouis, the only type the constructor takes in.
        SwitchSetting.Ouis ouis2 = (SwitchSetting.Ouis) this.ouis.get(position);
        ouiViewHolder.addressText.setText(ouis2.address);
        ouiViewHolder.descriptionText.setText(ouis2.description);
    }
}
