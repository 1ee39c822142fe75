package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler; databinding-runtime only
 * references it. Empty: the app's bindings use no instance binding adapters.
 */
public interface DataBindingComponent {
}
