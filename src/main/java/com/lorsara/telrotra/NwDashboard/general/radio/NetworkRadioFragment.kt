package com.lorsara.telrotra.NwDashboard.general.radio

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import b0.v_2
import dk.e0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

class NetworkRadioFragment : Fragment() {

    enum class SettingCategory {
        INDOOR,
        OUTDOOR
    }

    /**
     * Yields the default creation extras when e0_2.n(owner) provides them, otherwise
     * CreationExtras.Empty, so the result is never null.
     */
    class CreationExtrasResolver(private val owner: Lazy<*>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        
        override fun invoke(): CreationExtras {
            val extras = (e0_2.n(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            return extras ?: CreationExtras.Empty
        }
        
    }
    class OwnerViewModelStoreGetter(private val owner: Lazy<*>) : Lambda<Any?>(0), Function0<Any?> {
        
        override fun invoke(): Any? {
            return v_2.e(owner, "owner.viewModelStore")
        }
        
    }
    /**
     * Throws ClassCastException if the getter's result is not a ViewModelStoreOwner.
     */
    class ViewModelStoreSupplier(getter: FragmentGetter) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
        private val getter: Function0<Any?> = getter
        
        override fun invoke(): ViewModelStoreOwner {
            return getter.invoke() as ViewModelStoreOwner
        }
    }
    /**
     * Supplies this fragment itself as the owner.
     */
    class FragmentGetter(private val owner: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
        
        override fun invoke(): Fragment {
            return owner
        }
        
    }
    /**
     * Factory, extras and store all come from the host activity, so ViewModels obtained this way
     * are shared with it. requireActivity throws IllegalStateException when the fragment is not
     * attached.
     */
    class ActivityViewModelFactoryGetter(private val owner: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
        
        override fun invoke(): ViewModelProvider.Factory {
            return owner.requireActivity().defaultViewModelProviderFactory
        }
        
    }
    class ActivityCreationExtrasGetter(private val owner: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
        
        override fun invoke(): CreationExtras {
            return owner.requireActivity().defaultViewModelCreationExtras
        }
        
    }
    class ActivityViewModelStoreGetter(private val owner: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
        
        override fun invoke(): ViewModelStore {
            return owner.requireActivity().viewModelStore
        }
        
    }
    /**
     * Adapts a Kotlin function to a LiveData Observer.
     */
    class FragmentChangeObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {

        /**
         * Equality and hash follow the wrapped function, so two wrappers around the same function
         * count as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return this.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(it: Any?) {
            function.invoke(it)
        }

    }


}
