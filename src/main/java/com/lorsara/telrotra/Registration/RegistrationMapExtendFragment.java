/*
 * Inflates one registration step's layout, confirms that each view it needs is present, wraps
 * those views in a binding, wires the done button and attaches a loading-state observer. The
 * RegisterMainViewModel comes from ViewFinder.viewModels with its store, creation extras and
 * factory all taken from the host activity, so fragments of that activity that ask for the same
 * class get the same instance. onCreateView sets binding before anything here reads it. onResume
 * cancels any job the shared view model still holds each time the fragment comes back to the
 * foreground.
 */
package com.lorsara.telrotra.Registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.AddAnotherStepBinding;
import kotlinx.coroutines.Job;
import app.listeners2.ClickRouter;
import app.registration.RegisterMainViewModel;
import util.ViewFinder;

import com.lorsara.telrotra.R;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RegistrationMapExtendFragment extends Fragment {
    public static final int STATIC_INIT = 0;
    /**
     * Assigned in onCreateView only after every lookup succeeds; the read below checks it and
     * throws an UninitializedPropertyAccessException naming "binding" if it is null.
     */
    public AddAnotherStepBinding binding;
    /**
     * Nothing is resolved when the fragment is constructed. The first getValue call runs the three
     * providers, and because each one calls requireActivity(), that first call throws
     * IllegalStateException if the fragment is not yet attached to an activity.
     */
    public final ViewModelLazy viewModel = ViewFinder.viewModels(this, Reflection.getOrCreateKotlinClass(RegisterMainViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));

    // Observes the loading state; the value itself is not used here.
    public static final class LoadingStateCallback extends Lambda implements Function1 {
        /**
         * One shared instance, so every LiveDataObserverWrapper built around it compares equal and
         * has the same hash.
         */
        public static final LoadingStateCallback INSTANCE = new LoadingStateCallback();

        public LoadingStateCallback() {
            // Declares arity 1 to the Kotlin Lambda base, matching Function1.
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // A non-Boolean value would make this cast throw ClassCastException, while null passes
            // the cast.
            Boolean isLoading = (Boolean) obj;
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns a Kotlin function into a LiveData Observer whose identity is the function it wraps, as
     * the equals and hashCode overrides show.
     */
    public static final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
        public final Function1 function;

        public LiveDataObserverWrapper(LoadingStateCallback function) {
            this.function = function;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal only to objects that are both an Observer and a FunctionAdapter with an equal
            // delegate. For example, two wrappers around LoadingStateCallback.INSTANCE are equal,
            // while a plain Observer never is.
            return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            // Each value LiveData emits is passed unchanged to the wrapped function, and its Unit
            // result is dropped.
            this.function.invoke(obj);
        }
    }

    /**
     * Supplies the host activity's default creation extras when the view model is first resolved,
     * so the activity-scoped instance is created with activity-level extras.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public CreationExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            // Throws NullPointerException carrying this expression text if the platform call
            // returned null.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Supplies the host activity's default factory, which is used to create RegisterMainViewModel
     * only when the activity store does not already hold one.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies the host activity's ViewModelStore, the scope that lets the activity's fragments
     * share one view model.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Each view ID is checked in turn, and missingId always holds the ID being checked. When a lookup
     * returns null, the nested checks fall through to the exception, which names the first missing
     * view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the inflated tree is not added to viewGroup here; the fragment
        // shows the view this method returns.
        View viewInflate = inflater.inflate(R.layout.fragment_registration_map_extend, viewGroup, false);
        int missingId = R.id.btn_done;
        Button button = (Button) ViewFinder.requireViewById(missingId, viewInflate);
        if (button != null) {
            missingId = R.id.cl_detail;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.requireViewById(missingId, viewInflate);
            if (constraintLayout != null) {
                missingId = R.id.divider;
                if (ViewFinder.requireViewById(missingId, viewInflate) != null) {
                    missingId = R.id.iv_m1;
                    ImageView imageView = (ImageView) ViewFinder.requireViewById(missingId, viewInflate);
                    if (imageView != null) {
                        missingId = R.id.iv_m2;
                        ImageView imageView2 = (ImageView) ViewFinder.requireViewById(missingId, viewInflate);
                        if (imageView2 != null) {
                            missingId = R.id.iv_photo;
                            ImageView imageView3 = (ImageView) ViewFinder.requireViewById(missingId, viewInflate);
                            if (imageView3 != null) {
                                missingId = R.id.tv_extend;
                                TextView textView = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                                if (textView != null) {
                                    missingId = R.id.tv_m1;
                                    TextView textView2 = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                                    if (textView2 != null) {
                                        missingId = R.id.tv_m2;
                                        TextView textView3 = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                                        if (textView3 != null) {
                                            missingId = R.id.tv_title;
                                            TextView textView4 = (TextView) ViewFinder.requireViewById(missingId, viewInflate);
                                            if (textView4 != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root must be one. The divider is only
                                                // checked for presence and is not handed to the
                                                // binding.
                                                this.binding = new AddAnotherStepBinding((ConstraintLayout) viewInflate, button, constraintLayout, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, 1);
                                                // Clicks on the done button go through a ClickRouter
                                                // that holds this fragment. The loading observer
                                                // registered next is tied to the view lifecycle, so
                                                // it stops receiving values once this view is
                                                // destroyed, and a later onCreateView registers a
                                                // fresh one.
                                                button.setOnClickListener(new ClickRouter(7, this));
                                                ((RegisterMainViewModel) this.viewModel.getValue()).loadingView.observe(getViewLifecycleOwner(), new LiveDataObserverWrapper(LoadingStateCallback.INSTANCE));
                                                // Re-reads the field that was just assigned and
                                                // returns its root view as the fragment's view.
                                                AddAnotherStepBinding addAnotherStepBinding = this.binding;
                                                if (addAnotherStepBinding != null) {
                                                    return addAnotherStepBinding.getRoot();
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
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
        // Example: if iv_m2 is absent, missingId still holds R.id.iv_m2, so the message ends with that
        // ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // super.onResume() must run, because Fragment requires its lifecycle callbacks to reach
        // the base class.
        super.onResume();
        // pendingJob lives on the activity-scoped view model, so a job stored there by any holder
        // of the shared instance is cancelled here. A null job means nothing is pending, and
        // cancel(null) uses the default cancellation cause. Cancelling a job that has already
        // finished has no effect.
        Job coroutineJob = ((RegisterMainViewModel) this.viewModel.getValue()).pendingJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
    }
}
