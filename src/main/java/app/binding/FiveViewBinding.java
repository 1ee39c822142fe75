package app.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views of one of two layouts: the root and four child views in the order the caller
 * passes them. Variant 2 is the section row of item_decice_port, variant 1 the SmartCast manual
 * entry of fragment_smart_cast_manual.
 */
public final class FiveViewBinding {

  public final int variant;

  public final Object rootGroup;

  public final Object firstView;

  public final Object secondView;

  public final Object thirdView;

  public final Object fourthView;

  // The names the view holders read. Section header row (variant 2): root, recyclerView, tvHeader;
  // SmartCast manual entry (variant 1): rootView, etMac, etName, layoutType.
  public final Object root;

  public final Object recyclerView;

  public final Object tvHeader;

  public final Object rootView;

  public final Object etMac;

  public final Object etName;

  public final int layoutType;

  /**
   * variant comes from the caller, and the fields hold the given views whatever the layout.
   */
  public FiveViewBinding(ViewGroup rootGroup, View firstView, View secondView, View thirdView, View fourthView, int variant) {
    this.variant = variant;
    this.rootGroup = rootGroup;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.root = rootGroup;
    this.recyclerView = thirdView;
    this.tvHeader = fourthView;
    this.rootView = rootGroup;
    this.etMac = firstView;
    this.etName = secondView;
    this.layoutType = variant;
  }

}
