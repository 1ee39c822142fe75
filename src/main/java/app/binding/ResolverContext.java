package app.binding;

import android.view.View;
import android.view.ViewGroup;

public final class ResolverContext {

  public final int variant;

  public final Object components;

  public final Object typeParameterResolver;

  public final Object delegateForDefaultTypeQualifiers;

  public final Object defaultTypeQualifiers;

  public final Object typeResolver;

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
   * variant comes from the caller, and the fields hold the given views whatever their names say.
   */
  public ResolverContext(ViewGroup context, View builder, View i, View k, View j, int variant) {
    this.variant = variant;
    this.components = context;
    this.typeParameterResolver = builder;
    this.delegateForDefaultTypeQualifiers = i;
    this.defaultTypeQualifiers = k;
    this.typeResolver = j;
    this.root = context;
    this.recyclerView = k;
    this.tvHeader = j;
    this.rootView = context;
    this.etMac = builder;
    this.etName = i;
    this.layoutType = variant;
  }

}
