/*
 * Shows a sorted list of VLANs. Each row shows the ID, with an asterisk for the management VLAN,
 * the name, tagged and untagged port texts with icons that hide when the text is empty, and a note
 * that explains the asterisk. The adapter keeps its own copy of the list. setVlans replaces that
 * copy, sorts it with ItemComparator code 3 and refreshes every row, and each row's root view
 * sends clicks to a ClickHandler coded 16 with its holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import my.data.VLAN;

import app.network.ClickHandler;
import app.sorting.ItemComparator;

public final class VlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final VlanListener listener;
   public final ArrayList vlans;

   public VlanAdapter(VlanListener listener, ArrayList vlans) {
      this.listener = listener;
      // The list is copied but not sorted here; only setVlans sorts it.
      this.vlans = new ArrayList<>(vlans);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      VlanViewHolder vlanViewHolder = (VlanViewHolder) holder;
      VLAN vlan = (VLAN) this.vlans.get(position);
      String idText = String.valueOf(vlan.getId());
      // The management VLAN is marked with an asterisk
      String shownId = vlan.isManagement() ? idText + " *" : idText;
      vlanViewHolder.idText.setText(shownId);
      vlanViewHolder.nameText.setText(vlan.getName());
      String taggedText = vlan.getTaggedText(false);
      String untaggedText = vlan.getUnTaggedText(false);
      vlanViewHolder.taggedText.setText(taggedText);
      vlanViewHolder.untaggedText.setText(untaggedText);
      // INVISIBLE rather than GONE keeps the icon's space when its text is empty.
      vlanViewHolder.taggedIcon.setVisibility(taggedText.isEmpty() ? View.INVISIBLE : View.VISIBLE);
      vlanViewHolder.untaggedIcon.setVisibility(untaggedText.isEmpty() ? View.INVISIBLE : View.VISIBLE);
      // The note is the same for every row: "* " followed by the localised Management string.
      vlanViewHolder.managementNote.setText(new StringBuilder("* ")
            .append(vlanViewHolder.context.getString(R.string.Management)).toString());
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vlan, parent, false);
      return new VlanViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.vlans.size();
   }

   /**
    * The old contents are cleared first, so the adapter shows only the new VLANs, in sorted order.
    * notifyDataSetChanged rebinds every row without item animations.
    */
   public final void setVlans(List<VLAN> vlans) {
      this.vlans.clear();
      this.vlans.addAll(new ArrayList(vlans));
      Collections.sort(this.vlans, new ItemComparator(3));
      this.notifyDataSetChanged();
   }

   public interface VlanListener {
   }

   /**
    * This is an inner class, so each holder keeps a reference to its adapter.
    */
   public final class VlanViewHolder extends RecyclerView.ViewHolder {
      public Context context;
      public LinearLayout root;
      public TextView idText;
      public TextView nameText;
      public TextView taggedText;
      public TextView untaggedText;
      public TextView managementNote;
      public ImageView taggedIcon;
      public ImageView untaggedIcon;

      public VlanViewHolder(View itemView) {
         super(itemView);
         (this.context = itemView.getContext()).getResources();
         this.root = (LinearLayout) itemView.findViewById(R.id.ll_vlan);
         this.idText = (TextView) itemView.findViewById(R.id.tv_id);
         this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
         this.taggedText = (TextView) itemView.findViewById(R.id.tv_tagged);
         this.untaggedText = (TextView) itemView.findViewById(R.id.tv_untagged);
         this.managementNote = (TextView) itemView.findViewById(R.id.note);
         this.taggedIcon = (ImageView) itemView.findViewById(R.id.iv_tagged);
         this.untaggedIcon = (ImageView) itemView.findViewById(R.id.iv_untagged);
         // Each row's click listener is built once here, when the holder is created, not on every
         // bind.
         root.setOnClickListener(new ClickHandler(16, this));
      }
   }
}
