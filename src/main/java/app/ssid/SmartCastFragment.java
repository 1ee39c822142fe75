/*
 * Fragment page that lists smart-cast entries for selection and reports whether any are selected.
 * onCreateView builds the binding, wires the adapter and check-box listeners, and reports the
 * starting selection state. onViewCreated then subscribes to three SmartCastViewModel LiveData
 * streams: one fills the list, one forwards the enabled flag to the result callback, and one
 * toggles the progress view. The view model is created lazily on first use and scoped to the owner
 * that OwnerProducer supplies; onDismiss writes the adapter's selection back to it. binding and
 * mAdapter are set only in onCreateView, so the other methods need it to have run first.
 */
package app.ssid;

import android.view.View;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.Iterator;
import java.util.List;

import app.ui.adapter.SsidListAdapter;
import app.binding.ItemPortBinding;
import app.dashboard.DispatchingClickListener;
import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.net.ui.SmartCastAddDialog.OnEnabledListener;
import app.net.ui.SmartCastAddDialog.OnResultListener;
import app.switches.ui.ActionClickListener;
import app.telrotra.ui.CheckedChangeListener;

public final class SmartCastFragment extends Fragment implements SsidActionCallback {
    
    /**
     * Set once every required child view is found in onCreateView; before that it is null, and the
     * guards in this class turn an access into an uninitialized-property exception.
     */
    public ItemPortBinding binding;

    /**
     * List adapter created in onCreateView; its getSelectedItems feeds both onConfirm and
     * onDismiss.
     */
    public SsidListAdapter mAdapter;
    /**
     * Resolves the SmartCastViewModel on the first getValue and returns the same instance after
     * that.
     */
    public final androidx.lifecycle.ViewModelLazy viewModelLazy;
    /**
     * Receives onSuccess or onFailure each time the view model's enabled LiveData emits; it is
     * null when the no-argument constructor is used.
     */
    public final OnResultListener callback;
    /**
     * Told through onEnabledChanged whether at least one item is selected, each time onConfirm
     * runs.
     */
    public final OnEnabledListener statusListener;



    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the fragment manager adds the returned root
        // itself.
        android.view.View inflate = layoutInflater.inflate(com.lorsara.telrotra.R.layout.fragment_smart_cast_auto, viewGroup, false);
        // id of the view currently looked up, reported if it is missing
        int missingId = com.lorsara.telrotra.R.id.cb;
        
