/*
 * Static forwarding helpers: seven id lookups, one navigation lookup, two view-model lazy builders
 * and four lazy-owner unwraps. Each delegates directly to ViewBindings, Navigation,
 * FragmentViewModelLazyKt or Lazy.getValue. The lookups differ only in name, and all take the id
 * before the root view, the reverse of the order ViewBindings uses.
 */
package util;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import com.lorsara.telrotra.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The view, navigation and view-model helpers that the minified build merged into one class and
 * the callers name ViewFinder (or ViewLookup) in several packages. Each hands on to the library.
 */
public final class ViewFinder {
    /**
     * The private constructor stops outside code from creating instances; only the static helpers
     * are used.
     */
    private ViewFinder() {
    }

    /** The child of rootView with this id, or null. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        // ViewBindings searches the descendants of rootView for the id, and a missing id gives
        // null, so callers must check the result.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findOptionalChildById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Like the other lookups, this returns null when no child has the id and does not throw.
     */
    public static <T extends View> T requireViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The controller of the activity's nav_host_fragment. */
    public static NavController findNavController(Activity activity) {
        // Navigation.findNavController throws IllegalStateException when the activity has no
        // nav_host_fragment view or that view has no NavController.
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // The cast narrows the library's Lazy to ViewModelLazy; the view model is created only
        // when the returned lazy's value is first read.
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static ViewModelLazy viewModels(Fragment fragment, KClass viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // Takes the same arguments as createViewModelLazy, in the same order.
        return createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /** The owner a lazy owner stands for (creating it on first use). */
    public static ViewModelStoreOwner ownerOf(Lazy owner) {
        // The cast throws ClassCastException if the lazy's value is not a ViewModelStoreOwner.
        return (ViewModelStoreOwner) owner.getValue();
    }

    public static ViewModelStoreOwner getOwner(Lazy owner) {
        return ownerOf(owner);
    }

    public static ViewModelStoreOwner resolveOwner(Lazy owner) {
        return ownerOf(owner);
    }

    public static ViewModelStoreOwner findOwner(Lazy owner) {
        return ownerOf(owner);
    }
}
