/*
 * Keeps the views of one inflated bandwidth-limit layout in final fields. Each is resolved by id
 * once in the constructor, so later reads are plain field accesses instead of tree searches. bind
 * is the static entry point and only calls the constructor, and getRoot hands back the view that
 * was passed in. Each lookup is independent of the others, so their order carries no meaning. An
 * id the inflated layout lacks leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.annotation.NonNull;
import com.lorsara.telrotra.R;

/**
 * Views of the ActivityBandwidthLimitBinding layout that its screen uses, found once when the layout is inflated.
 */
public final class ActivityBandwidthLimitBinding {
  @NonNull
  public final View root;

  public final EditText ssidDownloadInput;

  public final View ssidSplitLayout;

  public final EditText ssidTotalInput;

  public final View ssidTotalLayout;

  public final EditText ssidUploadInput;

  public final View advancedSection;

  public final EditText clientDownloadInput;

  public final CompoundButton clientLimitSwitch;

  public final EditText clientTotalInput;

  public final View clientTotalLayout;

  public final EditText clientUploadInput;

  public final View content;

  public final CompoundButton ssidLimitSwitch;

  public final View arrowIcon;

  public final View detailsView;

  public final EditText downloadValue;

  public final View expandIcon;

  public final View ssidSplitArrow;

  public final EditText totalValue;

  public final EditText uploadValue;

  public final View clientSplitLayout;

  public final View contentLayout;

  public final View footer;

  public final View headerLayout;

  public final View summaryView;

  public final View toggleRow;

  /**
   * findViewById searches root and all its descendants and returns the first match. Because it is
   * generic, the cast to EditText or CompoundButton happens at each assignment, so a view with the
   * right id but another class throws ClassCastException here rather than later.
   */
  public ActivityBandwidthLimitBinding(@NonNull View root) {
    this.root = root;
    // The fields with an ssid prefix and those with a client prefix are read from separate ids, so
    // the two sets of inputs, switches and layouts are distinct views that are read and changed
    // independently.
    this.ssidDownloadInput = root.findViewById(R.id.ssid_download_input);
    this.ssidSplitLayout = root.findViewById(R.id.ssid_split_layout);
    this.ssidTotalInput = root.findViewById(R.id.ssid_total_input);
    this.ssidTotalLayout = root.findViewById(R.id.ssid_total_layout);
    this.ssidUploadInput = root.findViewById(R.id.ssid_upload_input);
    this.advancedSection = root.findViewById(R.id.advanced_section);
    this.clientDownloadInput = root.findViewById(R.id.client_download_input);
    this.clientLimitSwitch = root.findViewById(R.id.client_limit_switch);
    this.clientTotalInput = root.findViewById(R.id.client_total_input);
    this.clientTotalLayout = root.findViewById(R.id.client_total_layout);
    this.clientUploadInput = root.findViewById(R.id.client_upload_input);
    this.content = root.findViewById(R.id.content);
    this.ssidLimitSwitch = root.findViewById(R.id.ssid_limit_switch);
    this.arrowIcon = root.findViewById(R.id.arrow_icon);
    this.detailsView = root.findViewById(R.id.details_view);
    this.downloadValue = root.findViewById(R.id.download_value);
    this.expandIcon = root.findViewById(R.id.expand_icon);
    this.ssidSplitArrow = root.findViewById(R.id.ssid_split_arrow);
    this.totalValue = root.findViewById(R.id.total_value);
    this.uploadValue = root.findViewById(R.id.upload_value);
    this.clientSplitLayout = root.findViewById(R.id.client_split_layout);
    this.contentLayout = root.findViewById(R.id.content_layout);
    this.footer = root.findViewById(R.id.footer);
    this.headerLayout = root.findViewById(R.id.header_layout);
    this.summaryView = root.findViewById(R.id.summary_view);
    this.toggleRow = root.findViewById(R.id.toggle_row);
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Gives the same result as new ActivityBandwidthLimitBinding(root). A null root fails at the
   * first lookup with a NullPointerException.
   */
  @NonNull
  public static ActivityBandwidthLimitBinding bind(@NonNull View root) {
    return new ActivityBandwidthLimitBinding(root);
  }
}
