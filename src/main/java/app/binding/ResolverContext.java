package app.binding;

import android.view.View;
import android.view.ViewGroup;

import app.binding.x0_2;

public final class ResolverContext {

  public final int variant;

  public final Object components;

  public final Object typeParameterResolver;

  public final Object delegateForDefaultTypeQualifiers;

  public final Object defaultTypeQualifiers;

  public final Object typeResolver;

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
  }

  /**
   * The cast holds only when components is an x0_2, as with the three-argument constructor.
   * Otherwise it throws ClassCastException.
   */
  public final tk.c0_2 getModuleContext() {
    return (tk.c0_2) ((x0_2) components).o;
  }

  public final hm.l_2 getOwnerDescriptor() {
    return (hm.l_2) ((x0_2) components).a;
  }

  public ResolverContext(x0_2 components, el.i_2 typeParameterResolver, kotlin.Lazy delegateForDefaultTypeQualifiers) {
    this.variant = 3;
    this.components = components;
    this.typeParameterResolver = typeParameterResolver;
    this.delegateForDefaultTypeQualifiers = delegateForDefaultTypeQualifiers;
    this.defaultTypeQualifiers = delegateForDefaultTypeQualifiers;
    // Assigned last, so the object built here receives this with all other fields already set.
    this.typeResolver = new gl.d_2(this, typeParameterResolver);
  }

}
