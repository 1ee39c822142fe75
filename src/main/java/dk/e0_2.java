package dk;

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
 * Static helpers that the minified build merged into one class under this name; the callers keep
 * calling them here and each hands on to the library.
 */
public final class e0_2 {
    private e0_2() {
    }

    /** ViewBindings.findChildViewById: the child of root with this id, or null. */
    public static <T extends View> T x(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The controller of the activity's nav_host_fragment. */
    public static NavController y(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The owner a lazy owner stands for. */
    public static ViewModelStoreOwner n(Lazy owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }

    /** FragmentViewModelLazyKt.createViewModelLazy. */
    public static ViewModelLazy u(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer);
    }
}
