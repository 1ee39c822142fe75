/*
 * Shows ports as RecyclerView items, each with a name label and an icon that reflects the port
 * type and enabled state. onCreateViewHolder inflates item_gw_port and binds its child views into
 * a PortViewHolder. onBindViewHolder fills in the name and icon and attaches a PortClickListener.
 * That listener flips a LAN port's enabled flag in place, asks for that position to be rebound and
 * tells the PortChangeListener; WAN ports and read-only adapters ignore taps. List updates go
 * through ListAdapter diffing with diffCallback.
 */
package app.vlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.SevenChildBinding;

import com.lorsara.telrotra.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import my.data.PortDetail;

import kotlin.text.StringsKt;

import app.dialogs.PortAdapterCallback;

public class PortAdapter2 extends ListAdapter<PortDetail, RecyclerView.ViewHolder>  {
  /**
   * Rows are the same item when their names match, and unchanged when PortDetail.equals holds, so
   * a renamed port is treated as a removal plus an insertion.
   */
  public static final DiffUtil.ItemCallback<PortDetail>
      diffCallback =
      new DiffUtil.ItemCallback<PortDetail>() {

        @Override
        public boolean areContentsTheSame(PortDetail oldData, PortDetail newData) {
          return oldData.equals(newData);
        }

        @Override
        public boolean areItemsTheSame(PortDetail oldData, PortDetail newData) {
          return Intrinsics.areEqual(oldData.getName(), newData.getName());
        }
      };
  /**
   * When true, PortClickListener ignores every tap.
   */
  public final boolean readOnly;

  /**
   * Only the constructor sets this, and it sets it to false.
   */
  public final boolean showWan1;
  /**
   * Told after each toggle; it is the callback passed to the constructor.
   */
  public final PortChangeListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PortViewHolder holder = (PortViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object item = getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
    PortDetail data = (PortDetail) item;

    // WAN1 is hidden unless the adapter was set up to show it
    if (!showWan1 && Intrinsics.areEqual(data.getName(), "WAN1")) {
      holder.binding.getRoot().setVisibility(View.GONE);
      return;
    }
    // Reset to visible because a recycled holder may have been hidden for WAN1.
    holder.binding.getRoot().setVisibility(View.VISIBLE);

    // Case-sensitive substring test: "WAN2" counts as a WAN port, "wan2" does not.
    boolean isWan = StringsKt.contains(data.getName(), "WAN", false);
    TextView tvPort = (TextView) holder.binding.child7;
    tvPort.setText(data.getName());

    // Example: "WAN2" always gets ic_port_disable; "SFP" gets ic_port_sfp_selected when enabled
    // and ic_port_sfp_disable otherwise; "LAN3" gets ic_port_selected or ic_port.
    int iconRes = isWan ? R.drawable.ic_port_disable : (
        Intrinsics.areEqual(data.getName(), "SFP") ?
            (
                data.getEnable() ?
                    R.drawable.ic_port_sfp_selected :
                    R.drawable.ic_port_sfp_disable
            ) :
            data.getEnable() ?
                R.drawable.ic_port_selected :
                R.drawable.ic_port
    );

    SevenChildBinding binding = holder.binding;
    ImageView imageView = (ImageView) binding.child6;
    Context context = binding.getRoot().getContext();
    imageView.setImageDrawable(
        ContextCompat.getDrawable(context, iconRes));

    // The listener captures this bind's position and item, so each new bind replaces it with fresh
    // values.
    holder.binding.getRoot().setOnClickListener(new PortClickListener(this, isWan, data, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    Context context = viewGroup.getContext();
    // Not attached to the parent here; RecyclerView attaches the item view itself.
    View inflate = LayoutInflater.from(context).inflate(R.layout.item_gw_port,
        viewGroup, false);

    // Look up each child of item_gw_port; the id of the first missing one is reported
    int i = R.id.divider_bottom;
    View divider_bottom = ViewBindings.findChildViewById(inflate, R.id.divider_bottom);
    if (divider_bottom != null) {
      i = R.id.divider_left;
      View divider_left = ViewBindings.findChildViewById(inflate, R.id.divider_left);
      if (divider_left != null) {
        i = R.id.divider_right;
        View divider_right = ViewBindings.findChildViewById(inflate, R.id.divider_right);
        if (divider_right != null) {
          i = R.id.divider_top;
          View divider_top = ViewBindings.findChildViewById(inflate, R.id.divider_top);
          if (divider_top != null) {
            i = R.id.item_port;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.item_port);
            if (constraintLayout != null) {
              i = R.id.iv_port;
              ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_port);
              if (imageView != null) {
                i = R.id.tv_index_top;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_index_top);
                if (textView != null) {
                  // Reached only when all seven children exist; the root must be a
                  // ConstraintLayout for the cast to succeed.
                  return new PortViewHolder(
                      new SevenChildBinding((ConstraintLayout) inflate, divider_bottom, divider_left, divider_right, divider_top, constraintLayout, imageView, textView, 3));
                }
              }
            }
          }
        }
      }
    }
    // i holds the id of the first view the lookup failed on, for example iv_port when the image is
    // missing.
    String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public interface PortChangeListener {

    /**
     * Called after a tap has flipped a port's enabled flag.
     */
    void onPortChanged();
  }

  public final class PortViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the looked-up views, so binding needs no further view lookups.
     */
    public final SevenChildBinding binding;

    public PortViewHolder(SevenChildBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public PortAdapter2(boolean readOnly,
      PortAdapterCallback callback) {
    // Hands the item callback to ListAdapter, which uses it to diff submitted lists.
    super(diffCallback);
    this.readOnly = readOnly;
    this.listener = callback;
    this.showWan1 = false;
  }
}
