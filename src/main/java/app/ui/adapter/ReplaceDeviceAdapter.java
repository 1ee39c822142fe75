/*
 * Shows inventory devices as radio-button rows with model and upper-cased MAC; at most one row,
 * the one at selectedPosition, is checked. Each holder sends radio clicks to a ClickDispatcher and
 * row clicks to a ClickRouter, both given the holder, whose adapter field reaches selectedPosition
 * and the device list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.OrgInventoryInfoList;

import java.util.ArrayList;

import app.listeners2.ClickDispatcher;
import app.listeners2.ClickRouter;

public final class ReplaceDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<OrgInventoryInfoList.OrgInventoryInfo> devices;
    /**
     * -1 matches no position, so no row starts checked.
     */
    public int selectedPosition = -1; // 用于保存当前选中项的位置
    public OnDeviceSelectListener listener;

    public ReplaceDeviceAdapter(ArrayList<OrgInventoryInfoList.OrgInventoryInfo> devices, OnDeviceSelectListener listener) {
        this.devices = new ArrayList<>(devices);//用于操作数据的副本
        this.listener = listener;//回调
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_replace_device, parent, false);
        return new ReplaceDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReplaceDeviceViewHolder viewHolder = (ReplaceDeviceViewHolder) holder;

        // 根据 selectedPosition 设置 RadioButton 的选中状态
        viewHolder.radioButton.setChecked(selectedPosition == position);

        OrgInventoryInfoList.OrgInventoryInfo device = devices.get(position);
        // Two leading spaces pad the name away from the radio circle. mac must be non-null,
        // because it is upper-cased below.
        viewHolder.radioButton.setText("  " + device.name);
        viewHolder.modelView.setText(device.model);
        viewHolder.macView.setText(device.mac.toUpperCase());
    }

    @Override
    public int getItemCount() {
        // Counts the copy made in the constructor, so later changes to the caller's list never
        // show here.
        return devices.size();
    }

    public final class ReplaceDeviceViewHolder extends RecyclerView.ViewHolder {

        public final ReplaceDeviceAdapter adapter = ReplaceDeviceAdapter.this;
        public RadioButton radioButton;
        public TextView modelView;
        public TextView macView;

        public ReplaceDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext().getResources();
            radioButton = itemView.findViewById(R.id.rb_replace);
            modelView = itemView.findViewById(R.id.tv_model);
            macView = itemView.findViewById(R.id.tv_mac);

            // Listeners are set once per holder and receive the holder rather than a position.
            radioButton.setOnClickListener(new ClickDispatcher(18,this));
            itemView.setOnClickListener(new ClickRouter (20,this));
        }
    }

    public interface OnDeviceSelectListener {
    }
}
