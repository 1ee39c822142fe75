/*
 * Finds the views of the radio_setting2 layout by id and keeps them as final fields. inflate
 * builds the layout from the resource, optionally adds it to a parent, and passes the root to
 * bind. bind runs the constructor, which makes every lookup under that root. Callers that already
 * have a root view can call bind directly and skip inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the radio_setting2 layout that its screen uses, found once when the layout is inflated.
 */
public final class RadioSettingBinding2 {
  @NonNull
  public final View root;

  public final View saveButton;

  /**
   * TextView and CompoundButton fields are cast when they are assigned in the constructor, so a
   * view of another type with the id throws ClassCastException during construction.
   */
  public final TextView tvChannel24;

  public final TextView tvChannel5;

  public final TextView tvChannel6;

  public final TextView tvChannelWidth5;

  public final TextView tvChannelWidth6;

  public final CompoundButton cbOverride6;

  public final View ivChannel24;

  public final View ivChannel5;

  public final View ivChannel6;

  public final CompoundButton cbOverride24;

  public final CompoundButton cbOverride5;

  public final CompoundButton sw24;

  public final CompoundButton sw5;

  public final CompoundButton sw6;

  public final TextView tvChannelWidth24;

  public final TextView tvPower24;

  public final TextView tvPower5;

  public final TextView tvPower6;

  public final View ivChannelWidth24;

  public final View ivChannelWidth5;

  public final View ivChannelWidth6;

  public final View ivPower24;

  public final View ivPower5;

  public final View ivPower6;

  public final View clLoading;

  public final View clBack;

  public final View cv6g;

  public final View radio5Layout;

  public final View saveText;

  public final View toolbar;

  public final View tvSave;

  /**
   * Each of the 32 lookups searches root and its children. Any id missing from the layout gives a
   * null field, not an exception.
   */
  public RadioSettingBinding2(@NonNull View root) {
    this.root = root;
    this.saveButton = root.findViewById(R.id.save_button);
    this.tvChannel24 = root.findViewById(R.id.tv_channel24);
    this.tvChannel5 = root.findViewById(R.id.tv_channel5);
    this.tvChannel6 = root.findViewById(R.id.tv_channel6);
    this.tvChannelWidth5 = root.findViewById(R.id.tv_channel_width5);
    this.tvChannelWidth6 = root.findViewById(R.id.tv_channel_width6);
    this.cbOverride6 = root.findViewById(R.id.cb_override6);
    this.ivChannel24 = root.findViewById(R.id.iv_channel24);
    this.ivChannel5 = root.findViewById(R.id.iv_channel5);
    this.ivChannel6 = root.findViewById(R.id.iv_channel6);
    this.cbOverride24 = root.findViewById(R.id.cb_override24);
    this.cbOverride5 = root.findViewById(R.id.cb_override5);
    this.sw24 = root.findViewById(R.id.sw24);
    this.sw5 = root.findViewById(R.id.sw5);
    this.sw6 = root.findViewById(R.id.sw6);
    this.tvChannelWidth24 = root.findViewById(R.id.tv_channel_width24);
    this.tvPower24 = root.findViewById(R.id.tv_power24);
    this.tvPower5 = root.findViewById(R.id.tv_power5);
    this.tvPower6 = root.findViewById(R.id.tv_power6);
    this.ivChannelWidth24 = root.findViewById(R.id.iv_channel_width24);
    this.ivChannelWidth5 = root.findViewById(R.id.iv_channel_width5);
    this.ivChannelWidth6 = root.findViewById(R.id.iv_channel_width6);
    this.ivPower24 = root.findViewById(R.id.iv_power24);
    this.ivPower5 = root.findViewById(R.id.iv_power5);
    this.ivPower6 = root.findViewById(R.id.iv_power6);
    this.clLoading = root.findViewById(R.id.cl_loading);
    this.clBack = root.findViewById(R.id.cl_back);
    this.cv6g = root.findViewById(R.id.cv6g);
    this.radio5Layout = root.findViewById(R.id.radio5_layout);
    this.saveText = root.findViewById(R.id.save_text);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.tvSave = root.findViewById(R.id.tv_save);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RadioSettingBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build layout params that match the parent
    // without attaching the view; the view is added below only when the caller asks.
    View root = inflater.inflate(R.layout.radio_setting2, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    // Every lookup searches under the inflated root, so attaching or not does not change which
    // views the fields get.
    return bind(root);
  }

  @NonNull
  public static RadioSettingBinding2 bind(@NonNull View root) {
    return new RadioSettingBinding2(root);
  }
}