        // Each required child is looked up in turn, and missingId is advanced just before each
        // lookup. The first null result skips every later lookup and drops to the throw at the
        // end, which names that view. Example: if cb is found but cl_check is not, missingId
        // already holds cl_check when the chain exits.
        androidx.appcompat.widget.AppCompatCheckBox checkBox = (androidx.appcompat.widget.AppCompatCheckBox) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.cb);
        if (checkBox != null) {
            missingId = com.lorsara.telrotra.R.id.cl_check;
            
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.cl_check);
            if (constraintLayout != null) {
                missingId = com.lorsara.telrotra.R.id.cl_scan_layout;
                
                androidx.constraintlayout.widget.ConstraintLayout constraintLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.cl_scan_layout);
                if (constraintLayout2 != null) {
                    missingId = com.lorsara.telrotra.R.id.content;
                    
                    androidx.constraintlayout.widget.ConstraintLayout constraintLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.content);
                    if (constraintLayout3 != null) {
                        missingId = com.lorsara.telrotra.R.id.divider;
                        
                        android.view.View divider = ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.divider);
                        if (divider != null) {
                            missingId = com.lorsara.telrotra.R.id.guideline;
                            
                            androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.guideline);
                            if (guideline != null) {
                                missingId = com.lorsara.telrotra.R.id.iv_scan;
                                
                                android.widget.ImageView imageView = (android.widget.ImageView) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.iv_scan);
                                if (imageView != null) {
                                    missingId = com.lorsara.telrotra.R.id.ll_scan;
                                    
                                    android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.ll_scan);
                                    if (linearLayout != null) {
                                        missingId = com.lorsara.telrotra.R.id.pb_scan;
                                        
                                        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.pb_scan);
                                        if (progressBar != null) {
                                            missingId = com.lorsara.telrotra.R.id.rv_smart_cast;
                                            
                                            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.rv_smart_cast);
                                            if (recyclerView != null) {
                                                missingId = com.lorsara.telrotra.R.id.textView;
                                                
                                                android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.textView);
                                                if (textView != null) {
                                                    missingId = com.lorsara.telrotra.R.id.tv_mac;
                                                    
                                                    android.widget.TextView textView2 = (android.widget.TextView) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.tv_mac);
                                                    if (textView2 != null) {
                                                        missingId = com.lorsara.telrotra.R.id.tv_name;
                                                        
                                                        android.widget.TextView textView3 = (android.widget.TextView) ViewBindings.findChildViewById(inflate, com.lorsara.telrotra.R.id.tv_name);
                                                        if (textView3 != null) {
                                                            // Reached only when all thirteen children were
                                                            // found; the root is cast to ConstraintLayout, so
                                                            // the layout's root must be one.
                                                            binding = new ItemPortBinding((androidx.constraintlayout.widget.ConstraintLayout) inflate, checkBox, constraintLayout, constraintLayout2, constraintLayout3, divider, guideline, imageView, linearLayout, progressBar, recyclerView, textView, textView2, textView3);
                                                            linearLayout.setOnClickListener(new DispatchingClickListener(7, this));
                                                            // The adapter gets a listener bound to this
                                                            // fragment, while the selection itself stays in the
                                                            // adapter and is read back through getSelectedItems.
                                                            CheckedSelectionListener selectionListener = new CheckedSelectionListener(this);
                                                            mAdapter = new SsidListAdapter(selectionListener);
                                                            // binding was assigned just above, so this guard and
                                                            // the similar ones below cannot throw here. The
                                                            // check box then gets both a checked-change listener
                                                            // and a click listener: a tap fires both, while
                                                            // setChecked from code reaches only the first.
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((AppCompatCheckBox) binding.dividerRight).setOnCheckedChangeListener(new CheckedChangeListener(10, this));
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((AppCompatCheckBox) binding.dividerRight).setOnClickListener(new ActionClickListener(16, this));
                                                            // Initial state before any list arrives: the
                                                            // dividerLeft container is hidden and the
                                                            // dividerBottom one is shown. The smartCastInfosLive
                                                            // observer swaps them on each emission.
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ConstraintLayout) binding.dividerLeft).setVisibility(View.GONE);
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ConstraintLayout) binding.dividerBottom).setVisibility(View.VISIBLE);
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // Cast to RecyclerView, so this binding field must
                                                            // hold the list view.
                                                            RecyclerView recyclerView2 = (RecyclerView) binding.ivPort;
                                                            
                                                            // Called only for its check: it throws
                                                            // IllegalStateException if the fragment is not
                                                            // attached to a context.
                                                            requireContext();
                                                            // Orientation 1 is vertical, and the layout is not
                                                            // reversed.
                                                            androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(null, 1, false);
                                                            
                                                            recyclerView2.setLayoutManager(linearLayoutManager);
                                                            if (mAdapter == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                                                throw null;
                                                            }
                                                            recyclerView2.setAdapter(mAdapter);
                                                            
                                                            // Runs after the adapter exists, so statusListener
                                                            // gets the starting selection state before any user
                                                            // action.
                                                            onConfirm();
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ConstraintLayout constraintLayout4 = binding.getRoot();
                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.root");
                                                            return constraintLayout4;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; the message carries the resource name
        // held in missingId.
        android.content.res.Resources resources = inflate.getResources();
        throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // All three observers use the view's lifecycle owner, so they stop receiving values once
        // the view is destroyed and are registered again with each new view.
        LiveData liveData = getViewModel().smartCastInfosLive;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        
        // Each emission hides the dividerBottom container, shows the dividerLeft one and submits
        // the list to the adapter, reversing the visibility set in onCreateView.
        Function1 list = o1 -> {
            List list2 = (List) o1;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) binding.dividerBottom).setVisibility(View.GONE);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) binding.dividerLeft).setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            mAdapter.submitList(list2);
            return Unit.INSTANCE;
        };
        liveData.observe(viewLifecycleOwner, new ObserverAdapter(list));
        LiveData liveData2 = getViewModel().enabled;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        
        // A null Boolean from enabled fails the not-null check; true goes to callback.onSuccess
        // and false to callback.onFailure.
        Function1 call0 = (o1) -> {
            Boolean bool = (Boolean) o1;
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (bool.booleanValue()) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
            return Unit.INSTANCE;
        };
        
        liveData2.observe(viewLifecycleOwner2, new ObserverAdapter(call0));
        LiveData liveData3 = getViewModel().visible;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        
        // The progress view and ivBlocked always take opposite visibility: true shows the progress
        // view and hides ivBlocked, false does the reverse.
        Function1 call = o1 -> {
            Boolean bool = (Boolean) o1;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            android.view.View progressView = (android.widget.ProgressBar) binding.ivUpLink;
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            progressView.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.ivBlocked.setVisibility(bool.booleanValue() ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        };
        
        liveData3.observe(viewLifecycleOwner4, new ObserverAdapter(call));
    }

    /**
     * For the fragment manager's recreation of the add sheet's pages, which SmartCastAddDialog
     * then closes: no callback is reached.
     */
    public SmartCastFragment() {
        this(null, null);
    }

    /**
     * Stores the two listeners and prepares the view-model lazy; the view model is not created
     * until getViewModel is first called.
     */
    public SmartCastFragment(OnResultListener primaryCallback, OnEnabledListener secondaryCallback) {
        callback = primaryCallback;
        statusListener = secondaryCallback;
        SsidViewModelFactory factory = new SsidViewModelFactory(this);

        OwnerProducer ownerProducer = new OwnerProducer(this);
        // Resolves the owner from OwnerProducer on first access; mode NONE adds no locking, so the
        // lazy must be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(ownerProducer));
        
        // The store and the creation extras both come from the same owner lazy, and factory builds
        // the SmartCastViewModel only if that store does not already hold one.
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SmartCastViewModel.class), new ViewModelStoreGetter(ownerLazy), new ViewModelCreationExtrasGetter(ownerLazy), factory);
    }

    /**
     * Pushes the adapter's current selection to the view model through updateSmartCastList; it
     * needs onCreateView to have created mAdapter.
     */
    @Override
    public final void onDismiss() {
        SmartCastViewModel viewModel = getViewModel();
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        viewModel.updateSmartCastList(mAdapter.getSelectedItems());
    }

    /**
     * Reports true to statusListener when the adapter has at least one selected item and false
     * otherwise. Only the first element is read, and only to prove the list is not empty. Example:
     * a selection of three items gives true, and an empty selection gives false.
     */
    @Override
    public final void onConfirm() {
        OnEnabledListener listener = statusListener;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        List<SsidDetails.SmartCastInfo> selectedItems = mAdapter.getSelectedItems();
        boolean enabled = false;
        if (!selectedItems.isEmpty()) {
            Iterator<SsidDetails.SmartCastInfo> it = selectedItems.iterator();
            if (it.hasNext()) {
                SsidDetails.SmartCastInfo next = it.next();
                enabled = true;
            }
        }
        listener.onEnabledChanged(enabled);
    }

    /**
     * The first call creates or fetches the view model; later calls return the same instance.
     */
    public final SmartCastViewModel getViewModel() {
        return (SmartCastViewModel) viewModelLazy.getValue();
    }
    
    /**
     * Wraps a Kotlin function as a LiveData Observer. Equality and hash code follow the wrapped
     * function, so two adapters around the same function count as one observer, for example for
     * removeObserver.
     */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        @Override
        public final boolean equals(Object obj) {
            // Only another Observer that is also a FunctionAdapter can be equal, and only when it
            // wraps an equal function.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }

        public ObserverAdapter(Function1 function1) {
            function = function1;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object obj) {
            // Each LiveData value goes straight to the function, and its Unit result is discarded.
            function.invoke(obj);
        }
    }
    
    public static final int DEFAULT = 0;
}
